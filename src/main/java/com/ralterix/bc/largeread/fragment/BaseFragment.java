package com.ralterix.bc.largeread.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

/** Base class for fragments that set up their views in initView. */
public abstract class BaseFragment extends Fragment {

    /** Set up all views and listeners for this fragment */
    public abstract void initView(@NotNull View view);
}
