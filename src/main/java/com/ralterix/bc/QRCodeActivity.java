/*
 * Builds a QR code or a CODE_128 bar code from the entered text with ZXing and shows it in a
 * dialog. onCreate wires the buttons. The colour buttons open pickColor, which stores the choice
 * in foreColor or backColor and tints the matching swatch. The image button starts a content
 * picker, and onActivityResult keeps its answer in logoUri. generate reads these fields at the
 * moment of the tap, paints the BitMatrix into a bitmap in those colours and, for QR codes only,
 * calls drawLogo to draw over it. A change made after a code is shown only applies to the next
 * tap.
 */
package com.ralterix.bc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.ralterix.bc.largeread.R;
import com.ralterix.bc.largeread.activity.BaseActivity;
import com.ralterix.bc.largeread.binding.QrCodeBinding;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * QR code / bar code maker: text, foreground and background colours, an optional logo in the middle
 * of a QR code and a size; the code is shown in a dialog. Written in Java because the binding's
 * field `root` (the inner SmartRefreshLayout) would hide getRoot() from Kotlin.
 */
public class QRCodeActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the reply from the logo picker.
     */
    private static final int REQUEST_LOGO = 1;
    /**
     * FORE_NAMES and FORE_COLORS are parallel arrays. pickColor uses the tapped row's index in
     * both, so they must keep the same length and order.
     */
    private static final String[] FORE_NAMES = {"黑色", "红色", "蓝色", "绿色"};
    private static final int[] FORE_COLORS = {Color.BLACK, Color.RED, Color.BLUE, 0xFF008000};
    /**
     * Paired with BACK_COLORS by index in the same way as the foreground arrays.
     */
    private static final String[] BACK_NAMES = {"白色", "黄色", "浅灰"};
    private static final int[] BACK_COLORS = {Color.WHITE, Color.YELLOW, Color.LTGRAY};

    private QrCodeBinding binding;
    /**
     * Colours read by generate. They start as black on white and change only in pickColor.
     */
    private int foreColor = Color.BLACK;
    private int backColor = Color.WHITE;
    /**
     * Null until a picture is picked. Once set, it stays for every later code because nothing
     * clears it.
     */
    private Uri logoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QrCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.includeTitle.titleText.setText("二维码生成");
        binding.includeTitle.backIcon.setOnClickListener(v -> finish());
        // qj picks the foreground and bj the background; the boolean tells pickColor which field
        // and which swatch to update.
        binding.qj.setOnClickListener(v -> pickColor(FORE_NAMES, FORE_COLORS, true));
        binding.bj.setOnClickListener(v -> pickColor(BACK_NAMES, BACK_COLORS, false));
        binding.xztp.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_LOGO);
        });
        binding.fab.setOnClickListener(v -> generate());
    }

    /**
     * Shows the names as a list. The tapped index which selects the colour from the parallel
     * array, tints swatch qj1 or bj1 and stores the colour for the next generate call.
     */
    private void pickColor(String[] names, int[] colors, boolean fore) {
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> {
                    CardView swatch = fore ? binding.qj1 : binding.bj1;
                    swatch.setCardBackgroundColor(colors[which]);
                    if (fore) {
                        foreColor = colors[which];
                    } else {
                        backColor = colors[which];
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must pass, so a cancelled pick or a reply without a URI keeps any logo
        // chosen earlier.
        if (requestCode == REQUEST_LOGO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            logoUri = data.getData();
            // tplj shows the URI text and logoCard becomes visible, so the user can see that a
            // logo is set.
            binding.tplj.setText(logoUri.toString());
            binding.logoCard.setVisibility(View.VISIBLE);
        }
    }

    private void generate() {
        // A null Editable is treated as empty text, and both cases end in the toast below.
        String text = binding.textInputEditText.getText() == null ? "" : binding.textInputEditText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any toggle state other than b2 being checked, including no button checked, produces a QR
        // code.
        boolean qr = binding.toggle.getCheckedButtonId() != R.id.b2;
        // The seek bar progress is the requested width in pixels. It is also the height for a QR
        // code, while a bar code gets a third of it: progress 600 asks for 600 by 200.
        int size = binding.seekbar1.getProgress();
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // MARGIN sets the quiet zone the writer adds around the symbol to 1 instead of its
        // default.
        hints.put(EncodeHintType.MARGIN, 1);
        if (qr) {
            // High error correction so the logo over the middle leaves it readable
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        }
        BitMatrix matrix;
        try {
            // A writer error and an IllegalArgumentException both end in a toast showing the
            // exception message, and no dialog is opened.
            matrix = new MultiFormatWriter().encode(text,
                    qr ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128, size, qr ? size : size / 3, hints);
        } catch (WriterException | IllegalArgumentException e) {
            // A bar code (CODE_128) takes ASCII text only
            Toast.makeText(this, "无法生成：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Width and height come from the matrix, not the seek bar, because the writer can return a
        // larger matrix when the content needs more room than the requested size.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        // Row-major layout: index y * w + x matches the stride w given to setPixels. In a 300-wide
        // matrix, the point (5, 2) lands at 605.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? foreColor : backColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        // A bar code never gets the logo, even when one has been picked.
        if (qr && logoUri != null) {
            drawLogo(bitmap);
        }
        // The bitmap is only shown in a plain ImageView inside the dialog; it is not written
        // anywhere.
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bitmap);
        new AlertDialog.Builder(this)
                .setTitle(qr ? "二维码" : "条形码")
                .setView(imageView)
                .setPositiveButton("确定", null)
                .show();
    }

    // Draws the picked logo at the centre, a fifth of the code's width
    private void drawLogo(Bitmap bitmap) {
        Bitmap logo = null;
        // try-with-resources closes the stream. An exception while opening or decoding shows a
        // toast; a null decode result without an exception returns silently at the check below.
        try (InputStream in = getContentResolver().openInputStream(logoUri)) {
            logo = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
        }
        if (logo == null) {
            return;
        }
        // The logo fills a centred square a fifth of the code's width: a 500 by 500 code gives
        // side 100, left 200 and top 200. drawBitmap scales the whole logo into that square, so
        // its own aspect ratio is not kept.
        int side = bitmap.getWidth() / 5;
        int left = (bitmap.getWidth() - side) / 2;
        int top = (bitmap.getHeight() - side) / 2;
        new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
    }
}
