/*
 * Downloads a file from a URL through the system DownloadManager into the public Downloads folder.
 * downloadFile tells the user the download has started, then a background thread sends a HEAD
 * request to learn the file name. The name comes from the Content-Disposition header or, failing
 * that, from the URL, and is reduced to its last path segment. A request is then enqueued under
 * that name. If the request or the parsing fails, a failure message is posted back to the main
 * thread.
 */
package app.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;

import com.dalveno.seliconPlus.bizPharma.R;

import java.net.HttpURLConnection;
import java.net.URL;

import app.util2.DialogUtils;
import logging.Logger;

public class FileDownloader {

  /**
   * A null context returns before any message or request, so nothing happens at all.
   */
  public static void downloadFile(Context context, String urlStr) {
    if (context == null) {
      return;
    }
    DialogUtils.showMessage(context, R.string.downloading_file);
    fetchFileNameAndDownload(context, urlStr);
  }

  private static void fetchFileNameAndDownload(Context context, String urlStr) {
    // Network calls run on a new thread because Android rejects network access on the main thread;
    // the context and URL are captured for later use.
    new Thread(
            new Runnable() {
              @Override
              public void run() {
                HttpURLConnection connection = null;
                try {
                  URL url = new URL(urlStr);
                  connection = (HttpURLConnection) url.openConnection();
                  // HEAD fetches only the response headers, so no file body is transferred here.
                  connection.setRequestMethod("HEAD");
                  // Redirects are not followed, so the headers read are those of the first
                  // response.
                  connection.setInstanceFollowRedirects(false);
                  connection.connect();

                  String filename = connection.getHeaderField("Content-Disposition");
                  // Without that header or its filename, as on a redirect, the name comes from the
                  // URL: .../files/report.pdf gives report.pdf.
                  if (filename == null || !filename.contains("filename=")) {
                    filename = "filename=" + URLUtil.guessFileName(urlStr, null, null);
                  }
                  // Takes the text after the first "filename=" up to the next ";", with quotes
                  // removed. For example, attachment; filename="report.pdf" gives report.pdf.
                  filename =
                      filename
                          .split("filename=")[1]
                          .split(";")[0]
                          .replace("filename=", "")
                          .replace("\"", "")
                          .trim();
                  // Keeps only the last path segment, so "files/a/report.pdf" gives report.pdf; a
                  // null result ends the thread without enqueuing and without any further message.
                  filename = toBaseName(filename);
                  if (filename == null) {
                    connection.disconnect();
                    return;
                  }

                  Logger.log("Filename: " + filename);
                  // The HEAD connection is closed first; DownloadManager makes its own request for
                  // the same URL.
                  connection.disconnect();

                  enqueueDownload(context, urlStr, filename);
                } catch (Exception e) {
                  // Any failure in the request or header parsing ends here, and nothing is
                  // enqueued; the user, told the file is downloading, is told it failed.
                  e.printStackTrace();
                  // The dialog is posted to the main looper because this catch block runs on the
                  // background thread.
                  new Handler(Looper.getMainLooper())
                      .post(() -> DialogUtils.showMessage(context, R.string.sync_download_failed));
                  if (connection != null) {
                    connection.disconnect();
                  }
                }
              }
            })
        .start();
  }

  /**
   * Returns the text after the last '/' or '\\', trimmed, or null when that is empty, "." or "..".
   * For example "..\\x\\a.txt" gives a.txt, and "dir/" gives null.
   */
  private static String toBaseName(String name) {
    int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
    String baseName = name.substring(index + 1).trim();
    if (baseName.isEmpty() || baseName.equals(".") || baseName.equals("..")) {
      return null;
    }
    return baseName;
  }

  private static void enqueueDownload(Context context, String urlStr, String fileName) {
    Logger.log("fileName: " + fileName);

    DownloadManager.Request request =
        new DownloadManager.Request(Uri.parse(urlStr))
            .setTitle(fileName)
            .setDescription(context.getString(R.string.downloading))
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

    // A MIME type is set only when one can be derived from the name; otherwise the request carries
    // none.
    String mimeType = FileUtils.getMimeType(fileName);
    if (mimeType != null) {
      request.setMimeType(mimeType);
    }

    DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    // If the download service is unavailable, nothing is enqueued and the user gets no further
    // message.
    if (dm != null) {
      // The returned id is only logged, so nothing in this class later queries or cancels the
      // download.
      long id = dm.enqueue(request);
      Logger.log("id: " + id);
    }
  }
}
