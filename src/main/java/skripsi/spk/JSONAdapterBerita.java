package skripsi.spk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the news items of the JSON array that berita hands to updateData: each row shows the
 * item's judul and keterangan.
 */
public class JSONAdapterBerita extends BaseAdapter {
    Context mContext;
    LayoutInflater mInflater;
    JSONArray mJsonArray;

    public JSONAdapterBerita(Context context, LayoutInflater inflater) {
        mContext = context;
        mInflater = inflater;
        mJsonArray = new JSONArray();
    }

    @Override
    public int getCount() {
        return mJsonArray.length();
    }

    @Override
    public JSONObject getItem(int position) {
        return mJsonArray.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_eksplor, parent, false);
        }
        JSONObject jsonObject = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_kategori)).setText(jsonObject.optString("judul", ""));
        ((TextView) convertView.findViewById(R.id.tv_jenis)).setText(jsonObject.optString("keterangan", ""));
        return convertView;
    }

    /**
     * Shows the given items; a missing "item" array (null) shows none.
     */
    public void updateData(JSONArray jsonArray) {
        mJsonArray = jsonArray != null ? jsonArray : new JSONArray();
        notifyDataSetChanged();
    }
}
