/*
 * Row holder with two text fields that the constructor leaves null; whoever creates it must assign
 * both views.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DualTextHolder extends RecyclerView.ViewHolder {
    public TextView primaryText;
    public TextView secondaryText;

    public DualTextHolder(View v) {
        super(v);
    }
}
