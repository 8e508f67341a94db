/*
 * Grid adapter that turns each Bitmap in the list into a freshly inflated layout_gridview_item
 * cell. getView ignores the recycled view passed in, so each call inflates a new cell. A null
 * entry gives a cell with an empty image. The index label never shows, because showIndex is fixed
 * to false in the constructor.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvilin.profilephotomaker.Activities.InstaPreviewActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.List;

public final class PreviewGridAdapter extends ArrayAdapter {
    public final Context context;
    public final List items;
    public final boolean showIndex;

    public PreviewGridAdapter(InstaPreviewActivity activity, List list) {
        super(activity, R.layout.layout_gridview_item, list);
        this.context = activity;
        this.items = list;
        this.showIndex = false;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflaterAndroidSystem = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridRow = layoutInflaterAndroidSystem.inflate(R.layout.layout_gridview_item, null, true);
        ImageView imageView = gridRow.findViewById(R.id.imageView);
        TextView textView = gridRow.findViewById(R.id.tv_title);
        if (this.showIndex) {
            textView.setVisibility(View.VISIBLE);
            // The label counts down from the list size: with 5 items, position 0 shows "5" and
            // position 4 shows "1".
            textView.setText("" + (this.items.size() - position));
        }
        if (this.items.get(position) != null) {
            imageView.setImageBitmap((Bitmap) this.items.get(position));
        }
        return gridRow;
    }
}
