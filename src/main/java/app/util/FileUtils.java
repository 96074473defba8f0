package app.util;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import app.model3.FileFieldValue;
import app.util2.CollectionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lets a form screen attach files. pickFile opens the system picker for one file (request 951),
 * pickMultipleFiles and pickMultipleImages for several (request 952); the fragment hands the
 * result back to handleFileResult or handleMultipleFileResult. Each picked document is copied into
 * the app's own "Files" folder, so it can be uploaded later, and reported as a FileFieldValue
 * whose name is the copy's path, code the file's display name and type its MIME type.
 */
public class FileUtils {
    private final Context context;
    private final Fragment fragment;
    private MenuActionListener fileListener;
    private FilesSelectListener filesListener;

    public FileUtils(Context context, Fragment fragment, MenuActionListener fileListener) {
        this.context = context;
        this.fragment = fragment;
        this.fileListener = fileListener;
    }

    /** The last part of a path or URL, or null when there is none. */
    public static String getFileName(String path) {
        if (path == null) return null;
        String name = path;
        int end = name.indexOf('?');
        if (end >= 0) name = name.substring(0, end);
        int slash = name.lastIndexOf('/');
        return slash >= 0 ? name.substring(slash + 1) : name;
    }

    /** The MIME type the file name's extension stands for, or null when it is unknown. */
    public static String getMimeType(String fileName) {
        if (fileName == null) return null;
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) return null;
        String extension = fileName.substring(dot + 1).toLowerCase(Locale.US);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public void pickFile(MenuActionListener listener) {
        this.fileListener = listener;
        openPicker("*/*", false, 951);
    }

    public void pickMultipleFiles(FilesSelectListener listener) {
        this.filesListener = listener;
        openPicker("*/*", true, 952);
    }

    public void pickMultipleImages(FilesSelectListener listener) {
        this.filesListener = listener;
        openPicker("image/*", true, 952);
    }

    private void openPicker(String type, boolean multiple, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        fragment.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }

    /** Copies the picked file and reports it; a failed copy reports null. */
    public void handleFileResult(Intent data) {
        FileFieldValue value = data != null && data.getData() != null ? copyToFiles(data.getData()) : null;
        if (fileListener != null) fileListener.onMenuItemSelected(value);
    }

    /** Copies every picked file and reports those that could be copied, in the picked order. */
    public void handleMultipleFileResult(Intent data) {
        List<FileFieldValue> values = new ArrayList<>();
        if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    FileFieldValue value = copyToFiles(clipData.getItemAt(i).getUri());
                    if (value != null) values.add(value);
                }
            } else if (data.getData() != null) {
                FileFieldValue value = copyToFiles(data.getData());
                if (value != null) values.add(value);
            }
        }
        if (filesListener != null) filesListener.onFilesSelected(values);
    }

    /** Copies what the address holds into the file; false when it cannot be read or written. */
    static boolean copy(Context context, Uri uri, File target) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) return false;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private String getDisplayName(ContentResolver resolver, Uri uri) {
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CollectionUtils.hasText(name) ? name : getFileName(uri.getPath());
    }

    private FileFieldValue copyToFiles(Uri uri) {
        if (uri == null) return null;
        ContentResolver resolver = context.getContentResolver();
        String displayName = getDisplayName(resolver, uri);
        File directory = new File(CollectionUtils.isExternalStorageAvailable()
                ? context.getExternalFilesDir(null) : context.getFilesDir(), "Files");
        if (!directory.exists() && !directory.mkdirs()) return null;
        // The time prefix keeps two picks with the same name apart.
        File target = new File(directory, System.currentTimeMillis() + "_" + displayName);
        if (!copy(context, uri, target)) return null;
        FileFieldValue value = new FileFieldValue();
        value.setName(target.getAbsolutePath());
        value.setCode(displayName);
        String type = resolver.getType(uri);
        value.setType(type != null ? type : getMimeType(displayName));
        return value;
    }
}
