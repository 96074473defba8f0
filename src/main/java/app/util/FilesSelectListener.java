package app.util;

import app.model3.FileFieldValue;

import java.util.List;

/**
 * Callback for several picked files, each delivered as a FileFieldValue.
 */
public interface FilesSelectListener {
    void onFilesSelected(List<FileFieldValue> files);
}
