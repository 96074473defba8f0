package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import com.dalveno.generic.Device;
import com.dalveno.generic.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** A file a screen offers for download, handed to the device's download manager. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aFileServedWithoutAFileNameHeaderIsDownloadedUnderTheNameInItsAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FileDownloader.downloadFile(app, System.getProperty("backend.url") + "files/report.pdf");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        Device.runUntil(() -> downloads.getRequestCount() == 1, 10_000);
        assertEquals("report.pdf", shadowOf(downloads.getRequest(0)).getTitle().toString());
    }

    @Test
    public void aDownloadThatCannotReachTheServerSaysItFailed() throws Exception {
        FileDownloader.downloadFile(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/report.pdf");
        Device.runUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }
}
