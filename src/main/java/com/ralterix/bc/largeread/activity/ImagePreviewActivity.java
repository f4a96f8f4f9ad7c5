/*
 * Decodes the file named by the path extra once into bitmap and shows it. The back, save and
 * delete buttons then act on that bitmap or path, and save and delete report their outcome in a
 * toast.
 */
package com.ralterix.bc.largeread.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.ralterix.bc.largeread.binding.ImagePreviewBinding;
import com.ralterix.bc.largeread.utils.BitmapUtil;

import java.io.File;

/**
 * Shows the image file named by the "path" extra, zoomable by pinch. Save copies it into the
 * Pictures folder; delete removes the file and closes the screen.
 */
public class ImagePreviewActivity extends BaseActivity {
    private ImagePreviewBinding binding;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String path = getIntent().getStringExtra("path");
        if (path != null) {
            // decodeFile returns null for a missing or unreadable file. The view then stays empty,
            // and save reports failure because it checks bitmap for null.
            bitmap = BitmapFactory.decodeFile(path);
            binding.photoView.setImageBitmap(bitmap);
        }

        binding.previewBack.setOnClickListener(v -> finish());
        binding.previewSave.setOnClickListener(v -> {
            // Success means a bitmap is present and saveBitmap returned a non-null result.
            boolean saved = bitmap != null && BitmapUtil.saveBitmap(bitmap) != null;
            Toast.makeText(this, saved ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
        });
        binding.previewDelete.setOnClickListener(v -> {
            // File.delete returns false when the file is missing or cannot be removed; the screen
            // then stays open and shows the failure toast.
            boolean deleted = path != null && new File(path).delete();
            Toast.makeText(this, deleted ? "已删除" : "删除失败", Toast.LENGTH_SHORT).show();
            if (deleted) {
                finish();
            }
        });
    }
}
