/*
 * Shows the profile tab and opens a sub-page for each of its three rows. Two rows start
 * PolicyActivity with a title and one of the page addresses below; the third starts
 * AboutToolActivity. setupClickListeners runs inside onCreateView after rootView is set, since
 * each lookup goes through it.
 */
package com.ralterix.bc.largeread.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.ralterix.bc.AboutToolActivity;
import com.ralterix.bc.PolicyActivity;
import com.ralterix.bc.largeread.R;

/**
 * Settings/profile fragment: shows links to privacy policy, user agreement,
 * and about screen. The policy items open PolicyActivity with a page URL.
 */
public class MyFragment extends Fragment {


    /**
     * These page addresses are passed to PolicyActivity under the CONTENT extra.
     */
    public static final String PRIVACY_URL = "https://apps.company.example/agreement/privacy.html";
    public static final String USER_AGREEMENT_URL = "https://apps.company.example/agreement/user.html";
    private View rootView;
    private RelativeLayout privacyLayout;
    private RelativeLayout userAgreementLayout;
    private RelativeLayout aboutLayout;

    /** Create a new instance of this fragment */
    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the container adds the view when the fragment is placed.
        rootView = inflater.inflate(R.layout.fragment_my, container, false);
        setupClickListeners();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** Bind the profile menu items and set click listeners to open sub-pages */
    public void setupClickListeners() {
        // The view ids don't follow the field names, so the id given to each lookup decides which
        // row opens which page.
        privacyLayout = rootView.findViewById(R.id.mine_3);
        userAgreementLayout = rootView.findViewById(R.id.mine_ggmm);
        aboutLayout = rootView.findViewById(R.id.mine_gywm);

        // Open privacy policy page
        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PolicyActivity.class);
                // The title and address travel as the TITLE and CONTENT extras; the user-agreement
                // row below does the same with its own pair.
                intent.putExtra("TITLE", "隐私政策");
                intent.putExtra("CONTENT", PRIVACY_URL);
                getActivity().startActivity(intent);
            }
        });
        // Open user agreement page
        userAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PolicyActivity.class);
                intent.putExtra("TITLE", "用户协议");
                intent.putExtra("CONTENT", USER_AGREEMENT_URL);
                getActivity().startActivity(intent);
            }
        });
        // Open the about page
        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed to the about page.
                Intent intent = new Intent(getActivity(), AboutToolActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }
}
