/*
 * Drives the explore, concordance table and correspondence screens with Robolectric and checks
 * each screen it lands on against the bundled database. The explore helper picks a classification
 * by spinner position and taps a top-level code. Each test then taps further rows by their kode
 * value. The concordance and correspondence helpers pick two spinner positions, submit a typed
 * code and return the screen shown afterwards. Checks cover the drill-down to the deepest code,
 * boundary cases with their related businesses, row counts for every classification pair, lists
 * showing whole rows under native graphics, and the warnings for codes of the wrong length.
 */
package skripsi.spk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {

    /**
     * Starts the explore screen, selects the classification at spinner position klasifikasi, taps
     * the top-level row whose kode equals category and returns the screen that tap opens.
     */
    private static Activity explore(int klasifikasi, String category) {
        Activity explore = App.start(eksplor.class);
        App.select(explore, R.id.eksplor_sp, klasifikasi);
        return App.tap(explore, R.id.listViewEksplor, "kode", category);
    }

    /**
     * The toolbar title is how these tests tell which classification a detail screen was opened
     * for.
     */
    private static String title(Activity screen) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void exploreGoesDownLevelByLevelToTheDeepestCode() {
        // Each row is one drill-down path. Entry 0 is tapped from the top list, and every later
        // entry must be a row on the screen opened by the entry before it. After the first step,
        // each code is one digit longer than the last, for example 011 then 0111.
        String[][] chains = {
                {"A", "01", "011", "0111", "01111"},
                {"0", "01", "011", "0111", "01111", "011110", "0111100", "01111000", "011110000", "0111100001"},
                {"2", "22", "221", "2211", "22111"}};
        // Spinner position used for the chain at the same index in chains.
        int[] klasifikasi = {0, 2, 5};
        for (int c = 0; c < chains.length; c++) {
            Activity screen = explore(klasifikasi[c], chains[c][0]);
            // Starts at 1 because explore already tapped entry 0. Before each tap the header must
            // still begin with Terdapat. After each tap the screen must be a detailEksplor showing
            // the tapped code, so a chain of n entries checks n-1 levels.
            for (int level = 1; level < chains[c].length; level++) {
                assertTrue(App.text(screen, R.id.textview).startsWith("Terdapat "));
                screen = App.tap(screen, R.id.listViewEksplor, "kode", chains[c][level]);
                assertEquals(detailEksplor.class, screen.getClass());
                assertEquals(chains[c][level], App.text(screen, R.id.tvKode));
            }
        }
    }

    @Test
    public void boundaryCaseOpensTheDetailOfAnotherCodeOfTheBusiness() {
        // Walks C, 10, 106 and 1063 under spinner position 0, then opens 10631, a code that has a
        // boundary case.
        Activity code = App.tap(App.tap(App.tap(explore(0, "C"), R.id.listViewEksplor, "kode", "10"),
                R.id.listViewEksplor, "kode", "106"), R.id.listViewEksplor, "kode", "1063");
        code = App.tap(code, R.id.listViewEksplor, "kode", "10631");
        App.click(code, R.id.tvKasusBatas);
        // The boundary-case label passes dataDigit 5, matching the five digits of 10631. peek
        // leaves the intent queued so that App.next can still open it.
        assertEquals("5", shadowOf(code).peekNextStartedActivity().getStringExtra("dataDigit"));
        Activity cases = App.next(code);
        // Exactly one business is linked to this code. Its boundary list holds two codes, and
        // 01121 among them opens the detail of a different code.
        assertEquals("Terdapat 1 usaha terkait, yaitu: ", App.text(cases, R.id.textview));
        Activity business = App.tap(cases, R.id.listViewUsaha, "nomor", "1");
        assertEquals(2, App.rows(business, R.id.listViewKasusBatas));
        Activity other = App.tap(business, R.id.listViewKasusBatas, "kode", "01121");
        assertEquals(detailEksplor.class, other.getClass());
        assertEquals("Pertanian Padi Hibrida", App.text(other, R.id.tvJenis));
        // Writes an extra boundary row for business 1 straight into the copied database file. Its
        // code 99999 has no classification entry, so when the list is reopened this row sits at
        // index 2, and tapping it must start nothing.
        SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("spk.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)
                .execSQL("INSERT INTO kasusbatas2015 (nomor, usaha, kode, kegiatan) VALUES ('1', 'Petani', '99999', 'Kode tanpa judul')");
        // The business screen is opened again from the same cases screen so that it reads the
        // inserted row.
        business = App.tap(cases, R.id.listViewUsaha, "nomor", "1");
        App.clickRow(business, R.id.listViewKasusBatas, 2);
        assertNull(shadowOf(business).getNextStartedActivity());

        // The same walk under spinner position 1 reaches 10711, whose single business also lists
        // two boundary codes.
        Activity kbli2009 = App.tap(App.tap(App.tap(explore(1, "C"), R.id.listViewEksplor, "kode", "10"),
                R.id.listViewEksplor, "kode", "107"), R.id.listViewEksplor, "kode", "1071");
        kbli2009 = App.tap(kbli2009, R.id.listViewEksplor, "kode", "10711");
        App.click(kbli2009, R.id.tvKasusBatas);
        Activity cases2009 = App.next(kbli2009);
        assertEquals(2, App.rows(App.tap(cases2009, R.id.listViewUsaha, "nomor", "1"), R.id.listViewKasusBatas));

        // A code without boundary cases still opens the cases screen, which then shows only the
        // message that none exist.
        Activity occupation = explore(5, "2");
        App.click(occupation, R.id.tvKasusBatas);
        assertEquals("Tidak ada kasus batas terkait dengan kode tersebut", App.text(App.next(occupation), R.id.textview));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sizedListsShowEveryRowWhole() {
        Activity level = App.tap(App.tap(explore(0, "A"), R.id.listViewEksplor, "kode", "01"), R.id.listViewEksplor, "kode", "011");
        App.assertRowsWhole(level, R.id.listViewEksplor);
        Activity code = App.tap(App.tap(level, R.id.listViewEksplor, "kode", "0112"), R.id.listViewEksplor, "kode", "01121");
        App.click(code, R.id.tvKasusBatas);
        Activity cases = App.next(code);
        App.assertRowsWhole(cases, R.id.listViewUsaha);
        App.assertRowsWhole(App.tap(cases, R.id.listViewUsaha, "nomor", "1"), R.id.listViewKasusBatas);
        // Position 1 with by position 2 and code 41012 supplies the correspondence lists measured
        // below.
        Activity jasa = correspondence(1, 2, "41012");
        for (int list : new int[]{R.id.lv_klasifikasi1, R.id.lv_klasifikasi2, R.id.lv_klasifikasi3, R.id.lv_klasifikasi4}) {
            App.assertRowsWhole(jasa, list);
        }
        Activity concordance = concordance(1, 0, "01120");
        App.assertRowsWhole(concordance, R.id.lv_klasifikasi1);
        App.assertRowsWhole(concordance, R.id.lv_klasifikasi2);
    }

    /**
     * Picks the source and target classifications by spinner position, types the code and presses
     * the button. When the input is rejected, the returned screen is the table itself, as the
     * overlong-code test shows.
     */
    private static Activity concordance(int source, int target, String code) {
        Activity table = App.start(tabelkesesuaian.class);
        App.select(table, R.id.klasifikasi1_sp, source);
        App.select(table, R.id.klasifikasi2_sp, target);
        return App.submit(table, R.id.kode_et, code, R.id.tabelkesesuaian_btn);
    }

    @Test
    public void everyConcordancePairFindsItsMatches() {
        // Each source and target pair is searched with the code at the same index in codes. Every
        // pair must show the typed code once in the first list and two matching codes in the
        // second, with the header announcing 2 matches.
        int[][] pairs = {{0, 0}, {1, 0}, {1, 1}, {1, 2}, {2, 0}, {3, 0}, {4, 0}, {5, 0}};
        String[] codes = {"10710", "01120", "01120", "10711", "01112", "2221", "2221", "0111"};
        for (int i = 0; i < pairs.length; i++) {
            Activity result = concordance(pairs[i][0], pairs[i][1], codes[i]);
            assertEquals(codes[i], 1, App.rows(result, R.id.lv_klasifikasi1));
            assertEquals(codes[i], 2, App.rows(result, R.id.lv_klasifikasi2));
            assertEquals("Ditemukan 2 kode yang bersesuaian, yaitu: ", App.text(result, R.id.hasil_tv));
        }
        // A row from either list opens its detail under its own classification, and the toolbar
        // title tells the two apart.
        Activity result = concordance(5, 0, "0111");
        Activity target = App.tap(result, R.id.lv_klasifikasi2, "kode", "01112");
        assertEquals("KBLI 2009", title(target));
        assertEquals("Pertanian Gandum", App.text(target, R.id.tvJenis));
        assertEquals("ISIC Rev.4", title(App.tap(result, R.id.lv_klasifikasi1, "kode", "0111")));
    }

    @Test
    public void concordanceWithoutMatchOrWithOverlongCode() {
        // A code with no entry gives the no-change message and an empty second list.
        Activity none = concordance(0, 0, "99999");
        assertEquals("Tidak ada perubahan kode pada kode tersebut", App.text(none, R.id.hasil_tv));
        assertEquals(0, App.rows(none, R.id.lv_klasifikasi2));

        // Position 3 asks for four-digit codes, so the five-digit 22111 leaves the table on screen
        // and only raises the toast asking for 4 digits.
        Activity table = concordance(3, 0, "22111");
        assertEquals(tabelkesesuaian.class, table.getClass());
        assertEquals("Masukkan 4 digit kode", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Same pattern as concordance. type is the first spinner, and by chooses which classification
     * the typed code is read as, judging by the length toasts tested below.
     */
    private static Activity correspondence(int type, int by, String code) {
        Activity search = App.start(korespondensi.class);
        App.select(search, R.id.klasifikasi_sp, type);
        App.select(search, R.id.klasifikasi1_sp, by);
        return App.submit(search, R.id.kode_et, code, R.id.korespondensi_btn);
    }

    @Test
    public void everyCorrespondenceDirectionPairsItsCodes() {
        // codes[type][by] is a valid code for each of the two type positions and four by
        // positions. expected holds the row counts of lists 2 to 4, indexed type * 4 + by, so type
        // 1 with by 2 reads entry 6, which is {2, 1, 1}.
        String[][] codes = {{"0111100001", "011110001", "01112", "1001190000"}, {"54111", "4100001", "41011", "4100"}};
        int[][] expected = {{2, 1, 2}, {2, 1, 1}, {2, 2, 2}, {2, 1, 1}, {2, 2, 1}, {2, 1, 1}, {2, 1, 1}, {2, 2, 2}};
        for (int type = 0; type < 2; type++) {
            for (int by = 0; by < 4; by++) {
                Activity result = correspondence(type, by, codes[type][by]);
                assertEquals(codes[type][by], 1, App.rows(result, R.id.lv_klasifikasi1));
                int[] lists = {App.rows(result, R.id.lv_klasifikasi2), App.rows(result, R.id.lv_klasifikasi3), App.rows(result, R.id.lv_klasifikasi4)};
                // The counts are compared as strings so that a failure shows all three at once,
                // labelled with the code.
                assertEquals(codes[type][by], java.util.Arrays.toString(expected[type * 4 + by]), java.util.Arrays.toString(lists));
            }
        }
    }

    @Test
    public void correspondenceListsOpenTheirDetails() {
        // Each list opens a detail titled with its own classification. A row of the third list
        // opens a detailEksplor screen.
        Activity barang = correspondence(0, 0, "0111100001");
        assertEquals("KBKI Barang", title(App.tap(barang, R.id.lv_klasifikasi1, "kode", "0111100001")));
        Activity kbli = App.tap(barang, R.id.lv_klasifikasi3, "kode", "01112");
        assertEquals(detailEksplor.class, kbli.getClass());
        assertEquals("KBLI 2009", title(kbli));

        Activity jasa = correspondence(1, 3, "4100");
        assertEquals("ISIC", title(App.tap(jasa, R.id.lv_klasifikasi1, "kode", "4100")));
        assertEquals("KKI 1998/1999", title(App.tap(jasa, R.id.lv_klasifikasi3, "kode", "4100002")));
        assertEquals("KBKI Jasa", title(App.tap(jasa, R.id.lv_klasifikasi2, "kode", "54112")));
        assertEquals("KBLI 2009", title(App.tap(jasa, R.id.lv_klasifikasi4, "kode", "41012")));
    }

    @Test
    public void correspondenceAsksForTheExactLength() {
        // Codes of the wrong length only raise a toast naming the required digits, 10 for position
        // 0 and 7 for position 1, and start nothing.
        Activity search = correspondence(0, 0, "01111");
        assertEquals("Masukkan 10 digit kode KBKI Barang", ShadowToast.getTextOfLatestToast());
        correspondence(1, 1, "41000011");
        assertEquals("Masukkan 7 digit kode KKI 1998", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // Recreating the activity, as a rotation would, must keep the text typed into kode_et.
        ActivityController<korespondensi> rotated = Robolectric.buildActivity(korespondensi.class).setup();
        App.type(rotated.get(), R.id.kode_et, "01111");
        rotated.recreate();
        assertEquals("01111", App.text(rotated.get(), R.id.kode_et));
    }
}
