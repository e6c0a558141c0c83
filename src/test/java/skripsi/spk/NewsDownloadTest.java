/*
 * Tests the home news list and the publication downloads, with Stubs.start called before the
 * screen opens and Stubs.stopNews used for the outage case. Results arrive asynchronously, so the
 * tests poll with App.waitFor until rows, a toast or a started activity appear. The download
 * helper confirms the dialog and returns the viewer intent or null. This lets one helper serve the
 * successful downloads and each failure path.
 */
package skripsi.spk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class NewsDownloadTest {

    @Test
    public void homeListsTheNewsAndOpensAnItem() throws Exception {
        Stubs.start();
        Activity home = App.start(MainActivity.class);
        // The test waits for the three news rows, and the screen's mDialog must be closed once
        // they are shown. MainActivity must be a berita for this cast.
        App.waitFor(() -> App.rows(home, R.id.listViewBerita) == 3);
        assertFalse(((berita) home).mDialog.isShowing());
        App.clickRow(home, R.id.listViewBerita, 1);
        Activity item = App.next(home);
        assertEquals(detailBerita.class, item.getClass());
        assertEquals("Tabel kesesuaian KBLI 2015 dan KBLI 2009", App.text(item, R.id.detail_judul));
        assertEquals("Klasifikasi, 3 Februari 2016", App.text(item, R.id.detail_keterangan));
        assertEquals("Tabel kesesuaian memetakan setiap kode KBLI 2015 ke kode KBLI 2009 yang bersesuaian, dan sebaliknya.",
                App.text(item, R.id.detail_deskripsi));
    }

    @Test
    public void newsServiceDownShowsTheConnectionToast() {
        Stubs.stopNews();
        berita home = App.start(MainActivity.class);
        // With the news service down, only the connection toast appears. The dialog must still
        // close, and the list stays empty.
        App.waitFor(() -> "Koneksi internet bermasalah".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(home.mDialog.isShowing());
        assertEquals(0, App.rows(home, R.id.listViewBerita));
    }

    /** Downloads a row and returns the viewer intent it starts, or null where it only shows a toast. */
    private static Intent download(Activity list, int row, String fileName) {
        // Records the toast count before the click, so that a toast from this download ends the
        // wait even if its text repeats an earlier one.
        int toasts = ShadowToast.shownToastCount();
        App.clickRow(list, R.id.listViewUnduh, row);
        assertEquals("Apakah Anda ingin mengunduh file " + fileName + "?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        App.answer(DialogInterface.BUTTON_POSITIVE);
        // Waits until either an activity has started or a new toast appears. peek leaves the
        // intent queued, so the get below returns it, or null on the toast path.
        App.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void publicationsDownloadOverHttpAndHttpsThenOpenAsPdf() throws Exception {
        Stubs.start();
        Activity list = App.start(unduh.class);
        assertEquals(17, App.rows(list, R.id.listViewUnduh));
        // Registers a fake PDF viewer so that the view intent resolves. Without it the screen
        // shows the no-viewer toast instead, as the failure test checks.
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "pdf.viewer";
        viewer.activityInfo.name = "pdf.viewer.View";
        shadowOf(list.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setType("application/pdf"), viewer);
        String[] files = {"Perka-KBLI-2015.pdf", "KBKI-2013-Jasa.pdf"};
        int[] rows = {0, 2};
        for (int i = 0; i < files.length; i++) {
            // The saved file must be opened through its file URI with the PDF type and must match
            // the stub source file byte for byte.
            Intent view = download(list, rows[i], files[i]);
            File saved = new File(Environment.getExternalStorageDirectory(), "pdfSPK/" + files[i]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            assertEquals(Uri.fromFile(saved), view.getData());
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/bps/website/fileMenu", files[i])), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void failedDownloadOrNoPdfViewerOpensNothing() throws Exception {
        Stubs.start();
        Activity list = App.start(unduh.class);
        // A directory already sitting at the target file path makes the save fail, so the download
        // ends with the failure toast and no viewer.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "pdfSPK/KBLI_2009_Cetakan_III.pdf").mkdirs());
        assertNull(download(list, 1, "KBLI_2009_Cetakan_III.pdf"));
        assertEquals("Gagal mengunduh file KBLI_2009_Cetakan_III.pdf", ShadowToast.getTextOfLatestToast());

        // No viewer is registered in this test, so a successful download ends with the no-viewer
        // toast, and the file must still be in pdfSPK.
        assertNull(download(list, 0, "Perka-KBLI-2015.pdf"));
        assertEquals("Tidak ada aplikasi untuk membuka file PDF", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "pdfSPK/Perka-KBLI-2015.pdf").isFile());
    }

    @Test
    public void answeringTidakDownloadsNothing() throws Exception {
        Stubs.start();
        Activity list = App.start(unduh.class);
        App.clickRow(list, R.id.listViewUnduh, 1);
        App.answer(DialogInterface.BUTTON_NEGATIVE);
        // This path gives no event to wait for, so the test sleeps briefly and runs App.idle
        // before checking that nothing started and no file was written.
        Thread.sleep(200);
        App.idle();
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "pdfSPK/KBLI_2009_Cetakan_III.pdf").exists());
    }
}
