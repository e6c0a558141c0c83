/*
 * Checks the screens reached from the menu: FAQ expansion, the regulations and about texts, the
 * theme setting, the database backup, the navigation drawer and the exit dialog. Each test starts
 * a screen through the App helpers, acts on it, and then checks either what is shown or the intent
 * recorded by the Robolectric shadow.
 */
package skripsi.spk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static Toolbar toolbar(Activity screen) {
        return (Toolbar) screen.findViewById(R.id.toolbar);
    }

    @Test
    public void faqExpandsTheTappedQuestion() {
        Activity faq = App.start(faq.class);
        ExpandableListView questions = (ExpandableListView) faq.findViewById(R.id.exp_faq);
        // The four questions start collapsed. Tapping the one at position 1 adds its single answer
        // row, so the count rises to 5 and the answer sits at position 2, right below its
        // question.
        assertEquals(4, questions.getCount());
        questions.performItemClick(questions.getChildAt(1), 1, questions.getItemIdAtPosition(1));
        // The click is settled with App.idle before the expansion state is read.
        App.idle();
        assertTrue(questions.isGroupExpanded(1));
        assertEquals(5, questions.getCount());
        assertTrue(((String) questions.getItemAtPosition(2)).startsWith("Softcopy publikasi"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void faqQuestionsAndPublicationsShowWhole() {
        App.assertRowsWhole(App.start(faq.class), R.id.exp_faq);
        App.assertRowsWhole(App.start(unduh.class), R.id.listViewUnduh);
    }

    @Test
    public void regulationsAndAboutShowTheirTexts() {
        Activity faq = App.start(faq.class);
        // Drawer items open their screen from whichever screen is current, so regulations is
        // reached from FAQ and about is reached from regulations.
        App.drawer(faq, R.id.regulasi);
        Activity regulations = App.next(faq);
        assertEquals("Regulasi", toolbar(regulations).getTitle());
        assertEquals(2, App.rows(regulations, R.id.listViewHasil));
        App.drawer(regulations, R.id.about);
        Activity about = App.next(regulations);
        assertEquals("Tentang", toolbar(about).getTitle());
        assertTrue(App.text(about, R.id.hasil).contains("Badan Pusat Statistik (BPS)"));
    }

    @Test
    public void pickedThemeColourShowsOnTheNextScreen() {
        Activity settings = App.start(setting_activity.class);
        // Row 1 of the settings list is the green theme, as its toast confirms. The next screen
        // opened must paint its toolbar in that colour.
        App.clickRow(settings, R.id.listViewHasil, 1);
        assertEquals("Warna tema Hijau disimpan", ShadowToast.getTextOfLatestToast());
        App.drawer(settings, R.id.eksplor);
        Activity explore = App.next(settings);
        assertEquals(Color.parseColor("#4caf50"), ((ColorDrawable) toolbar(explore).getBackground()).getColor());
    }

    @Test
    public void backupCopiesTheLiveDatabase() throws Exception {
        // Opening explore first creates the live database file. The backup button then copies it
        // to CAPI_Backup/spk.db on external storage, and the copy must match byte for byte.
        App.start(eksplor.class);
        Activity settings = App.start(setting_activity.class);
        App.click(settings, R.id.backup_btn);
        assertEquals("Backup berhasil", ShadowToast.getTextOfLatestToast());
        File live = RuntimeEnvironment.getApplication().getDatabasePath("spk.db");
        File backup = new File(Environment.getExternalStorageDirectory(), "CAPI_Backup/spk.db");
        assertArrayEquals(Files.readAllBytes(live.toPath()), Files.readAllBytes(backup.toPath()));
    }

    @Test
    public void everyDrawerItemOpensItsScreen() {
        // items and screens are parallel arrays: the drawer item at index i must start the
        // activity at index i. This is checked from two different starting screens.
        int[] items = {R.id.searchKode, R.id.searchDeskripsi, R.id.eksplor, R.id.tabelKesesuaian, R.id.korespondensi,
                R.id.bookmark, R.id.unduh, R.id.regulasi, R.id.faq, R.id.setting, R.id.help, R.id.about};
        Class<?>[] screens = {deskripsikode.class, kodedeskripsi.class, eksplor.class, tabelkesesuaian.class,
                korespondensi.class, bookmark.class, unduh.class, regulasi.class, faq.class, setting_activity.class,
                navigasiTutorial.class, about.class};
        for (Class<? extends Activity> from : java.util.Arrays.asList(MainActivity.class, about.class)) {
            Activity screen = App.start(from);
            for (int i = 0; i < items.length; i++) {
                App.drawer(screen, items[i]);
                // getNextStartedActivity removes the intent it returns, so each check sees only
                // the activity started by the current item.
                assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void exitAsksAndTidakStays() {
        // The news detail is given a title extra so that there is visible content to check once
        // the dialog is dismissed.
        Activity screen = App.start(detailBerita.class, new android.content.Intent(RuntimeEnvironment.getApplication(), detailBerita.class)
                .putExtra("judul", "Rilis KBLI 2015"));
        App.drawer(screen, R.id.exit);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Apakah Anda ingin Keluar?", shadowOf(dialog).getMessage().toString());
        // The negative answer must close the dialog and leave the screen open with its title.
        App.answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        assertEquals("Rilis KBLI 2015", App.text(screen, R.id.detail_judul));
    }
}
