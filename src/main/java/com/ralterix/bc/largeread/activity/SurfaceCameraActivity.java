/*
 * Camera magnifier screen built on a CameraSurfaceView, whose CameraProxy is shared by the zoom
 * slider, camera switch, torch toggle and photo capture. A second slider sets this window's screen
 * brightness. The album button picks a gallery image, looks up its file path and opens it in
 * ImagePreviewActivity. Capture depends on storage permission, and the outcomes are kept as
 * STORAGE and STORAGE_DENIED flags in SPUtil preferences. A taken picture is shown as a thumbnail
 * at once, then rotated and saved on a background thread.
 */
package com.ralterix.bc.largeread.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.ralterix.bc.largeread.R;
import com.ralterix.bc.largeread.camera.CameraProxy;
import com.ralterix.bc.largeread.utils.SPUtil;
import com.ralterix.bc.largeread.utils.BitmapUtil;
import com.ralterix.bc.largeread.view.CameraSurfaceView;

public class SurfaceCameraActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG = "SurfaceCameraActivity";
    /**
     * Request code that onActivityResult matches to recognise the gallery pick.
     */
    private static final int REQUEST_PICK_IMAGE = 100;
    private LinearLayout magnifier_back;
    private LinearLayout switchCamera;
    private TextView takePhoto;
    private FrameLayout album;
    private ImageView preview;
    private CameraSurfaceView surfaceView;
    private CameraProxy cameraProxy;
    private Camera.Parameters mParameters;
    private FrameLayout layout_torch;
    private ImageView iv_torch;
    private RangeSeekBar brightSeekBar;
    private RangeSeekBar zoomSeekBar;
    /**
     * Last zoom slider value; its default of 0 matches the bottom of the slider range.
     */
    private float lastZoom;

    private void initView() {
        magnifier_back = findViewById(R.id.magnifier_back);
        magnifier_back.setOnClickListener(this);
        switchCamera = findViewById(R.id.switch_camera);
        switchCamera.setOnClickListener(this);
        takePhoto = findViewById(R.id.take_photo);
        takePhoto.setOnClickListener(this);
        album = findViewById(R.id.magnifier_album);
        preview = findViewById(R.id.preview);
        album.setOnClickListener(this);
        surfaceView = findViewById(R.id.camera_view);
        // The proxy comes from the surface view, so camera actions go through the same camera that
        // draws the preview.
        cameraProxy = surfaceView.getCameraProxy();

        layout_torch = findViewById(R.id.layout_torch);
        layout_torch.setOnClickListener(this);
        iv_torch = findViewById(R.id.iv_torch);

        brightSeekBar = findViewById(R.id.bright_seek_bar);
        zoomSeekBar = findViewById(R.id.zoom_seek_bar);

        // Both sliders work in percent, from 0 to 100 in steps of 10.
        brightSeekBar.setRange(0,100,10);
        try {
            Settings.System.getInt(getContentResolver(), "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        brightSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Percent is scaled to 0–255 before setScreenBrightness divides it back: 50 gives
                // (int) 127.5 = 127, which becomes a window brightness of about 0.498.
                setScreenBrightness(SurfaceCameraActivity.this, (int) (255 * (leftValue / 100)));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        zoomSeekBar.setRange(0,100,10);
        zoomSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Only the direction of the change counts, so each callback makes at most one zoom
                // step: a jump from 20 to 60 zooms in once, and an unchanged value makes no call.
                if (leftValue > lastZoom) {
                    cameraProxy.handleZoom(true);
                }else if (leftValue < lastZoom) {
                    cameraProxy.handleZoom(false);
                }
                // Stored so the next callback can compare against it.
                lastZoom = leftValue;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                String picturePath;
                // The picked URI is queried for the MediaStore DATA column to get a file path, and
                // try-with-resources closes the cursor. Any exception here, including one from
                // missing result data or a missing cursor, falls to the catch below, which shows a
                // toast.
                try (Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null)) {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                }

                Intent intent = new Intent(SurfaceCameraActivity.this, ImagePreviewActivity.class);
                // The preview activity receives a file path under the "path" key, not the URI.
                intent.putExtra("path", picturePath);
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(SurfaceCameraActivity.this, "图片读取失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.magnifier_back) {
            finish();
        } else if (id == R.id.switch_camera) {
            cameraProxy.switchCamera();
            // The preview is restarted on the same surface holder right after switching cameras.
            cameraProxy.startPreview(surfaceView.getHolder());
        } else if (id == R.id.take_photo) {
            capturePhoto();
        } else if (id == R.id.magnifier_album) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else if (id == R.id.layout_torch) {
            // Parameters are read fresh on every tap. A null flash mode means the camera has no
            // flash, and a toast is shown. Only torch and off are toggled: any other current mode
            // falls through with no change.
            mParameters = cameraProxy.getCamera().getParameters();
            if (null == mParameters.getFlashMode()) {
                Toast.makeText(SurfaceCameraActivity.this, "无闪光灯", Toast.LENGTH_SHORT).show();
            } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(mParameters.getFlashMode())) {
                iv_torch.setImageResource(R.mipmap.ic_enlarge_flashlight_off);
                mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                cameraProxy.getCamera().setParameters(mParameters);
            } else if (Camera.Parameters.FLASH_MODE_OFF.equals(mParameters.getFlashMode())) {
                iv_torch.setImageResource(R.mipmap.ic_enlarge_flashlight_on);
                mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                cameraProxy.getCamera().setParameters(mParameters);
            }
        }
    }

    /**
     * Decodes the JPEG on the UI thread for the thumbnail and restarts the preview, which the
     * Camera API stops after a capture. The raw bytes are then handed to SaveImageTask for
     * rotation and saving.
     */
    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] bytes, Camera camera) {
            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            preview.setImageBitmap(bmp);
            cameraProxy.startPreview(surfaceView.getHolder());
            new SaveImageTask().execute(bytes);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 is the storage request from capturePhoto. A denial sets STORAGE_DENIED, so later
        // capture taps only show a toast and never ask again. A grant records STORAGE and takes
        // the pending picture at once.
        switch (requestCode) {
            case 2:
                if (ContextCompat.checkSelfPermission(SurfaceCameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    SPUtil.getInstance(SurfaceCameraActivity.this).getPreferences().putBoolean("STORAGE", false);
                    SPUtil.getInstance(SurfaceCameraActivity.this).getPreferences().putBoolean("STORAGE_DENIED", true);
                } else {
                    SPUtil.getInstance(SurfaceCameraActivity.this).getPreferences().putBoolean("STORAGE", true);
                    if (cameraProxy != null) {
                        cameraProxy.takePicture(pictureCallback);
                    }
                }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 调节屏幕亮度
     */
    public void setScreenBrightness(Context activity, int brightness) {
        Window mywindow = ((Activity)activity).getWindow();
        //取得当前窗体的布局，以便对当前窗体的界面属性进行设置
        WindowManager.LayoutParams lp = mywindow.getAttributes();
        //当前窗体的亮度
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            lp.screenBrightness = (brightness <= 0 ? 1 : brightness) / 255f;
        }
        mywindow.setAttributes(lp);
    }

    /**
     * Runs off the UI thread: it decodes the bytes, rotates the image by the proxy's rotation
     * degree (mirroring depends on whether the front camera is active), saves it through
     * BitmapUtil and recycles the rotated copy once it is written.
     */
    private class SaveImageTask extends AsyncTask<byte[], Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(byte[]... data) {
            Bitmap b = BitmapFactory.decodeByteArray(data[0], 0, data[0].length);
            int degree = cameraProxy.getRotationDegree();
            Bitmap rotateBitmap = BitmapUtil.rotateBitmap(b, degree, cameraProxy.isFrontCamera(), true);
            BitmapUtil.saveBitmap(rotateBitmap);
            rotateBitmap.recycle();
            return BitmapUtil.getLastSavedBitmap();
        }
    }

    /**
     * Checks run in order. With permission granted, the picture is taken at once. A stored
     * STORAGE_DENIED flag stops with a toast. If STORAGE is unset, permission is requested, and
     * onRequestPermissionsResult continues the capture. If STORAGE is already true, capture goes
     * ahead.
     */
    public void capturePhoto() {
        if (ContextCompat.checkSelfPermission(SurfaceCameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (cameraProxy != null) {
                cameraProxy.takePicture(pictureCallback);
            }
        }else {
            if (SPUtil.getInstance(this).getPreferences().getBoolean("STORAGE_DENIED", false)) {
                Toast.makeText(SurfaceCameraActivity.this, "没有存储权限，功能使用受限,请先授权", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!SPUtil.getInstance(this).getPreferences().getBoolean("STORAGE", false)) {
                ActivityCompat.requestPermissions(SurfaceCameraActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }else {
                if (cameraProxy != null) {
                    cameraProxy.takePicture(pictureCallback);
                }
            }
        }
    }

}
