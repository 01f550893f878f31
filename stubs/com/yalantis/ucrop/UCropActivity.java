package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's crop screen (com.yalantis:ucrop is only served built on the old support
 * library, which fails at run time). It crops without asking: it takes the largest centred part of
 * the input image with the asked aspect ratio, scales it down to the asked maximum size, writes it
 * as JPEG at the asked quality to the output uri and returns RESULT_OK with that uri, or uCrop's
 * RESULT_ERROR (96) with the error. It reads the extras under uCrop's own names.
 */
public class UCropActivity extends Activity {
    static final String EXTRA = "com.yalantis.ucrop.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Uri output = extras.getParcelable(EXTRA + "OutputUri");
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(extras.getParcelable(EXTRA + "InputUri"))) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("The input is not an image");
            }
            int width = source.getWidth();
            int height = source.getHeight();
            float aspectX = extras.getFloat(EXTRA + "AspectRatioX");
            float aspectY = extras.getFloat(EXTRA + "AspectRatioY");
            if (aspectX > 0 && aspectY > 0) {
                if (width * aspectY > height * aspectX) {
                    width = Math.max(1, Math.round(height * aspectX / aspectY));
                } else {
                    height = Math.max(1, Math.round(width * aspectY / aspectX));
                }
            }
            int maxX = extras.getInt(EXTRA + "MaxSizeX");
            int maxY = extras.getInt(EXTRA + "MaxSizeY");
            Matrix scale = new Matrix();
            if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
                float factor = Math.min((float) maxX / width, (float) maxY / height);
                scale.setScale(factor, factor);
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height, scale, true);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                // The output here is always JPEG. uCrop's activity instead uses the compression
                // format named in its CompressionFormatName extra.
                cropped.compress(Bitmap.CompressFormat.JPEG, extras.getInt(EXTRA + "CompressionQuality", 90), out);
            }
            // Only the output uri is returned here. uCrop's activity also puts the crop's aspect
            // ratio, image size and offsets in its result.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA + "OutputUri", output));
        } catch (IOException | RuntimeException e) {
            setResult(96, new Intent().putExtra(EXTRA + "Error", e));
        }
        finish();
    }
}
