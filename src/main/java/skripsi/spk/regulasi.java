/*
 * Lists the fixed regulation titles of listRegulasi under a heading, in the shared list layout
 * with the drawer.
 */
package skripsi.spk;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The legal basis of the statistical classifications.
 */
public class regulasi extends drawerActivity {
    /**
     * Each string becomes one row, in this order.
     */
    String[] listRegulasi = {
            "Undang-Undang Republik Indonesia Nomor 16 Tahun 1997 tentang Statistik",
            "Peraturan Kepala Badan Pusat Statistik tentang Klasifikasi Baku Lapangan Usaha Indonesia (KBLI) 2015"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daftar);
        // Must follow setContentView, because it looks up the toolbar and the drawer in that
        // layout.
        setDrawer("Regulasi");
        ((TextView) findViewById(R.id.hasil)).setText("Dasar hukum klasifikasi statistik:");
        ((ListView) findViewById(R.id.listViewHasil)).setAdapter(
                new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, listRegulasi));
    }
}
