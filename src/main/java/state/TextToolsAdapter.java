package state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.za.profilephoto.framemaker.editorapp.R;

import app.adapters.TextOptionListener;
import app.adapters.TitledImageHolder;
import app.ui.BitmapTarget;

/**
 * The adapter of the text tools list in EditorContext: one row per tool, an icon and a title. A
 * tap opens that tool's panel through TextOptionListener mode 1, which reads callback and
 * clickable from here.
 */
public class TextToolsAdapter extends RecyclerView.Adapter<TitledImageHolder> {
    public final Context context;
    public final String[] titles;
    public final int[] icons;
    // The rows open nothing while this is false.
    public boolean clickable = true;
    // A DispatchCallback: first is the EditorContext, second the font list.
    public Object callback;

    public TextToolsAdapter(Context context, String[] titles, int[] icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public int getItemCount() {
        return this.titles.length;
    }

    @Override
    public TitledImageHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_row_text_tools, viewGroup, false);
        TitledImageHolder holder = new TitledImageHolder(inflate);
        holder.image = (ImageView) inflate.findViewById(R.id.iv_text_tool);
        holder.title = (TextView) inflate.findViewById(R.id.tv_text_tool);
        return holder;
    }

    @Override
    public void onBindViewHolder(TitledImageHolder holder, int position) {
        holder.title.setText(this.titles[position]);
        // BitmapTarget's kinds above 6 put the loaded drawable into holder.image.
        Glide.with(this.context).load(this.icons[position]).into(new BitmapTarget(this.context, 7, holder));
        holder.itemView.setOnClickListener(new TextOptionListener(this, holder, this.titles[position], 1));
    }
}
