/*
 * Shrinks image files by decoding a downsampled bitmap, undoing EXIF rotation and re-encoding it.
 * Both public entry points read the file three times in the same order: a bounds-only decode for
 * dimensions, a sampled decode, then an EXIF read for orientation. compressImage writes a
 * quality-80 copy with the same name into a Compressed folder under app storage.
 * compressImageToSize samples smaller and steps quality down through compressToTargetSize until
 * the encoding fits a kilobyte target, then overwrites the source file. Failures are caught and
 * reported as a null return.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ImageCompressor {

    /**
     * Quality drops by 10 before every try, so a start of 50 tries 40, 30, 20 and 10 at most,
     * stopping at 10 or once the encoded size fits. Tries are encoded in memory, and the last one
     * is returned.
     */
    private static ByteArrayOutputStream compressToTargetSize(Bitmap bitmap, String extension, int quality, int targetSizeKb) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Example with a 200 KB target: at quality 40 the buffer holds 350 KB, so another try runs
        // at 30; at 30 it holds 180 KB and the loop ends. PNG ignores quality, so every try has
        // the same size and an oversized PNG runs down to 10.
        do {
            quality -= 10;
            // Without the reset each try would append to the previous bytes and the size check
            // would measure all tries together.
            buffer.reset();
            bitmap.compress(getCompressFormat(extension), quality, buffer);
        } while (buffer.size() / 1024.0 > targetSizeKb && quality > 10);
        return buffer;
    }

    /**
     * Only the exact strings png and PNG choose PNG; mixed case such as Png and every other
     * extension fall back to JPEG.
     */
    private static Bitmap.CompressFormat getCompressFormat(String extension) {
        return extension.equals("png") || extension.equals("PNG") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    }

    public static File compressImage(File file, Context context) {
        try {
            // Get the dimensions of the original image.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With bounds-only decoding no pixels are allocated and only outWidth and outHeight
            // are filled, so the real sample size can be chosen before the full decode.
            options.inJustDecodeBounds = true;
            options.inSampleSize = 10;
            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;

            // Calculate the inSampleSize to reduce the image size while maintaining quality.
            int inSampleSize = 1;
            // Doubles the sample size while one more halving keeps both sides at least 100 px. For
            // 4000 x 3000 it goes 1, 2, 4, 8, 16 and stops because 3000 / 16 / 2 is 93, decoding
            // to about 250 x 187. Images under 200 px on either side decode at full size.
            while (originalWidth / inSampleSize / 2 >= 100 && originalHeight / inSampleSize / 2 >= 100) {
                inSampleSize *= 2;
            }

            // Load the image.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            inputStream = new FileInputStream(file);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } finally {
                inputStream.close();
            }
            // Check for image orientation and rotate if necessary.
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            // Only the three pure rotations are undone; mirrored, transposed, normal or missing
            // orientation values leave the bitmap as decoded.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateBitmap(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateBitmap(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateBitmap(bitmap, 270);
                    break;
            }

            // Create a directory to store compressed images if it doesn't exist.
            String directoryPath = (app.util2.CollectionUtils.isExternalStorageAvailable() ? context.getExternalFilesDir(null) : context.getFilesDir()) + "/Compressed";
            File compressedDirectory = new File(directoryPath);
            if (!compressedDirectory.exists()) {
                if (!compressedDirectory.mkdir()) {
                    return null;
                }
            }

            File compressedImageFile = new File(new File(compressedDirectory.getAbsolutePath()), file.getName());

            // Determine the compression format based on the file extension.
            String extension = getFileExtension(file.getName());
            Bitmap.CompressFormat format;
            // This check runs after decoding and folder creation; rejected names return the
            // original File, so callers may get back the input itself, a new file, or null.
            if(app.util2.CollectionUtils.isSupportedImage(file.getName())){
                format = extension.equals("png") || extension.equals("PNG") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            }else{
                return file;
            }

            // Any earlier copy with this name is replaced, so two sources with equal names leave
            // only the last one's copy.
            if (compressedImageFile.exists()) {
                compressedImageFile.delete();
            }
            try (FileOutputStream outputStream = new FileOutputStream(compressedImageFile)) {
                // A null bitmap from undecodable data skips the write, but the stream has already
                // created the file, so an empty file is returned; quality 80 applies to JPEG only,
                // as PNG ignores it.
                if (bitmap != null) {
                    bitmap.compress(format, 80, outputStream);
                }
            }
            Log.d("ImageFileSize",getFileSizeText(compressedImageFile));

            return compressedImageFile;

        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Returns the text after the last dot, keeping case: photo.JPG gives JPG and archive.tar.gz
     * gives gz. With no dot, lastIndexOf is -1, so the whole name comes back; a trailing dot gives
     * an empty string.
     */
    public static String getFileExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int lastDotIndex = fileName.lastIndexOf(".");
        return fileName.substring(lastDotIndex + 1, fileName.length());
    }

    private static String getFileSizeText(File file) {
        if (file == null) {
            return "0  kb";
        }
        // Unrounded kilobytes, e.g. 1536 bytes gives 1.5; File.length is 0 for a missing file.
        double fileSizeKb = (file.length() / 1024.0);
        return fileSizeKb + "  kb";
    }

    public static File compressImageToSize(File file, int targetSizeKB) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 10;
            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;

            int inSampleSize = 1;
            // Same doubling with a 40 px floor, so results are smaller: 4000 x 3000 stops at 64,
            // since 4000 / 64 / 2 is 31, decoding to about 62 x 46.
            while (originalWidth / inSampleSize / 2 >= 40 && originalHeight / inSampleSize / 2 >= 40) {
                inSampleSize *= 2;
            }

            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            inputStream = new FileInputStream(file);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } finally {
                inputStream.close();
            }

            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateBitmap(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateBitmap(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateBitmap(bitmap, 270);
                    break;
            }

            File compressedDirectory = file.getParentFile();

            // Same folder and name as the input, so the source file itself is overwritten.
            File compressedImageFile = new File(compressedDirectory, file.getName());
            // Encoding finishes in memory before the output stream opens; opening it truncates the
            // source, which has been fully read by then. Starting at 50 means the first try uses
            // 40.
            ByteArrayOutputStream encoded = compressToTargetSize(bitmap, getFileExtension(file.getName()), 50, targetSizeKB);
            try (FileOutputStream outputStream = new FileOutputStream(compressedImageFile)) {
                encoded.writeTo(outputStream);
            }
            Log.d("ImageFileSize",getFileSizeText(compressedImageFile));

            return compressedImageFile;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a new bitmap rotated by degrees with filtering; for 90 or 270, width and height
     * swap.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

}
