/*
 * Makes a downsampled, orientation-corrected copy of an image in a Compressed folder under app
 * storage, with an optional pass that shrinks the copy below 1024 KB. compress reads the file for
 * bounds, decodes it with a sample size, reads EXIF orientation and writes the copy at quality 80.
 * If maxSizeCheck is set, it then rewrites the copy at lower qualities. It returns the copy, the
 * original File for unsupported names, or null when the folder cannot be made or anything throws.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ImageFileCompressor {

    public static File compress(File file, Context context, boolean maxSizeCheck) {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        try {
            // Get the dimensions of the original image.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 10;
            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;

            // Calculate the inSampleSize to reduce the image size while maintaining quality.
            int inSampleSize = 1;
            // Keeps doubling while both sides stay at least 100 px after another halving. A 1000 x
            // 800 image reaches 8, because at 4 the halves are still 125 and 100, and decodes to
            // 125 x 100.
            while (originalWidth / inSampleSize / 2 >= 100 && originalHeight / inSampleSize / 2 >= 100) {
                inSampleSize *= 2;
            }

            // Load the image.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            inputStream = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            // Check for image orientation and rotate if necessary.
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

            // Create a directory to store compressed images if it doesn't exist.
            String directoryPath = (app.util2.CollectionUtils.isExternalStorageAvailable() ? context.getExternalFilesDir(null) : context.getFilesDir()) + "/Compressed";
            File compressedDirectory = new File(directoryPath);
            // Stays true when the folder already exists; only a failed mkdir turns it false.
            boolean directoryExistOrCreated = true;
            if (!compressedDirectory.exists()) {
                directoryExistOrCreated = compressedDirectory.mkdir();
            }
            if (!directoryExistOrCreated) {
                return null;
            }

            File compressedImageFile = new File(new File(compressedDirectory.getAbsolutePath()), file.getName());
            // Deletion happens before the support check, so for an unsupported name an old copy
            // with that name is still removed while the original is returned.
            if (compressedImageFile.exists()) {
                compressedImageFile.delete();
            }
            // Determine the compression format based on the file extension.
            String extension = getFileExtension(file.getName());
            if(app.util2.CollectionUtils.isSupportedImage(file.getName())){
                compressFormat = extension.equals("png") || extension.equals("PNG") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            }else{
                return file;
            }

            // Starting quality; the size loop below lowers it from here.
            Integer quality = 80;
            try (FileOutputStream outputStream = new FileOutputStream(compressedImageFile)) {
                bitmap.compress(compressFormat, quality, outputStream);
            }
            Log.d("ImageFileSize", getFileSizeText(compressedImageFile));

            // The limit is 1*1024 KB. Each pass lowers quality by 10 and rewrites the whole file,
            // which the new stream truncates first. From 80, at most seven passes run, ending at
            // 10 even if the file is still larger, and for PNG every pass writes the same size.
            if (maxSizeCheck) {
                // Compress the image incrementally until the file size is within the limit
                while (getFileSizeKb(compressedImageFile) > 1*1024 && quality > 10) {
                    quality -= 10;
                    try (FileOutputStream outputStream = new FileOutputStream(compressedImageFile)) {
                        bitmap.compress(compressFormat, quality, outputStream);
                    }
                    Log.d("CompressedFileSize", getFileSizeText(compressedImageFile));
                }
            }

            return compressedImageFile;

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Text after the last dot, the whole name when there is none, and an empty string for null.
     */
    public static String getFileExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int lastDotIndex = fileName.lastIndexOf(".");
        return fileName.substring(lastDotIndex + 1, fileName.length());
    }

    /**
     * Unrounded kilobytes; 0 for null, and File.length also gives 0 for a missing file.
     */
    private static double getFileSizeKb(File file) {
        if (file == null) {
            return 0;
        }
        return (file.length() / 1024.0);
    }

    public static String getFileSizeText(File file) {
        double fileSizeKb = getFileSizeKb(file);
        return fileSizeKb + "  kb";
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
