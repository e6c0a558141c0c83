/*
 * Shows a fixed description of the app in the shared list layout, below a toolbar titled Tentang.
 */
package skripsi.spk;

import android.os.Bundle;
import android.widget.TextView;

/**
 * What the app does and where its classifications come from.
 */
public class about extends drawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daftar);
        // setDrawer must follow setContentView, because it looks up the toolbar and the drawer in
        // the inflated layout.
        setDrawer("Tentang");
        ((TextView) findViewById(R.id.hasil)).setText("Sistem Pencarian Kode Klasifikasi (SPK) Android mencari kode klasifikasi "
                + "statistik (KBLI, KBKI, KBJI, ISIC, KKI dan HS) berdasarkan deskripsi maupun kode, menelusuri tabel kesesuaian "
                + "dan korespondensi antarklasifikasi, menampilkan berita, serta mengunduh publikasi klasifikasi.\n\n"
                + "Seluruh klasifikasi bersumber dari Badan Pusat Statistik (BPS).");
    }
}
