/*
 * Runs the magnifier tab: a camera magnifier, a torch toggle, a shortcut to system display
 * settings, a gallery picker whose choice opens in a preview, and a ruler. The camera and gallery
 * buttons check the live permission plus two flags written through SPUtil, then show a toast,
 * request the permission or go straight on. Requests go through the host activity, which passes
 * the results to handlePermissionResult. That method writes the flags and, on success, continues
 * into openCamera or pickImage. The picked image returns in onActivityResult, where its file path
 * is looked up and sent to the preview.
 */
package com.ralterix.bc.largeread.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ralterix.bc.largeread.R;
import com.ralterix.bc.largeread.activity.ImagePreviewActivity;
import com.ralterix.bc.largeread.activity.RulerActivity;
import com.ralterix.bc.largeread.activity.SurfaceCameraActivity;
import com.ralterix.bc.largeread.utils.FlashHelper;
import com.ralterix.bc.largeread.utils.SPUtil;

/**
 * Magnifier fragment: provides camera/magnifier entry, flashlight toggle,
 * display settings shortcut, gallery image picker, and ruler.
 * Handles runtime permissions for camera and storage access.
 */
public class MagnifierFragment extends Fragment {

    public static final String LOG_TAG = "MagnifierFragment>>";
    /**
     * These request codes are passed to ActivityCompat.requestPermissions and matched again in
     * handlePermissionResult; the host activity forwards them unchanged.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 1;
    public static final int REQUEST_STORAGE_PERMISSION = 2;
    /**
     * Matched in onActivityResult to tell the gallery result apart from any other.
     */
    private static final int REQUEST_PICK_IMAGE = 100;

    private View rootView;
    private TextView magnifierText;
    private TextView torchText;
    private TextView multiFunText;
    private TextView magnifyImageText;
    private ImageView torchStatusImage;
    private ImageView torchImage;
    private FrameLayout rulerLayout;
    /**
     * Holds the flashlight state as this fragment last set it. It starts false, so the first tap
     * always tries to turn the torch on.
     */
    private boolean torchOn = false;

