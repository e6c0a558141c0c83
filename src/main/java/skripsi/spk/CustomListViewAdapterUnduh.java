/*
 * Fills each row of a list with one RowItemUnduh. The adapter inflates the layout whose id it was
 * given, or reuses a recycled row, then sets the row's two images and its title from the item at
 * that position.
 */
package skripsi.spk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the publications of unduh, each row in the given layout (list_unduh).
 */
public class CustomListViewAdapterUnduh extends ArrayAdapter<RowItemUnduh> {
    private int resourceId;

    public CustomListViewAdapterUnduh(Context context, int resourceId, List<RowItemUnduh> items) {
        super(context, resourceId, items);
        this.resourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered; parent supplies the layout params,
            // and false keeps the ListView from attaching the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        }
        RowItemUnduh rowItem = getItem(position);
        ((ImageView) convertView.findViewById(R.id.img_pdf)).setImageResource(rowItem.getImageId());
        ((TextView) convertView.findViewById(R.id.tv_unduh)).setText(rowItem.getTitle());
        ((ImageView) convertView.findViewById(R.id.img_unduh)).setImageResource(rowItem.getDownloadId());
        return convertView;
    }
}
