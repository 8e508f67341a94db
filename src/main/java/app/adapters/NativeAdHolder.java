package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Row that shows a native ad in its template view. NativeAdAdapter assigns template.
 */
public final class NativeAdHolder extends RecyclerView.ViewHolder {
    public TemplateView template;

    public NativeAdHolder(View v) {
        super(v);
    }
}
