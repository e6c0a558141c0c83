/*
 * Shows search results for the keyword and table handed over in the intent, using the query that
 * cari builds. The cursor from cari backs the list and also answers taps, so it stays open. Each
 * tap sends that row's fields, plus the table, classification and keyword, on to detail.
 * Subclasses replace only cari to change how rows are found, and keep the list and the tap
 * handling.
 */
package skripsi.spk;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Results of deskripsikode: the rows of dataTabel that match the keyword, in the categories that
 * dataSql finds. A tap opens detail for the row.
 */
public class hasilpencarian extends drawerActivity {
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * The intent's extras, read once in onCreate before cari uses them.
     */
    String msg_klasifikasi, msg_sql, msg_keyword, msg_tabel;
    private DBhelper dBhelper = new DBhelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daftar);
        try {
            dBhelper.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        db = dBhelper.getWritableDatabase();

        Intent identifikasi = getIntent();
        msg_klasifikasi = identifikasi.getStringExtra("dataKlasifikasi");
        msg_sql = identifikasi.getStringExtra("dataSql");
        msg_keyword = identifikasi.getStringExtra("dataKeyword");
        msg_tabel = identifikasi.getStringExtra("dataTabel");
        setDrawer(msg_klasifikasi);

        TextView hasil = (TextView) findViewById(R.id.hasil);
        ListView lv_hasil = (ListView) findViewById(R.id.listViewHasil);
        // A failing query leaves cursor null, and the check below then shows the no-result text.
        try {
            cursor = cari();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null && cursor.getCount() > 0) {
            hasil.setText("Ditemukan " + cursor.getCount() + " kode untuk \"" + msg_keyword + "\", yaitu: ");
            lv_hasil.setAdapter(new SimpleCursorAdapter(this, R.layout.list_eksplor, cursor,
                    new String[]{"kode", "judul"}, new int[]{R.id.tv_kategori, R.id.tv_jenis}));
        } else {
            hasil.setText("Tidak ditemukan kode untuk \"" + msg_keyword + "\"");
        }
        lv_hasil.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                detail(position);
            }
        });
    }

    /**
     * dataSql ends in MATCH and, with the keyword as its argument, gives the categories that hold
     * hits; the matching rows of those categories are listed.
     */
    protected Cursor cari() {
        // Appending the placeholder relies on dataSql ending right where its single argument goes;
        // the keyword is bound there.
        Cursor kategori = db.rawQuery(msg_sql + "?", new String[]{msg_keyword});
        List<String> args = new ArrayList<String>();
        args.add(msg_keyword);
        // Builds one placeholder per category; for categories A and B the text becomes "?, ?" and
        // args becomes keyword, A, B, matching the MATCH placeholder followed by the two in the
        // list.
        String daftarKategori = "";
        while (kategori.moveToNext()) {
            daftarKategori += daftarKategori.isEmpty() ? "?" : ", ?";
            args.add(kategori.getString(0));
        }
        kategori.close();
        // The table name is part of the SQL text, while the keyword and each category are bound in
        // order; when no category is found the IN list is empty and no row matches.
        return db.rawQuery("SELECT * FROM " + msg_tabel + " WHERE " + msg_tabel + " MATCH ? AND kategori IN (" + daftarKategori + ") ORDER BY kode",
                args.toArray(new String[0]));
    }

    public void detail(int position) {
        // Positions map straight onto cursor rows, because the adapter wraps this cursor.
        cursor.moveToPosition(position);
        Intent intent = new Intent(this, detail.class);
        intent.putExtra("dataKategori", cursor.getString(cursor.getColumnIndex("kategori")));
        intent.putExtra("dataKode", cursor.getString(cursor.getColumnIndex("kode")));
        intent.putExtra("dataJudul", cursor.getString(cursor.getColumnIndex("judul")));
        intent.putExtra("dataDeskripsi", cursor.getString(cursor.getColumnIndex("deskripsi")));
        intent.putExtra("dataDigit", cursor.getString(cursor.getColumnIndex("digit")));
        // Table, classification and keyword come from the intent and not from the row, so detail
        // learns where the row came from.
        intent.putExtra("dataTabel", msg_tabel);
        intent.putExtra("dataKlasifikasi", msg_klasifikasi);
        intent.putExtra("dataKeyword", msg_keyword);
        startActivity(intent);
    }
}
