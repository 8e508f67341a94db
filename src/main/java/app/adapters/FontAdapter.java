/*
 * Lists fonts stored under the assets folder data/fonts/. Each row shows the file name minus its
 * extension and a second text view rendered in that font. The typeface is loaded again from assets
 * on every bind. Each click goes to a ClickHandler built from the adapter, code 7 and the FontItem
 * itself.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import models.FontItem;
import app.snackbar.ClickHandler;
import com.renvilin.profilephotomaker.EditorPlugin.MagicZTextView;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.List;

public final class FontAdapter extends RecyclerView.Adapter<DualTextHolder>
{
    public final MagicZTextView magicTextView;
    public final List<FontItem> items;
    public final Context context;

    public FontAdapter(final FragmentActivity fragmentActivity, final List<FontItem> items, MagicZTextView magicTextView) {
        this.context = fragmentActivity;
        this.items = items;
        this.magicTextView = magicTextView;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public DualTextHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_row_fonts_fragments, viewGroup, false);
        final DualTextHolder dualTextHolder = new DualTextHolder(inflate);
        dualTextHolder.primaryText = (TextView)inflate.findViewById(R.id.tv_font);
        dualTextHolder.secondaryText = (TextView)inflate.findViewById(R.id.tv_text);
        return dualTextHolder;
    }

    @Override
    public void onBindViewHolder(final DualTextHolder dualTextHolder, int position) {
        final FontItem fontItem = this.items.get(position);
        // A null item returns before any text or click listener is set, so a recycled holder keeps
        // its earlier content and listener.
        if (fontItem == null) {
            return;
        }
        final String fileName = fontItem.fileName;
        // Display name is the file name without its four-character extension
        String displayName = fileName;
        if (fileName != null) {
            displayName = fileName;
            // Only the empty name is guarded here, so names are expected to be at least four
            // characters long. For example, "Roboto.ttf" (10 chars) becomes substring(0, 6), which
            // is "Roboto". A name of 1 to 3 characters would give a negative end index, and
            // substring would throw.
            if (fileName.length() > 0) {
                displayName = fileName.substring(0, fileName.length() - 4);
            }
        }
        dualTextHolder.primaryText.setText(displayName);
        // createFromAsset throws a RuntimeException if no asset exists at that path. The primary
        // text above has already been set by then.
        final Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "data/fonts/" + fontItem.fileName);
        dualTextHolder.secondaryText.setTypeface(typeface);
        dualTextHolder.itemView.setOnClickListener(new ClickHandler(this,7,fontItem));
    }
}
