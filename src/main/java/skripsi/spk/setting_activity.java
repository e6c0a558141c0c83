/*
 * Lets the user pick a theme colour from a list and back up the database with a button. A pick
 * stores the colour under intWarna, where setDrawer reads it on every screen created later. The
 * pick also recolours this screen's toolbar and button at once. Screens already open keep their
 * old colour.
 */
package skripsi.spk;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Settings: the theme colour that every screen reads from "intWarna", and a backup of the
 * database to external storage.
 */
public class setting_activity extends drawerActivity {
    /**
     * namaWarna and kodeWarna are parallel: the name at a position pairs with the hex code at the
     * same position, so both need the same length and order.
     */
    String[] namaWarna = {"Biru", "Hijau", "Merah", "Ungu", "Oranye", "Abu-abu"};
    String[] kodeWarna = {"#2196f3", "#4caf50", "#f44336", "#9c27b0", "#ff9800", "#607d8b"};
    private Button backup_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        setDrawer("Pengaturan");

        backup_btn = (Button) findViewById(R.id.backup_btn);
        backup_btn.setBackgroundColor(warnaTema);
        backup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new imporDB(setting_activity.this).backupDB();
            }
        });

        ((TextView) findViewById(R.id.hasil)).setText("Warna tema:");
        ListView lv_warna = (ListView) findViewById(R.id.listViewHasil);
        lv_warna.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, namaWarna));
        lv_warna.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For position 1, Hijau, this parses #4caf50 and stores that int.
                warnaTema = Color.parseColor(kodeWarna[position]);
                new setting(setting_activity.this).setIntSetting("intWarna", warnaTema);
                toolbar.setBackgroundColor(warnaTema);
                backup_btn.setBackgroundColor(warnaTema);
                Toast.makeText(getApplicationContext(), "Warna tema " + namaWarna[position] + " disimpan", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