    String[] cameraPermissions = {Manifest.permission.CAMERA};
    String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_magnifier, container, false);
        initView();
        return rootView;
    }

    /** Bind views and set click listeners for all tool buttons */
    private void initView() {
        magnifierText = rootView.findViewById(R.id.magnifier);
        torchText = rootView.findViewById(R.id.torch);
        multiFunText = rootView.findViewById(R.id.tv_multi_fun);
        torchStatusImage = rootView.findViewById(R.id.ing_torch_status);
        torchImage = rootView.findViewById(R.id.img_torch);
        magnifyImageText = rootView.findViewById(R.id.magnify_image);
        rulerLayout = rootView.findViewById(R.id.chiziFl);

        // Camera magnifier
        magnifierText.setOnClickListener(view -> {
            // Once the denied flag is stored, the button only shows a toast and doesn't ask again
            // until the camera is granted in the settings.
            boolean granted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            // For example, a first tap with no grant and no stored flag falls through to a
            // request. If the user refuses, handlePermissionResult stores CAMERA_DENIED, and the
            // next tap stops here with a toast.
            if (!granted && SPUtil.getInstance(getActivity()).getPreferences().getBoolean("CAMERA_DENIED", false)) {
                Toast.makeText(getActivity(), "没有相机授权，功能使用受限,请先授权", Toast.LENGTH_SHORT).show();
                return;
            }
            // The stored "CAMERA" flag set in handlePermissionResult counts only while the
            // permission is still granted.
            if (!granted || !SPUtil.getInstance(getActivity()).getPreferences().getBoolean("CAMERA", false)) {
                // A request also follows when the permission is granted but the CAMERA flag was
                // never stored; the result handler then sets the flag and opens the camera.
                ActivityCompat.requestPermissions(getActivity(), cameraPermissions, REQUEST_CAMERA_PERMISSION);
            } else {
                openCamera();
            }
        });

        // Toggle flashlight on/off
        torchText.setOnClickListener(view -> {
            // The branch follows torchOn, not the real hardware state.
            if (!torchOn) {
                turnOnTorch();
            } else {
                turnOffTorch();
            }
        });

        // Multi-function shortcut to display settings
        multiFunText.setOnClickListener(view -> startActivity(new Intent(android.provider.Settings.ACTION_DISPLAY_SETTINGS)));

        // Zoom gallery images through pick-from-gallery
        magnifyImageText.setOnClickListener(view -> {
            boolean granted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            // This is the same gate as the camera button, using the STORAGE_DENIED and STORAGE
            // flags and the storage request code.
            if (!granted && SPUtil.getInstance(getActivity()).getPreferences().getBoolean("STORAGE_DENIED", false)) {
                Toast.makeText(getActivity(), "没有存储权限，功能使用受限,请先授权", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!granted || !SPUtil.getInstance(getActivity()).getPreferences().getBoolean("STORAGE", false)) {
                ActivityCompat.requestPermissions(getActivity(), storagePermissions, REQUEST_STORAGE_PERMISSION);
            } else {
                pickImage();
            }
        });

        // Ruler tool shortcut
        rulerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), RulerActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    /** Turn on the flashlight and update icons */
    private void turnOnTorch() {
        FlashHelper.turnOn();
        // updateTorchIcons reads torchOn before it changes, so it must run before the flag flips:
        // with torchOn still false it picks the on images.
        updateTorchIcons();
        torchOn = true;
    }

    private void updateTorchIcons() {
        // The test is inverted: false means the torch is being switched on, which matches the call
        // order in turnOnTorch and turnOffTorch.
        if (!torchOn) {
            torchImage.setImageResource(R.mipmap.group_switch_flashlight_on);
            torchStatusImage.setImageResource(R.mipmap.ic_enlarge_flashlight_on);
        } else {
            torchImage.setImageResource(R.mipmap.group_switch_flashlight_off);
            torchStatusImage.setImageResource(R.mipmap.ic_enlarge_flashlight_off);
        }
    }

    /** Turn off the flashlight and update icons */
    private void turnOffTorch() {
        FlashHelper.turnOff();
        // Called while torchOn is still true, so the off images are chosen.
        updateTorchIcons();
        torchOn = false;
    }

    /** Launch the camera magnifier activity */
    public void openCamera() {
        Intent cameraIntent = new Intent(getContext(), SurfaceCameraActivity.class);
        startActivity(cameraIntent);
    }

    /** Handle the result from opening the gallery image picker */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored with no message.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            try {
                // Any failure here is caught and told, so no preview opens.
                Uri imageUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                String imagePath;
                // try-with-resources closes the cursor even when reading the column throws.
                try (Cursor cursor = getContext().getContentResolver().query(imageUri, filePathColumn, null, null, null)) {
                    cursor.moveToFirst();
                    // Reads the DATA column of the first row, which holds the image's file path.
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    imagePath = cursor.getString(columnIndex);
                }
                Intent previewIntent = new Intent(getContext(), ImagePreviewActivity.class);
                // ImagePreviewActivity gets the file path under the key path, not the content Uri.
                previewIntent.putExtra("path", imagePath);
                startActivity(previewIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "图片读取失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handle the permission request results from camera and storage.
     * Tracks denied state so future attempts show an appropriate message.
     */
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The outcome comes from checkSelfPermission rather than grantResults, so the permission's
        // current state is what counts. Unknown codes fall through to default and do nothing.
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // When denied, this clears CAMERA and sets CAMERA_DENIED, so the button shows its
                // toast from then on while the camera stays ungranted.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    SPUtil.getInstance(getActivity()).getPreferences().putBoolean("CAMERA", false);
                    SPUtil.getInstance(getActivity()).getPreferences().putBoolean("CAMERA_DENIED", true);
                } else {
                    // When granted, storing CAMERA lets later taps skip the request and open the
                    // camera directly.
                    SPUtil.getInstance(getActivity()).getPreferences().putBoolean("CAMERA", true);
                    openCamera();
                }
                break;
            case REQUEST_STORAGE_PERMISSION:
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    SPUtil.getInstance(getActivity()).getPreferences().putBoolean("STORAGE", false);
                    SPUtil.getInstance(getActivity()).getPreferences().putBoolean("STORAGE_DENIED", true);
                } else {
                    SPUtil.getInstance(getActivity()).getPreferences().putBoolean("STORAGE", true);
                    pickImage();
                }
                break;
            default:
        }
    }

    /** Open the gallery image picker */
    public void pickImage() {
        // ACTION_PICK runs on the external images collection, and the result comes back to
        // onActivityResult with REQUEST_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }
}
