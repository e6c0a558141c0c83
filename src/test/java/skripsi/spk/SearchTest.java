/*
 * Exercises search by description and by code, the detail screen they lead to, and bookmarking.
 * The two search helpers pick spinner positions, type the input and press the button, returning
 * the screen that opens. detailOf chains a code search with opening its first result. The detail
 * checks read highlight spans, toolbar menu items and the bookmark table through DBhelper, so
 * starring and unstarring are verified both on screen and in storage.
 */
package skripsi.spk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static Activity searchByDescription(int klasifikasi, int kategori, String keyword) {
        Activity search = App.start(deskripsikode.class);
        App.select(search, R.id.deskripsikode_sp, klasifikasi);
        App.select(search, R.id.kategori_sp, kategori);
        return App.submit(search, R.id.keyword_et, keyword, R.id.deskripsikode_btn);
    }

    private static Activity searchByCode(int klasifikasi, String code) {
        Activity search = App.start(kodedeskripsi.class);
        App.select(search, R.id.kodedeskripsi_sp, klasifikasi);
        return App.submit(search, R.id.kode_et, code, R.id.kodedeskripsi_btn);
    }

    /**
     * True only when word occurs in the lower-cased text and that text is Spanned with at least
     * one BackgroundColorSpan over that first occurrence. For example, if padi is found at index
     * 10, spans are looked up from 10 to 14. word must already be lower case, because only the
     * text is lowered.
     */
    private static boolean highlighted(Activity detail, int id, String word) {
        CharSequence text = ((TextView) detail.findViewById(id)).getText();
        int start = text.toString().toLowerCase().indexOf(word);
        return start >= 0 && text instanceof Spanned
                && ((Spanned) text).getSpans(start, start + word.length(), BackgroundColorSpan.class).length > 0;
    }

    @Test
    public void keywordSearchListsMatchesAndOpensTheHighlightedDetail() {
        Activity results = searchByDescription(0, 0, "padi");
        assertEquals(hasilpencarian.class, results.getClass());
        // The keyword padi under position 0 matches seven codes, and the header states the same
        // count.
        assertEquals(7, App.rows(results, R.id.listViewHasil));
        assertTrue(App.text(results, R.id.hasil).startsWith("Ditemukan 7 kode"));

        // The second result opens parent code 0112, which lists two children. Tapping 01121 opens
        // a detail with padi highlighted in both its type and its description.
        App.clickRow(results, R.id.listViewHasil, 1);
        Activity parent = App.next(results);
        assertEquals("0112", App.text(parent, R.id.tvKode));
        assertEquals(2, App.rows(parent, R.id.listViewEksplor));
        Activity detail = App.tap(parent, R.id.listViewEksplor, "kode", "01121");
        assertEquals(detail.class, detail.getClass());
        assertEquals("01121", App.text(detail, R.id.tvKode));
        assertEquals("KBLI 2015", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle());
        assertTrue(highlighted(detail, R.id.tvJenis, "padi"));
        assertTrue(highlighted(detail, R.id.tvDeskripsi, "padi"));
        App.click(detail, R.id.tvKasusBatas);
        // This five-digit code also passes dataDigit 5 to the boundary-case screen.
        assertEquals("5", shadowOf(detail).getNextStartedActivity().getStringExtra("dataDigit"));
    }

    @Test
    public void quotedPhraseAndCategoryFilterNarrowTheSearch() {
        // The quoted phrase yields three results. The first is 5411, which highlights the whole
        // phrase.
        Activity phrase = searchByDescription(3, 0, "\"gedung tempat tinggal\"");
        assertEquals(3, App.rows(phrase, R.id.listViewHasil));
        App.clickRow(phrase, R.id.listViewHasil, 0);
        Activity detail = App.next(phrase);
        assertEquals("5411", App.text(detail, R.id.tvKode));
        assertTrue(highlighted(detail, R.id.tvJenis, "gedung tempat tinggal"));

        // Category position 3 narrows padi to three codes, and position 2 leaves none, which shows
        // the not-found message quoting the keyword.
        Activity industry = searchByDescription(0, 3, "padi");
        assertEquals(3, App.rows(industry, R.id.listViewHasil));
        Activity mining = searchByDescription(0, 2, "padi");
        assertEquals(0, App.rows(mining, R.id.listViewHasil));
        assertEquals("Tidak ditemukan kode untuk \"padi\"", App.text(mining, R.id.hasil));
    }

    @Test
    public void everyClassificationFindsByKeywordAndByCode() {
        // Each index i is a classification position from 0 to 5. The arrays give a keyword and its
        // hit count, then a code and its row count, and the first row found for that code must
        // open the same code.
        String[] keywords = {"padi", "padi", "gandum", "tinggal", "dokter", "dokter"};
        int[] byKeyword = {7, 3, 9, 3, 3, 6};
        String[] codes = {"0112", "0112", "0111100", "5411", "222", "2211"};
        int[] byCode = {3, 2, 5, 3, 3, 4};
        for (int i = 0; i < keywords.length; i++) {
            assertEquals(keywords[i], byKeyword[i], App.rows(searchByDescription(i, 0, keywords[i]), R.id.listViewHasil));
            Activity found = searchByCode(i, codes[i]);
            assertEquals(codes[i], byCode[i], App.rows(found, R.id.listViewHasil));
            App.clickRow(found, R.id.listViewHasil, 0);
            assertEquals(codes[i], App.text(App.next(found), R.id.tvKode));
        }
    }

    @Test
    public void emptyAndOverlongInputOnlyWarn() {
        // Empty input only warns and opens nothing. A code longer than 5 digits sets an error on
        // the field as soon as it is typed, and pressing the button then shows a different toast.
        Activity search = App.start(deskripsikode.class);
        App.click(search, R.id.deskripsikode_btn);
        assertEquals("Masukkan kata kunci", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        Activity byCode = App.start(kodedeskripsi.class);
        App.click(byCode, R.id.kodedeskripsi_btn);
        assertEquals("Masukkan kode", ShadowToast.getTextOfLatestToast());
        App.type(byCode, R.id.kode_et, "011210");
        assertEquals("Masukkan 5 digit kode", ((EditText) byCode.findViewById(R.id.kode_et)).getError().toString());
        App.click(byCode, R.id.kodedeskripsi_btn);
        assertEquals("Masukkan maksimal 5 digit kode", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(byCode).getNextStartedActivity());
    }

    private static Activity detailOf(String code) {
        Activity found = searchByCode(0, code);
        App.clickRow(found, R.id.listViewHasil, 0);
        return App.next(found);
    }

    /**
     * Runs the toolbar menu action directly, as if the item were chosen, and then idles so its
     * effects are visible.
     */
    private static void menu(Activity detail, int itemId) {
        ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        App.idle();
    }

    /**
     * Counts rows of the bookmark table through a new DBhelper. try-with-resources closes the
     * cursor.
     */
    private static int bookmarks(Activity screen) {
        try (Cursor cursor = new DBhelper(screen).getReadableDatabase().rawQuery("SELECT * FROM bookmark", null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void starWithNoteThenUnstarAndShare() {
        Activity detail = detailOf("01121");
        assertEquals("Catatan: -", App.text(detail, R.id.catatan));
        // Starring opens a dialog with a note field. Confirming it stores one bookmark row, and
        // the next detail of the same code shows the note and a checked star.
        menu(detail, R.id.menu_item_star);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText("padi sawah desa");
        App.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, bookmarks(detail));

        Activity again = detailOf("01121");
        assertEquals("Catatan: padi sawah desa", App.text(again, R.id.catatan));
        assertTrue(((Toolbar) again.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_item_star).isChecked());
        // Pressing the checked star again deletes the bookmark, and a freshly opened detail shows
        // no note.
        menu(again, R.id.menu_item_star);
        assertEquals(0, bookmarks(again));
        assertEquals("Catatan: -", App.text(detailOf("01121"), R.id.catatan));

        menu(again, R.id.menu_item_share);
        // The started intent carries the send intent in EXTRA_INTENT, and that send intent holds
        // the code line as text.
        Intent send = shadowOf(again).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Kode KBLI 2015 : 01121"));
    }

    @Test
    public void bookmarkListOpensTheStoredCode() {
        Activity empty = App.start(bookmark.class);
        assertEquals("Belum ada bookmark", App.text(empty, R.id.hasil));

        Activity detail = detailOf("0112");
        menu(detail, R.id.menu_item_star);
        App.answer(DialogInterface.BUTTON_POSITIVE);

        App.drawer(detail, R.id.bookmark);
        Activity list = App.next(detail);
        assertEquals(1, App.rows(list, R.id.listViewHasil));
        App.clickRow(list, R.id.listViewHasil, 0);
        Activity stored = App.next(list);
        assertEquals(detailEksplor.class, stored.getClass());
        assertEquals("0112", App.text(stored, R.id.tvKode));
        // A code opened from the bookmark list carries the literal string null as dataKeyword.
        assertEquals("null", stored.getIntent().getStringExtra("dataKeyword"));
        assertEquals(2, App.rows(stored, R.id.listViewEksplor));
        assertFalse(App.text(stored, R.id.textDeskripsi).isEmpty());
    }
}
