package com.renvilin.profilephotomaker.Utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Gets one image for the caller of startActivityForResult. Extra "image_picker_option" 0 takes a
 * camera picture, 1 picks one from the gallery. The image is scaled down to max_width x max_height
 * when "set_bitmap_max_width_height" is set, and written as a JPEG into the app's cache. The result is
 * RESULT_OK with the file's Uri in the Parcelable extra "path", or RESULT_CANCELED.
 */
public class ImagePickerActivity extends AppCompatActivity {
    public static final int REQUEST_IMAGE_CAPTURE = 0;
    public static final int REQUEST_GALLERY_IMAGE = 1;

    public boolean setBitmapMaxWidthHeight;
    public int maxWidth;
    public int maxHeight;
    public File cameraFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setBitmapMaxWidthHeight = intent.getBooleanExtra("set_bitmap_max_width_height", false);
        maxWidth = intent.getIntExtra("max_width", 1000);
        maxHeight = intent.getIntExtra("max_height", 1000);

        if (savedInstanceState != null) {
            // Recreated while the camera or gallery was open: wait for its result.
            String cameraPath = savedInstanceState.getString("camera_file");
            cameraFile = cameraPath == null ? null : new File(cameraPath);
            return;
        }
        try {
            if (intent.getIntExtra("image_picker_option", -1) == REQUEST_IMAGE_CAPTURE) {
                takeCameraImage();
            } else {
                chooseImageFromGallery();
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app found to get an image", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("camera_file", cameraFile.getAbsolutePath());
        }
    }

    /** The camera app writes the picture into a cache file, handed to it as a content Uri. */
    public final void takeCameraImage() {
        cameraFile = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Uri outputUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    public final void chooseImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_GALLERY_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri source = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CAPTURE && cameraFile != null) {
                source = Uri.fromFile(cameraFile);
            } else if (requestCode == REQUEST_GALLERY_IMAGE && data != null) {
                source = data.getData();
            }
        }
        Uri result = source == null ? null : processImage(source);
        if (cameraFile != null) {
            cameraFile.delete();
        }
        if (result == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("path", result));
        }
        finish();
    }

    /**
     * Decodes the image upright, scales it as the extras ask and writes it to the
     * cache. Returns the file's Uri, or null when the image cannot be read or written.
     */
    public final Uri processImage(Uri source) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (setBitmapMaxWidthHeight) {
                // Decodes at the largest power-of-two reduction that still covers the max size.
                options.inJustDecodeBounds = true;
                try (InputStream in = getContentResolver().openInputStream(source)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                int sampleSize = 1;
                while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
                    sampleSize *= 2;
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;
            }
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                Toast.makeText(this, "Could not read the image", Toast.LENGTH_SHORT).show();
                return null;
            }

            // Camera pictures are often stored sideways with an EXIF orientation; a format
            // without EXIF counts as upright.
            int orientation = ExifInterface.ORIENTATION_NORMAL;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

            if (setBitmapMaxWidthHeight && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
                float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }

            File output = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(output)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            return Uri.fromFile(output);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not read the image", Toast.LENGTH_SHORT).show();
            return null;
        }
    }
}
