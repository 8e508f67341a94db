/*
 * Mixes background images with a native ad in one RecyclerView. The constructor copies the
 * caller's list into items, and addAd rewrites both items and the caller's list (sourceItems) with
 * the ad placed before index insertPosition, then redraws. Row kind is read from items, while the
 * row count and background data come from sourceItems, so the two lists must keep the same length
 * and order. Background rows load through Glide and hand image clicks to a ClickHandler with code
 * 4, and ad rows pass the ad into a TemplateView.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.ArrayList;
import java.util.List;

import listeners.ItemClickCallback;
import app.main.callback.DispatchCallback;
import app.snackbar.ClickHandler;
import models.BackgroundItem;
import com.google.android.gms.ads.internal.util.client.AdLog;

public final class NativeAdAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The caller's own list, which addAd clears and refills, so the caller sees the inserted ad
     * too.
     */
    public final List sourceItems;
    public final ArrayList items;
    /**
     * Index in the pre-insert list that the ad is placed in front of.
     */
    public final int insertPosition;
    public final ItemClickCallback listener;
    /**
     * Set while binding an ad row from its media aspect ratio; in this class it is read only by
     * the log line.
     */
    public int type;

    @SuppressLint({"NotifyDataSetChanged"})
    public NativeAdAdapter(MainActivity activity, ArrayList list, int insertPosition, DispatchCallback dispatchCallback) {
        this.type = 0;
        this.items = new ArrayList();
        this.context = activity;
        this.sourceItems = list;
        this.insertPosition = insertPosition;
        this.listener = dispatchCallback;
        // items is a separate list; addAd puts the ad into both, so rows and clicks stay in step.
        this.items.addAll(list);
    }

    // Inserts the ad in front of the item at insertPosition
    @SuppressLint({"NotifyDataSetChanged"})
    public final void addAd(NativeAd ad) {
        // With no items, no ad is added and nothing is redrawn.
        if (this.items.size() == 0) {
            return;
        }
        // Builds a fresh list so inserting does not shift indices mid-loop; for example [A, B, C]
        // with insertPosition 1 becomes [A, ad, B, C]. If insertPosition is negative or not below
        // the size, the ad is never added but both lists are still rewritten; a second call
        // inserts another ad before whatever now sits at that index.
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (i < this.items.size()) {
            if (this.insertPosition == i) {
                arrayList.add(ad);
            }
            arrayList.add(this.items.get(i));
            i++;
        }
        this.items.clear();
        this.items.addAll(arrayList);
        // Clearing is only possible because arrayList is a separate list; sourceItems is then
        // refilled in the same order as items.
        this.sourceItems.clear();
        this.sourceItems.addAll(arrayList);
        System.out.println("yyyyyyyyyyyyyyyyyy999--=" + this.items.size());
        // A full refresh is used because every row after insertPosition moves down by one.
        notifyDataSetChanged();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 0) {
            SelectImageHolder selectImageViewHolder = (SelectImageHolder) holder;
            // Background data comes from sourceItems while the view type came from items, which is
            // why both must match index for index.
            BackgroundItem bgItem = (BackgroundItem) this.sourceItems.get(position);
            if (bgItem != null) {
                ((RequestBuilder) Glide.with(this.context).asBitmap().encodeQuality(75)).load(bgItem.path).into(selectImageViewHolder.image);
                // The click handler goes on the image view, not the whole row, and carries code 4.
                ClickHandler clickHandler = new ClickHandler(this, 4, selectImageViewHolder);
                selectImageViewHolder.image.setOnClickListener(clickHandler);
                return;
            }
            return;
        }
        Object item = this.items.get(position);
        NativeAd nativeAd = (NativeAd) item;
        // A ratio of 0.75 gives type 1 and 1.0 gives type 0; with no media the type is 0. If
        // getAspectRatio throws RemoteException, ratio stays 0, which is below 0.9 and so gives
        // type 1.
        if (nativeAd.getMediaContent() != null) {
            MediaContent mediaContent = nativeAd.getMediaContent();
            float ratio = 0;
            try {
                ratio = mediaContent.delegate.getAspectRatio();
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
            if (ratio < 0.9) {
                this.type = 1;
            } else {
                this.type = 0;
            }
        } else {
            this.type = 0;
        }
        NativeAdHolder nativeAdHolder = (NativeAdHolder) holder;
        System.out.println("vvvvvvvvvvvvvvvvvvvvvvvtypeAds1-=" + this.type);
        // The null check skips binding when the inflated layout had no ad_template_sm view.
        TemplateView templateView = nativeAdHolder.template;
        if (templateView != null) {
            templateView.setNativeAd(nativeAd);
        }
    }

    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // View type 0 means an ad row, matching getItemViewType; every other type inflates the
        // background row.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_native_ad_template, parent, false);
            NativeAdHolder hold = new NativeAdHolder(view);
            TemplateView template = view.findViewById(R.id.ad_template_sm);
            hold.template = template;

            // The style is built with no options set before it is applied to the template.
            NativeTemplateStyle.Builder stylesBuilder = new NativeTemplateStyle.Builder();
            new ColorDrawable(Color.parseColor("#e6e6e6"));
            template.setStyles(stylesBuilder.build());
            return hold;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_select_images, parent, false);
            SelectImageHolder photoHolder = new SelectImageHolder(view);
            photoHolder.image = view.findViewById(R.id.imageView_gridview_row);
            photoHolder.transparentIcon = view.findViewById(R.id.iv_trp);
            return photoHolder;
        }
    }

    /**
     * The count comes from sourceItems, which holds the inserted ad as well.
     */
    public final int getItemCount() {
        return this.sourceItems.size();
    }

    /**
     * Ids are just positions, so they change whenever addAd shifts rows.
     */
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Anything that is not a NativeAd is treated as a background row.
     */
    public final int getItemViewType(int position) {
        if (!(this.items.get(position) instanceof NativeAd)) {
            return 1;
        }
        return 0;
    }
}
