/*
 * Reads every row of the bookmark table into one cursor that both feeds the list and answers taps,
 * so the cursor stays open for the screen's life. A tap takes kode, judul, klasifikasi and tabel
 * from that bookmark row. It then looks the code up in the named table for kategori, deskripsi and
 * digit, and passes all of them to detailEksplor.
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

/**
 * Lists the codes starred on a detail screen. A tap opens detailEksplor for the code, read again
 * from the table it was stored with.
 */
public class bookmark extends drawerActivity {
    SQLiteDatabase db;
    Cursor cursor;
    private DBhelper dBhelper = new DBhelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daftar);
        try {
            // Puts the bundled database in place first; a failure here is only logged, and the
            // helper still opens the database on the next line.
            dBhelper.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        db = dBhelper.getWritableDatabase();
        setDrawer("Bookmark");

        TextView hasil = (TextView) findViewById(R.id.hasil);
        ListView lv_bookmark = (ListView) findViewById(R.id.listViewHasil);
        cursor = db.rawQuery("SELECT * FROM bookmark", null);
        if (cursor.getCount() > 0) {
            hasil.setText("Terdapat " + cursor.getCount() + " bookmark, yaitu: ");
            // Each row shows klasifikasi, kode and judul; SimpleCursorAdapter needs the query to
            // return an _id column.
            lv_bookmark.setAdapter(new SimpleCursorAdapter(this, R.layout.list_tabel_kesesuaian, cursor,
                    new String[]{"klasifikasi", "kode", "judul"}, new int[]{R.id.tv_kategori, R.id.tv_kode, R.id.tv_jenis}));
        } else {
            hasil.setText("Belum ada bookmark");
        }
        lv_bookmark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                detailBookmark(position);
            }
        });
    }

    public void detailBookmark(int position) {
        // A list position equals a cursor row, because the adapter is built straight on this
        // cursor.
        cursor.moveToPosition(position);
        String kode = cursor.getString(cursor.getColumnIndex("kode"));
        String tabel = cursor.getString(cursor.getColumnIndex("tabel"));
        // The table name is joined into the SQL text, because placeholders bind only values; only
        // the first row with that kode is read.
        Cursor baris = db.rawQuery("SELECT * FROM " + tabel + " WHERE kode = ?", new String[]{kode});
        baris.moveToFirst();
        Intent intent = new Intent(this, detailEksplor.class);
        intent.putExtra("dataKategori", baris.getString(baris.getColumnIndex("kategori")));
        intent.putExtra("dataKode", kode);
        intent.putExtra("dataJudul", cursor.getString(cursor.getColumnIndex("judul")));
        intent.putExtra("dataDeskripsi", baris.getString(baris.getColumnIndex("deskripsi")));
        intent.putExtra("dataTabel", tabel);
        intent.putExtra("dataKlasifikasi", cursor.getString(cursor.getColumnIndex("klasifikasi")));
        intent.putExtra("dataDigit", baris.getString(baris.getColumnIndex("digit")));
        intent.putExtra("dataKeyword", "null");
        baris.close();
        startActivity(intent);
    }
}
