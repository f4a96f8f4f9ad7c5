package com.valmelor.android.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralterix.bc.PolicyActivity;
import com.ralterix.bc.largeread.binding.ProtocolDialogBinding;
import com.ralterix.bc.largeread.fragment.MyFragment;
import com.valmelor.android.listener.ScreenEventListener;

/**
 * 用户协议与隐私政策对话框：同意 → onConfirm，不同意 → onCancel，两个链接打开协议页面。
 */
public class AgreementDialog extends DialogFragment implements ScreenEventListener {

    public interface Callback {
        void onCancel();

        void onConfirm();
    }

    private Callback callback;

    public void mShow(FragmentManager manager, String tag, Callback callback) {
        this.callback = callback;
        setCancelable(false);
        show(manager, tag);
    }

    public void diss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void destory() {
        callback = null;
        diss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ProtocolDialogBinding binding = ProtocolDialogBinding.inflate(inflater, container, false);
        binding.agreeText.setOnClickListener(v -> {
            if (callback != null) callback.onConfirm();
        });
        binding.notAgreeText.setOnClickListener(v -> {
            if (callback != null) callback.onCancel();
        });
        binding.protocolUrl1Text.setOnClickListener(v -> openPolicy("隐私政策", MyFragment.PRIVACY_URL));
        binding.protocolUrl2Text.setOnClickListener(v -> openPolicy("用户协议", MyFragment.USER_AGREEMENT_URL));
        return binding.getRoot();
    }

    private void openPolicy(String title, String url) {
        Intent intent = new Intent(requireContext(), PolicyActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("CONTENT", url);
        startActivity(intent);
    }
}
