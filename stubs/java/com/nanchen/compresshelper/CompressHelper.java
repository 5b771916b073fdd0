// Stand-in for nanchen's CompressHelper: scales an image file down to a maximum size and re-encodes it into a new file.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Unlike the library, this stub has no getDefault(context), so an instance comes only from
 * Builder.
 */
public class CompressHelper {

    private final Context context;
    private float maxWidth = 720;
    private float maxHeight = 960;
    private int quality = 80;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private String destinationDirectoryPath;
    private String fileName;

    private CompressHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Returns the new file, or the original file when it cannot be decoded or written. */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        int rotation = readRotation(file);
        boolean swap = rotation == 90 || rotation == 270;
        int srcWidth = swap ? options.outHeight : options.outWidth;
        int srcHeight = swap ? options.outWidth : options.outHeight;
        float scale = Math.min(1f, Math.min(maxWidth / srcWidth, maxHeight / srcHeight));
        int sample = 1;
        while (srcWidth / (sample * 2) >= srcWidth * scale && srcHeight / (sample * 2) >= srcHeight * scale) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) {
            return file;
        }
        int targetWidth = Math.max(1, Math.round(srcWidth * scale));
        int targetHeight = Math.max(1, Math.round(srcHeight * scale));
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        int decodedWidth = swap ? decoded.getHeight() : decoded.getWidth();
        int decodedHeight = swap ? decoded.getWidth() : decoded.getHeight();
        matrix.postScale((float) targetWidth / decodedWidth, (float) targetHeight / decodedHeight);
        Bitmap result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);

        File dir = new File(destinationDirectoryPath != null ? destinationDirectoryPath
                : context.getCacheDir().getAbsolutePath() + File.separator + "CompressHelper");
        dir.mkdirs();
        String name = fileName != null ? fileName : stripExtension(file.getName());
        File out = new File(dir, name + extension());
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            result.compress(compressFormat, quality, stream);
        } catch (IOException e) {
            return file;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            if (result != decoded) {
                decoded.recycle();
            }
            result.recycle();
        }
        return out;
    }

    private static int readRotation(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private String extension() {
        if (compressFormat == Bitmap.CompressFormat.PNG) {
            return ".png";
        }
        if (compressFormat == Bitmap.CompressFormat.WEBP) {
            return ".webp";
        }
        return ".jpg";
    }

    public static class Builder {

        private final CompressHelper helper;

        public Builder(Context context) {
            helper = new CompressHelper(context);
        }

        public Builder setMaxWidth(float maxWidth) {
            helper.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            helper.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            helper.quality = quality;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            helper.compressFormat = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            helper.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public Builder setFileName(String fileName) {
            helper.fileName = fileName;
            return this;
        }

        public CompressHelper build() {
            return helper;
        }
    }
}
