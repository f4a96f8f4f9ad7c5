package com.ralterix.bc.largeread.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralterix.bc.largeread.R;

/**
 * A minimal fragment that only inflates the classify layout.
 */
public class ClassifyLayoutFragment extends Fragment {

    private View rootView;

    /** Inflate the layout and store the root view */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as ClassifyFragment but binds no listeners, so its buttons do
        // nothing when tapped.
        rootView = inflater.inflate(R.layout.fragment_classify, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
