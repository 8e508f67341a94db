/*
 * Routes clicks from the editor's lists, dialogs and purchase button to one of nine handlers,
 * chosen by an integer mode fixed at construction. The three Object fields are read as different
 * types in each mode. List handlers update the owning adapter's selection and then redraw it. The
 * text-tool handler builds bottom-anchored option dialogs whose controls act on the editor's
 * selected text view, and the color handlers apply a swatch or open a color picker popup. The
 * purchase handler checks the first SKU, builds billing flow parameters and an extras bundle,
 * waits up to five seconds for a buy intent and starts the proxy billing activity on success.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.n1_2;
import com.google.android.gms.internal.play_billing.s_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvilin.profilephotomaker.EditorPlugin.MagicZTextView;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import app.adjust.EditorContext;
import state.AdsState;
import app.callbacks.AsyncLoadRunnable;
import app.callbacks.ColorCheckedListener;
import app.callbacks.DismissClickListener;
import app.callbacks.ShadowSeekBarListener;
import app.callbacks.TextSeekBarListener;
import app.callbacks.TextStyleClickListener;
import app.callbacks.TextColorDialogLoader;
import app.callbacks.TextToolbarClickListener;
import dialogs.OptionDialog;
import app.main.callback.DispatchCallback;
import editor.EditorController;
import editor.ViewType;
import editor.TextTarget;
import models.BackgroundItem;
import models.ColorItem;
import models.FrameItem;
import models.SavedItem;
import state.TextToolsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import top.defaults.colorpicker.ColorPickerPopup;
import top.defaults.colorpicker.ColorPickerView;

/**
 * All four fields are final and set once in the constructor. Apart from what the handlers write
 * into adapters, views and dialogs, nothing is kept between clicks, so one instance can fire any
 * number of times.
 */
public final class TextOptionListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 frame row, 1 text tool row, 2 background row, 3 text-color swatch, 4
     * stroke/shadow/neon swatch, 5 saved-image checkbox, 6 flip, 7 purchase, 8 dialog button. Any
     * other value, including negatives, means a color was chosen in a picker popup.
     */
    public final int mode;
    /**
     * The object acted on: FrameListAdapter for modes 0 and 2, TextToolsAdapter for 1,
     * ColorAdapter for 3, EffectListAdapter for 4, SavedImagesAdapter for 5, ViewType for 6,
     * MainActivity for 7, Dialog for 8 and ColorPickerPopup otherwise.
     */
    public final Object target;
    /**
     * The row's view holder in the list modes, the ImageView to mirror in mode 6, the launching
     * Activity in mode 7, an Intent that may be null in mode 8, and a picker observer that may be
     * null otherwise.
     */
    public final Object holder;
    /**
     * Per mode: FrameItem, ignored, BackgroundItem, ColorItem, ColorItem, SavedItem, the item View
     * to mirror, the SKU details list, the Activity that starts the intent, and the
     * ColorPickerView whose color is read. Mode 1 never reads this field.
     */
    public final Object data;

    /**
     * Nothing is checked here. The casts happen in each handler on every click, so a mode paired
     * with objects of the wrong types fails only when the view is clicked, with a
     * ClassCastException.
     */
    public TextOptionListener(Object target, Object holder, Object data, int mode) {
        this.mode = mode;
        this.target = target;
        this.holder = holder;
        this.data = data;
    }


    @Override
    public final void onClick(View v) {
        // Each case returns straight away, so no handler falls through into the next. The default
        // branch catches every mode outside 0 to 8.
        switch (this.mode) {
            case 0:
                onFrameClick(v);
                return;
            case 1:
                openTextDialog();
                return;
            case 2:
                onBackgroundClick(v);
                return;
            case 3:
                onColorOptionClick(v);
                return;
            case 4:
                onColorPickerClick(v);
                return;
            case 5:
                onSelectClick(v);
                return;
            case 6:
                onFlipClick(v);
                return;
            case 7:
                onPurchaseClick(v);
                return;
            case 8:
                onDialogClick(v);
                return;
            default:
                onColorChosen(v);
        }
    }

    /**
     * Notifies the adapter's listener on every click, even for locked items and in any adapter
     * mode. The highlighted row moves only when the adapter is in mode 2 and the item is unlocked.
     */
    private void onFrameClick(View view) {
        FrameViewHolder frameViewHolder = (FrameViewHolder) this.holder;
        FrameItem frameItem = (FrameItem) this.data;
        FrameListAdapter adapter = (FrameListAdapter) this.target;
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a holder that is not bound,
        // and that value is passed to the listener unchanged.
        int pos = frameViewHolder.getAdapterPosition();
        adapter.listener.onItemClick(pos);
        if (adapter.mode == 2 && !frameItem.locked) {
            adapter.selectedPosition = frameViewHolder.getAdapterPosition();
            // Rebinding every row is what clears the old highlight. Updating only the clicked row
            // would leave the previously selected row drawn as selected.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Background rows use the same FrameListAdapter type as frame rows, but their selection rule
     * is the one in mBackgroundClick.
     */
    private void onBackgroundClick(View view) {
        BackgroundHolder mHolder = (BackgroundHolder) this.holder;
        BackgroundItem mItem = (BackgroundItem) this.data;
        FrameListAdapter adapter = (FrameListAdapter) this.target;
        mBackgroundClick(mHolder, mItem, adapter);
    }

    /**
     * Two overloads share the name mColorClick and are picked by the adapter's static type. This
     * one takes ColorAdapter and sets the text fill color; the mode 4 handler takes
     * EffectListAdapter and sets stroke, shadow or neon.
     */
    private void onColorOptionClick(View view) {
        ColorViewHolder mHolder = (ColorViewHolder) this.holder;
        ColorItem mItem = (ColorItem) this.data;
        ColorAdapter adapter = (ColorAdapter) this.target;
        mColorClick(mHolder, mItem, adapter, view);
    }

    private void onColorPickerClick(View view) {
        ColorViewHolder mHolder = (ColorViewHolder) this.holder;
        ColorItem mItem = (ColorItem) this.data;
        EffectListAdapter adapter = (EffectListAdapter) this.target;
        mColorClick(mHolder, mItem, adapter, view);
    }

    private void onSelectClick(View view) {
        SavedItem mItem = (SavedItem) this.data;
        SavedImageHolder mHolder = (SavedImageHolder) this.holder;

        SavedImagesAdapter adapter = (SavedImagesAdapter) this.target;
        // A CheckBox toggles before its click listener runs, so isChecked already holds the state
        // the user just chose.
        boolean checked = mHolder.checkBox.isChecked();
        CheckBox selectAll = adapter.selectAllCheck;
        if (checked) {
            //! All items selected
            if (++adapter.selectedCount == adapter.items.size()) {
                selectAll.setChecked(true);
            }
            mItem.selected = true;
        } else {
            // The count is never bounds-checked. It stays correct only while each uncheck matches
            // an earlier check counted by this handler.
            adapter.selectedCount--;
            mItem.selected = false;
            // Unchecking any single item always clears select-all, whatever the count was before.
            selectAll.setChecked(false);
        }
        // The label is refreshed on both paths; with 2 of 5 checked it reads "Selected 2".
        selectAll.setText("Selected " + adapter.selectedCount);
    }

    /**
     * ViewType ordinal 1 mirrors the item view. Ordinals 2, 3 and 4 mirror the ImageView. Any
     * other ordinal does nothing.
     */
    private void onFlipClick(View view) {
        // In this mode the holder field carries the ImageView and the data field carries the whole
        // item View.
        ImageView flipImage = (ImageView) this.holder;
        View myItem = (View) this.data;

        ViewType dir = (ViewType) this.target;
        int ordinal = dir.ordinal();
        //! Mirror the view horizontally
        if (ordinal != 1) {
            if (ordinal == 2 || ordinal == 3 || ordinal == 4) {
                // The rotation is read once, before either write, so both tests compare the old
                // value. From 0 the first test sets 180 and the second still sees 0 and does not
                // undo it. A value such as 90 matches neither test and stays as it is.
                float rotationY = flipImage.getRotationY();
                if (rotationY == 0.0f) {
                    flipImage.setRotationY(180.0f);
                }
                if (rotationY == 180.0f) {
                    flipImage.setRotationY(0.0f);
                }
            }
        } else {
            // Same toggle as the ImageView branch, applied to the whole item view, so its children
            // are mirrored with it.
            float rotationY = myItem.getRotationY();
            if (rotationY == 0.0f) {
                myItem.setRotationY(180.0f);
            }
            if (rotationY == 180.0f) {
                myItem.setRotationY(0.0f);
            }
        }
    }

    /**
     * Only the first SkuDetails in the list is purchased. A null list, an empty list or a null
     * first entry just shows a toast.
     */
    private void onPurchaseClick(View view) {
        MainActivity mainActivity = (MainActivity) this.target;
        Activity activity = (Activity) this.holder;
        List skuDetailsList = (List) this.data;

        if (skuDetailsList != null && !skuDetailsList.isEmpty() && skuDetailsList.get(0) != null) {
            // The full-screen-ad flag is cleared before the billing flow is built, and stays
            // cleared on every later path, including failures.
            AdsState.isFullScreenAdShowing = false;
            SkuDetails skuDetails = (SkuDetails) skuDetailsList.get(0);

            //! Build the billing flow parameters
            ArrayList<SkuDetails> details = new ArrayList<>();
            // Wrapping the single SKU in a list lets the same checks run that apply to multi-item
            // purchases. One non-null entry passes both the empty and the null check.
            details.add(skuDetails);
            boolean hasDetails = !details.isEmpty();
            if (!hasDetails) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (details.contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            // With more than one entry, every SKU must share the first one's type unless either
            // side is "play_pass_subs". For example, "inapp" followed by "subs" throws. The loop
            // starts at index 0, so the first entry is also compared with itself, which always
            // passes.
            if (details.size() > 1) {
                SkuDetails first = details.get(0);
                String type = first.getType();
                int size = details.size();
                for (int i = 0; i < size; i++) {
                    SkuDetails other = details.get(i);
                    if (!type.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                            && !type.equals(other.getType())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                // Package names are compared by the same rule: a mismatch throws unless one of the
                // two SKUs is of type "play_pass_subs".
                String packageName = first.b.optString("packageName");
                int count = details.size();
                for (int i = 0; i < count; i++) {
                    SkuDetails other = details.get(i);
                    if (!type.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                            && !packageName.equals(other.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            m3.e_2 flowParams = new m3.e_2(0);
            // Set to true when the first SKU's JSON carries a non-empty packageName. That makes
            // the extra-params support check further down apply to this purchase.
            flowParams.d = hasDetails && !details.get(0).b.optString("packageName").isEmpty();
            flowParams.b = null;
            flowParams.c = null;
            boolean hasOldSku = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
            boolean hasExternalId = !TextUtils.isEmpty(null);
            if (hasOldSku && hasExternalId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // Token and transaction id are null and the mode is 0, so prorationMode,
            // oldSkuPurchaseToken and originalExternalTransactionId are all left out of the
            // extras.
            m3.d_2 updateParams = new m3.d_2(0);
            updateParams.b = null;
            updateParams.d = 0;
            updateParams.c = null;
            flowParams.f = updateParams;
            // Holds its own copy of the details list, so the flow parameters do not depend on the
            // local list afterwards.
            flowParams.h = new ArrayList<>(details);
            flowParams.e = false;
            flowParams.g = com.google.android.gms.internal.play_billing.j_2.g;

            //! Launch the billing flow
            m3.a_2 billingClient = mainActivity.billingClient;
            // Without both nested client fields set, no launch is attempted and the method ends at
            // the final client call below.
            if (billingClient.d != null && billingClient.d.d != null) {
                // If the client's a() check fails, the result is handed to g with code 2 and then
                // to c, and nothing is launched. Every later failure follows the same g-then-c
                // pattern with its own code.
                if (!billingClient.a()) {
                    m3.f_2 result = m3.l_2.j;
                    billingClient.g(m3.j_2.a(2, 2, result));
                    billingClient.c(result);
                    return;
                }
                ArrayList<SkuDetails> skuList = new ArrayList<>();
                skuList.addAll((ArrayList<SkuDetails>) flowParams.h);
                com.google.android.gms.internal.play_billing.f_2 productList = (com.google.android.gms.internal.play_billing.f_2) flowParams.g;
                Iterator<SkuDetails> skuIterator = skuList.iterator();
                // skuList was copied from a one-element list, so firstSku is non-null here and its
                // productId and type are read without a check.
                SkuDetails firstSku = skuIterator.hasNext() ? skuIterator.next() : null;
                Iterator productIterator = productList.iterator();
                n1_2.s(productIterator.hasNext() ? productIterator.next() : null);
                String productId = firstSku.b.optString("productId");
                String skuType = firstSku.getType();
                // A "subs" SKU needs the client's i flag. Without it the flow stops with code 9,
                // after logging that subscriptions are unsupported.
                if (skuType.equals("subs") && !billingClient.i) {
                    s_2.e("BillingClient", "Current client doesn't support subscriptions.");
                    m3.f_2 result = m3.l_2.l;
                    billingClient.g(m3.j_2.a(9, 2, result));
                    billingClient.c(result);
                    return;
                }
                // If any extra parameter is set, the client's k flag is required. Here
                // flowParams.d is true whenever the SKU has a package name, so such a SKU on a
                // client without k stops with code 18.
                if ((flowParams.b != null || flowParams.c != null || ((m3.d_2) flowParams.f).c != null
                        || ((m3.d_2) flowParams.f).d != 0 || flowParams.d || flowParams.e) && !billingClient.k) {
                    s_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                    m3.f_2 result = m3.l_2.f;
                    billingClient.g(m3.j_2.a(18, 2, result));
                    billingClient.c(result);
                    return;
                }
                // More than one SKU needs the client's p flag (code 19); a non-empty product list
                // needs its q flag (code 20).
                if (skuList.size() > 1 && !billingClient.p) {
                    s_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                    m3.f_2 result = m3.l_2.m;
                    billingClient.g(m3.j_2.a(19, 2, result));
                    billingClient.c(result);
                    return;
                }
                if (!productList.isEmpty() && !billingClient.q) {
                    s_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    m3.f_2 result = m3.l_2.o;
                    billingClient.g(m3.j_2.a(20, 2, result));
                    billingClient.c(result);
                    return;
                }

                Future future;
                // Used in the error code only when the future returns a null bundle: 78 for the
                // extras-bundle path and 80 for the simple path.
                int failureCode;
                // With k set, the request carries a Bundle of extras and a request version.
                // Otherwise it sends only the product id and SKU type.
                if (billingClient.k) {
                    boolean pendingPurchases = billingClient.l;
                    boolean pendingSubscriptions = billingClient.r;
                    m3.g_2 pendingParams = billingClient.t;
                    boolean pendingOneTime = pendingParams.a;
                    boolean pendingPrepaid = pendingParams.b;
                    boolean alternativeBilling = billingClient.u;
                    String libraryVersion = billingClient.b;

                    Bundle extras = new Bundle();
                    // The library version string is always sent. Every other key is added only
                    // when its value is present, so an absent key and an empty value mean the same
                    // to the receiver.
                    extras.putString("playBillingLibraryVersion", libraryVersion);
                    m3.d_2 subscriptionParams = (m3.d_2) flowParams.f;
                    if (subscriptionParams.d != 0) {
                        extras.putInt("prorationMode", subscriptionParams.d);
                    }
                    if (!TextUtils.isEmpty(flowParams.a())) {
                        extras.putString("accountId", flowParams.a());
                    }
                    if (!TextUtils.isEmpty(flowParams.c)) {
                        extras.putString("obfuscatedProfileId", flowParams.c);
                    }
                    if (flowParams.e) {
                        extras.putBoolean("isOfferPersonalizedByDeveloper", true);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extras.putStringArrayList("skusToReplace",
                                new ArrayList<>(Arrays.asList(new String[]{null})));
                    }
                    if (!TextUtils.isEmpty(((m3.d_2) flowParams.f).b)) {
                        extras.putString("oldSkuPurchaseToken", ((m3.d_2) flowParams.f).b);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extras.putString("oldSkuPurchaseId", null);
                    }
                    if (!TextUtils.isEmpty(((m3.d_2) flowParams.f).c)) {
                        extras.putString("originalExternalTransactionId", ((m3.d_2) flowParams.f).c);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extras.putString("paymentsPurchaseParams", null);
                    }
                    // Each pending-purchase flag is sent only when the client setting and the
                    // matching parameter flag are both true. If either is false, the key is left
                    // out entirely.
                    if (pendingPurchases && pendingOneTime) {
                        extras.putBoolean("enablePendingPurchases", true);
                    }
                    if (pendingSubscriptions && pendingPrepaid) {
                        extras.putBoolean("enablePendingPurchaseForSubscriptions", true);
                    }
                    if (alternativeBilling) {
                        extras.putBoolean("enableAlternativeBilling", true);
                    }

                    // The loop builds parallel lists with one entry per SKU, empty strings
                    // included, so index i in each list refers to the same SKU. Only the
                    // details-token list skips empty values.
                    if (!skuList.isEmpty()) {
                        ArrayList<String> detailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> offerIds = new ArrayList<>();
                        ArrayList<Integer> offerTypes = new ArrayList<>();
                        ArrayList<String> serializedDocIds = new ArrayList<>();
                        boolean hasOfferIdToken = false;
                        boolean hasOfferId = false;
                        boolean hasOfferType = false;
                        boolean hasDocId = false;
                        for (SkuDetails sku : skuList) {
                            if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                detailsTokens.add(sku.b.optString("skuDetailsToken"));
                            }
                            String offerIdToken = sku.b.optString("offerIdToken");
                            // Falls back to the snake_case key when the camelCase key is absent or
                            // empty; an empty result is still added to keep the indices aligned.
                            if (offerIdToken.isEmpty()) {
                                offerIdToken = sku.b.optString("offer_id_token");
                            }
                            String offerId = sku.b.optString("offer_id");
                            int offerType = sku.b.optInt("offer_type");
                            String docId = sku.b.optString("serializedDocid");
                            offerIdTokens.add(offerIdToken);
                            // The flags OR together across SKUs, so one non-empty value anywhere
                            // causes the whole list to be sent.
                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                            offerIds.add(offerId);
                            hasOfferId |= !TextUtils.isEmpty(offerId);
                            offerTypes.add(Integer.valueOf(offerType));
                            hasOfferType |= offerType != 0;
                            hasDocId |= !TextUtils.isEmpty(docId);
                            serializedDocIds.add(docId);
                        }
                        if (!detailsTokens.isEmpty()) {
                            extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                        }
                        // For example, with two SKUs where only the first has offer_id "x",
                        // SKU_OFFER_ID_LIST is sent as ["x", ""]. With neither having an offer_id,
                        // the key is left out.
                        if (hasOfferIdToken) {
                            extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }
                        if (hasOfferId) {
                            extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                        }
                        if (hasOfferType) {
                            extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                        }
                        if (hasDocId) {
                            extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        // The first SKU travels separately as productId. Only entries from index 1
                        // onward go into additionalSkus and additionalSkuTypes, so a three-SKU
                        // purchase sends two of each.
                        if (skuList.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                            for (int i = 1; i < skuList.size(); i++) {
                                additionalSkus.add(skuList.get(i).b.optString("productId"));
                                additionalSkuTypes.add(skuList.get(i).getType());
                            }
                            extras.putStringArrayList("additionalSkus", additionalSkus);
                            extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                    } else {
                        ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                        ArrayList<String> detailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> serializedDocIds = new ArrayList<>();
                        if (productList.size() > 0) {
                            n1_2.s(productList.get(0));
                            throw null;
                        }
                        extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        if (!detailsTokens.isEmpty()) {
                            extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                        }
                        if (!serializedDocIds.isEmpty()) {
                            extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        if (!additionalSkus.isEmpty()) {
                            extras.putStringArrayList("additionalSkus", additionalSkus);
                            extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                    }

                    // An offer-id-token list needs the client's n flag; without it the flow stops
                    // with code 21 before any request is made.
                    if (extras.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.n) {
                        m3.f_2 result = m3.l_2.n;
                        billingClient.g(m3.j_2.a(21, 2, result));
                        billingClient.c(result);
                        return;
                    }
                    boolean hasPackageName;
                    // hasPackageName feeds the request-version choice below, in addition to the
                    // skuPackageName extra.
                    if (!TextUtils.isEmpty(firstSku.b.optString("packageName"))) {
                        extras.putString("skuPackageName", firstSku.b.optString("packageName"));
                        hasPackageName = true;
                    } else {
                        hasPackageName = false;
                    }
                    if (!TextUtils.isEmpty(null)) {
                        extras.putString("accountName", null);
                    }
                    // The proxy package is read from the launching activity's own intent. A null
                    // intent is only logged and the flow goes on without proxy keys.
                    Intent intent = activity.getIntent();
                    if (intent == null) {
                        s_2.e("BillingClient", "Activity's intent is null.");
                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                        String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                        extras.putString("proxyPackage", proxyPackage);
                        try {
                            extras.putString("proxyPackageVersion",
                                    billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                            extras.putString("proxyPackageVersion", "package not found");
                        }
                    }
                    // The first matching rule wins. With q set and a non-empty product list the
                    // version is 17. Otherwise o set plus a package name gives 15, then l set
                    // gives 9, else 6. For example, o and l both set but no package name gives 9.
                    int requestVersion = billingClient.q && !productList.isEmpty() ? 17
                            : billingClient.o && hasPackageName ? 15 : billingClient.l ? 9 : 6;
                    // The request task is handed to f with a 5000 ms value; a null future returned
                    // from f is handled inside the try below.
                    future = billingClient.f(new m3.h_2(billingClient, requestVersion, productId, skuType, flowParams, extras),
                            5000L, null, billingClient.c);
                    failureCode = 78;
                } else {
                    // Without k there is no extras bundle, so offer lists, proxy package and
                    // pending flags are never sent on this path.
                    future = billingClient.f(new m3.o_2(billingClient, productId, skuType, 0), 5000L, null, billingClient.c);
                    failureCode = 80;
                }

                try {
                    // A null future ends the flow with code 25 before any wait.
                    if (future == null) {
                        m3.f_2 result = m3.l_2.j;
                        billingClient.g(m3.j_2.a(25, 2, result));
                        billingClient.c(result);
                        return;
                    }
                    // Future.get waits on the calling thread for up to 5000 ms and throws
                    // TimeoutException if no bundle arrives in time.
                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                    int responseCode = s_2.a(response, "BillingClient");
                    String debugMessage = s_2.c(response, "BillingClient");
                    // Any non-zero response code stops the flow. The code and debug message from
                    // the bundle become the result passed to g and c.
                    if (responseCode != 0) {
                        s_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                        m3.f_2 result = m3.l_2.a(responseCode, debugMessage);
                        // A non-null bundle is reported with code 23; a null bundle uses the
                        // path-specific failureCode, 78 or 80.
                        billingClient.g(m3.j_2.a(response != null ? 23 : failureCode, 2, result));
                        billingClient.c(result);
                        return;
                    }
                    // On success the PendingIntent from the response is forwarded to
                    // ProxyBillingActivity, which is started from the given activity.
                    Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                    activity.startActivity(buyIntent);
                } catch (TimeoutException | CancellationException e) {
                    s_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    m3.f_2 result = m3.l_2.k;
                    billingClient.g(m3.j_2.a(4, 2, result));
                    billingClient.c(result);
                    return;
                } catch (Exception e) {
                    s_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                    m3.f_2 result = m3.l_2.j;
                    billingClient.g(m3.j_2.a(5, 2, result));
                    billingClient.c(result);
                    return;
                }
                return;
            }
            // Only g is called on this path, with code 12. Unlike the other failures, c is never
            // called with the result.
            billingClient.g(m3.j_2.a(12, 2, m3.l_2.q));
            return;
        }
        // Shown only when the SKU list is null, empty or starts with null.
        mainActivity.showToast("Packages under Process");
    }

    private void onDialogClick(View view) {
        Dialog dialog = (Dialog) this.target;
        Intent intent = (Intent) this.holder;
        Activity activity = (Activity) this.data;
        // The dialog is dismissed before the activity starts; with a null intent the click only
        // closes the dialog.
        dialog.dismiss();
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * dismiss is called on popup.popupWindow first. The observer then gets the picker's current color, and a
     * null observer means the click only closes the popup.
     */
    private void onColorChosen(View view) {
        ColorPickerPopup popup = (ColorPickerPopup) this.target;
        ColorPickerPopup.ColorPickerObserver observer = (ColorPickerPopup.ColorPickerObserver) this.holder;
        ColorPickerView pickerView = (ColorPickerView) this.data;
        popup.popupWindow.dismiss();
        if (observer != null) {
            observer.onColorPicked(pickerView.getColor());
        }
    }

    private void openTextDialog() {
        TextToolsAdapter state = (TextToolsAdapter) this.target;
        TitledImageHolder mHolder = (TitledImageHolder) this.holder;

        // When the adapter is not clickable the click is ignored entirely; no dialog opens and
        // nothing changes.
        if (state.clickable) {
            DispatchCallback callback = (DispatchCallback) state.callback;
            // The row position picks the tool: 0 fonts, 1 color, 2 format, 3 stroke, 4 neon, 5
            // shadow, 6 disable text. Any other position, including NO_POSITION (-1), does
            // nothing.
            int position = mHolder.getAdapterPosition();

            // callback.first must be the EditorContext and callback.second the font list handed
            // to FontAdapter.
            EditorContext editorContext = (EditorContext) callback.first;
            List fontList = (List) callback.second;

            // Positions 0 and 2 check this for null; positions 1, 3, 4 and 5 pass it on to
            // listeners and loaders unchecked.
            TextTarget targetCall = editorContext.textTarget;

            switch (position) {
                case 0: {
                    //! Text Options
                    FragmentActivity activity = editorContext.activity;

                    OptionDialog dialog = new OptionDialog(activity);
                    dialog.setContentView(R.layout.dialog_layout_text_options);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    // Every tool dialog is set up the same way: full width, content height, a
                    // transparent window background, anchored to the bottom, and no dimming behind
                    // it.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    ImageView mTextCancel = (ImageView) dialog.findViewById(R.id.closeBtn);
                    ImageView mTextDone = (ImageView) dialog.findViewById(R.id.doneBtn);
                    RecyclerView mRecyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);

                    // The font adapter is attached only when a text item is selected and has a
                    // text view. With no selection the list stays empty and cancel gets no
                    // listener.
                    if (targetCall != null) {
                        if (((EditorController) targetCall).getSelectedItem() != null && ((EditorController) targetCall).getTextView(((EditorController) targetCall).getSelectedItem()) != null) {
                            MagicZTextView textView = ((EditorController) targetCall).getTextView(((EditorController) targetCall).getSelectedItem());
                            FontAdapter fontAdapter = new FontAdapter(activity, fontList, textView);

                            if (mRecyclerView != null) {
                                mRecyclerView.setAdapter(fontAdapter);
                            }
                            if (mTextCancel != null) {
                                mTextCancel.setOnClickListener(new TextStyleClickListener(targetCall, dialog, 2));
                            }
                        }
                    }

                    if (mTextDone != null) {
                        // Done is wired whether or not text is selected, so the dialog can always
                        // be closed.
                        mTextDone.setOnClickListener(new DismissClickListener(dialog, 2));
                    }
                    // The dialog was created just above, so this check always passes and show is
                    // called.
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    break;
                }

                case 1: {
                    //! Text Color
                    FragmentActivity activity = editorContext.activity;
                    // The cast requires the editor's activity to be a MainActivity; any other
                    // FragmentActivity throws ClassCastException here.
                    MainActivity mActivity = (MainActivity) activity;

                    OptionDialog dialog = new OptionDialog(activity);
                    dialog.setContentView(R.layout.dialog_layout_text_color);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    ImageView mTextCancel = (ImageView) dialog.findViewById(R.id.closeBtn);
                    ImageView mTextDone = (ImageView) dialog.findViewById(R.id.doneBtn);
                    FloatingActionButton mFabColors = (FloatingActionButton) dialog.findViewById(R.id.fab_scrollTop);
                    RecyclerView mColorRecyclerView = (RecyclerView) dialog.findViewById(R.id.rv_colors);

                    //! Colors are loaded in the background; the dialog is shown once they are ready
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(new TextColorDialogLoader(mActivity, activity, handler, mFabColors, targetCall, mColorRecyclerView, dialog));
                    // shutdown lets the already-submitted load finish and then ends the worker
                    // thread; the executor accepts no more tasks.
                    executor.shutdown();

                    if (mTextCancel != null) {
                        // Unlike the format dialog, cancel here goes through
                        // TextStyleClickListener (mode 0) rather than a plain dismiss listener.
                        mTextCancel.setOnClickListener(new TextStyleClickListener(targetCall, dialog, 0));
                    }
                    if (mTextDone != null) {
                        mTextDone.setOnClickListener(new DismissClickListener(dialog, 0));
                    }
                    break;
                }

                case 2: {
                    //! Text Format
                    FragmentActivity activity = editorContext.activity;
                    MainActivity mActivity = (MainActivity) activity;

                    OptionDialog dialog = new OptionDialog(activity);
                    dialog.setContentView(R.layout.dialog_layout_format_text);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    ImageView mTextCancel = (ImageView) dialog.findViewById(R.id.closeBtn);
                    ImageView mTextDone = (ImageView) dialog.findViewById(R.id.doneBtn);
                    // findViewById may return null for any of these, so each control is wired only
                    // if it exists in the layout.
                    SeekBar mLetterSeekBar = (SeekBar) dialog.findViewById(R.id.seekbar_letterSpace);
                    SeekBar mTextSizeSeekBar = (SeekBar) dialog.findViewById(R.id.seekbar_text_size);
                    SeekBar mLineSeekBar = (SeekBar) dialog.findViewById(R.id.seekbar_lineSpace);
                    ImageView boldBtn = (ImageView) dialog.findViewById(R.id.btn1_bold);
                    ImageView italicBtn = (ImageView) dialog.findViewById(R.id.btn2_italic);
                    ImageView underlineBtn = (ImageView) dialog.findViewById(R.id.btn3_underline);
                    ImageView strikeBtn = (ImageView) dialog.findViewById(R.id.btn4_strike);
                    ImageView leftAlignBtn = (ImageView) dialog.findViewById(R.id.btn5_align_left);
                    ImageView centreAlignBtn = (ImageView) dialog.findViewById(R.id.btn6_align_centre);
                    ImageView rightAlignBtn = (ImageView) dialog.findViewById(R.id.btn7_align_right);
                    ImageView typeSetBtn = (ImageView) dialog.findViewById(R.id.btn8_normal);

                    //! Style and alignment buttons
                    if (boldBtn != null) {
                        // Every toolbar listener gets references to all eight buttons plus its own
                        // index from 0 to 7, in the order bold, italic, underline, strike, left,
                        // centre, right, normal.
                        boldBtn.setOnClickListener(new TextToolbarClickListener(mActivity, boldBtn, italicBtn, underlineBtn, strikeBtn, leftAlignBtn, centreAlignBtn, rightAlignBtn, typeSetBtn, targetCall, 0));
                    }
                    if (italicBtn != null) {
                        italicBtn.setOnClickListener(new TextToolbarClickListener(mActivity, boldBtn, italicBtn, underlineBtn, strikeBtn, leftAlignBtn, centreAlignBtn, rightAlignBtn, typeSetBtn, targetCall, 1));
                    }
                    if (underlineBtn != null) {
                        underlineBtn.setOnClickListener(new TextToolbarClickListener(mActivity, boldBtn, italicBtn, underlineBtn, strikeBtn, leftAlignBtn, centreAlignBtn, rightAlignBtn, typeSetBtn, targetCall, 2));
                    }
                    if (strikeBtn != null) {
                        strikeBtn.setOnClickListener(new TextToolbarClickListener(mActivity, boldBtn, italicBtn, underlineBtn, strikeBtn, leftAlignBtn, centreAlignBtn, rightAlignBtn, typeSetBtn, targetCall, 3));
                    }
                    if (leftAlignBtn != null) {
                        leftAlignBtn.setOnClickListener(new TextToolbarClickListener(mActivity, boldBtn, italicBtn, underlineBtn, strikeBtn, leftAlignBtn, centreAlignBtn, rightAlignBtn, typeSetBtn, targetCall, 4));
                    }
                    if (centreAlignBtn != null) {
                        centreAlignBtn.setOnClickListener(new TextToolbarClickListener(mActivity, boldBtn, italicBtn, underlineBtn, strikeBtn, leftAlignBtn, centreAlignBtn, rightAlignBtn, typeSetBtn, targetCall, 5));
                    }
                    if (rightAlignBtn != null) {
                        rightAlignBtn.setOnClickListener(new TextToolbarClickListener(mActivity, boldBtn, italicBtn, underlineBtn, strikeBtn, leftAlignBtn, centreAlignBtn, rightAlignBtn, typeSetBtn, targetCall, 6));
                    }
                    if (typeSetBtn != null) {
                        typeSetBtn.setOnClickListener(new TextToolbarClickListener(mActivity, boldBtn, italicBtn, underlineBtn, strikeBtn, leftAlignBtn, centreAlignBtn, rightAlignBtn, typeSetBtn, targetCall, 7));
                    }

                    if (targetCall != null) {
                        if (((EditorController) targetCall).getSelectedItem() != null && ((EditorController) targetCall).getTextView(((EditorController) targetCall).getSelectedItem()) != null) {
                            // The seek bars are set up only if all three exist and a text view is
                            // selected; otherwise they keep the layout's defaults and have no
                            // listeners.
                            if (mLetterSeekBar != null && mLineSeekBar != null && mTextSizeSeekBar != null) {
                                MagicZTextView textView = ((EditorController) targetCall).getTextView(((EditorController) targetCall).getSelectedItem());

                                mLetterSeekBar.setMax(100);
                                // The int cast applies before the doubling. For example, a size of
                                // 40.7 px gives max 80 and progress 40, so the thumb starts at the
                                // middle of the range.
                                mTextSizeSeekBar.setMax((int) textView.getTextSize() * 2);
                                mLineSeekBar.setMax(100);

                                // Progress is set before the listeners are attached, so this
                                // starting value does not fire a text update.
                                mTextSizeSeekBar.setProgress((int) textView.getTextSize());
                                mLetterSeekBar.setOnSeekBarChangeListener(new TextSeekBarListener(mActivity, targetCall, 6));
                                mTextSizeSeekBar.setOnSeekBarChangeListener(new TextSeekBarListener(mActivity, targetCall, 7));

                                if (((EditorController) targetCall).getSelectedItem() != null && ((EditorController) targetCall).getTextView(((EditorController) targetCall).getSelectedItem()) != null) {
                                    // MainActivity.zoomLevel takes the text's current line spacing
                                    // multiplier before the line-spacing listener (mode 0) is
                                    // attached.
                                    mActivity.zoomLevel = ((EditorController) targetCall).getTextView(((EditorController) targetCall).getSelectedItem()).getLineSpacingMultiplier();
                                }

                                mLineSeekBar.setOnSeekBarChangeListener(new TextSeekBarListener(mActivity, targetCall, 0));
                            }
                        }
                    }

                    if (mTextCancel != null) {
                        // In this dialog both cancel (4) and done (5) only go through
                        // DismissClickListener.
                        mTextCancel.setOnClickListener(new DismissClickListener(dialog, 4));
                    }
                    if (mTextDone != null) {
                        mTextDone.setOnClickListener(new DismissClickListener(dialog, 5));
                    }

                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    break;
                }

                case 3: {
                    //! Text Stroke
                    FragmentActivity activity = editorContext.activity;
                    MainActivity mActivity = (MainActivity) activity;
                    OptionDialog dialog = new OptionDialog(activity);
                    dialog.setContentView(R.layout.dialog_layout_text_stroke);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    ImageView mTextCancel = (ImageView) dialog.findViewById(R.id.closeBtn);
                    ImageView mTextDone = (ImageView) dialog.findViewById(R.id.doneBtn);
                    RecyclerView mStrokeRecyclerView = (RecyclerView) dialog.findViewById(R.id.rv_colors);
                    SeekBar mStrokeSeekBar = (SeekBar) dialog.findViewById(R.id.seekbar_stroke);
                    SeekBar mAlphaSeekBar = (SeekBar) dialog.findViewById(R.id.seekbar_alpha);
                    SwitchCompat mFillSwitch = (SwitchCompat) dialog.findViewById(R.id.switch_fill_text);

                    if (mStrokeSeekBar != null && mAlphaSeekBar != null) {
                        // Stroke width runs from 0 to 16 and starts at 2, and alpha starts at the
                        // bar's maximum. Both are set before the listeners are attached, so these
                        // starting values fire no callback.
                        mStrokeSeekBar.setMax(16);
                        mStrokeSeekBar.setProgress(2);
                        mAlphaSeekBar.setProgress(mAlphaSeekBar.getMax());

                        mStrokeSeekBar.setOnSeekBarChangeListener(new TextSeekBarListener(mActivity, targetCall, 1));
                        mAlphaSeekBar.setOnSeekBarChangeListener(new TextSeekBarListener(mActivity, targetCall, 2));
                    }

                    if (mFillSwitch != null) {
                        // The fill switch is wired independently of the seek bars and gets only
                        // the activity and target.
                        mFillSwitch.setOnCheckedChangeListener(new ColorCheckedListener(mActivity, targetCall));
                    }
                    if (mTextCancel != null) {
                        // Here TextStyleClickListener takes the dialog first and the target
                        // second, the reverse of the font and color dialogs.
                        mTextCancel.setOnClickListener(new TextStyleClickListener(dialog, targetCall, 4));
                    }
                    if (mTextDone != null) {
                        mTextDone.setOnClickListener(new DismissClickListener(dialog, 6));
                    }

                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The stroke dialog is not shown in this method; the loader (mode 2) receives
                    // the dialog along with the color list it fills.
                    executor.execute(new AsyncLoadRunnable(mActivity, activity, handler, targetCall, mStrokeRecyclerView, dialog, 2));
                    executor.shutdown();
                    break;
                }

                case 4: {
                    //! Text Neon
                    FragmentActivity activity = editorContext.activity;
                    MainActivity mActivity = (MainActivity) activity;
                    OptionDialog dialog = new OptionDialog(activity);
                    dialog.setContentView(R.layout.dialog_layout_text_neon);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    ImageView mTextCancel = (ImageView) dialog.findViewById(R.id.closeBtn);
                    ImageView mTextDone = (ImageView) dialog.findViewById(R.id.doneBtn);
                    RecyclerView mStrokeRecyclerView = (RecyclerView) dialog.findViewById(R.id.rv_colors);
                    SeekBar mBlurSeekBar = (SeekBar) dialog.findViewById(R.id.seekbar_blur);
                    TextView mTextBlur = (TextView) dialog.findViewById(R.id.tv_value);

                    if (mBlurSeekBar != null) {
                        // The blur range is 0 to 16, starting at 2. The tv_value label, which may
                        // be null, is passed to the listener.
                        mBlurSeekBar.setMax(16);
                        mBlurSeekBar.setProgress(2);

                        mBlurSeekBar.setOnSeekBarChangeListener(new ShadowSeekBarListener(mActivity, targetCall, mTextBlur));
                    }

                    if (mTextCancel != null) {
                        mTextCancel.setOnClickListener(new TextStyleClickListener(dialog, targetCall, 3));
                    }
                    if (mTextDone != null) {
                        mTextDone.setOnClickListener(new DismissClickListener(dialog, 3));
                    }

                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The neon loader runs with mode 1 and receives this dialog; as with stroke,
                    // show is not called here.
                    executor.execute(new AsyncLoadRunnable(mActivity, activity, handler, targetCall, mStrokeRecyclerView, dialog, 1));
                    executor.shutdown();
                    break;
                }
                case 5: {
                    //! Text Shadow
                    FragmentActivity activity = editorContext.activity;
                    MainActivity mActivity = (MainActivity) activity;
                    OptionDialog dialog = new OptionDialog(activity);
                    dialog.setContentView(R.layout.dialog_layout_text_shadow);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    ImageView mTextCancel = (ImageView) dialog.findViewById(R.id.closeBtn);
                    ImageView mTextDone = (ImageView) dialog.findViewById(R.id.doneBtn);
                    RecyclerView mStrokeRecyclerView = (RecyclerView) dialog.findViewById(R.id.rv_colors);
                    SeekBar mShadowSeekBar = (SeekBar) dialog.findViewById(R.id.seekbar_blur);
                    SeekBar mShadowXSeekBar = (SeekBar) dialog.findViewById(R.id.seekbar_x);
                    SeekBar mShadowYSeekBar = (SeekBar) dialog.findViewById(R.id.seekbar_y);


                    if (mShadowSeekBar != null && mShadowXSeekBar != null && mShadowYSeekBar != null) {
                        // Progress 2 is set while the bar still has its default maximum, then the
                        // maximum drops to 30, so the bar ends at 2 of 30.
                        mShadowSeekBar.setProgress(2);
                        mShadowSeekBar.setMax(30);

                        mShadowXSeekBar.setMax(100);
                        mShadowYSeekBar.setMax(100);

                        // Both offset bars run from 0 to 100 and start at 50, the midpoint.
                        mShadowXSeekBar.setProgress(mShadowXSeekBar.getMax() / 2);
                        mShadowYSeekBar.setProgress(mShadowYSeekBar.getMax() / 2);

                        mShadowSeekBar.setOnSeekBarChangeListener(new TextSeekBarListener(mActivity, targetCall, 3));
                        mShadowXSeekBar.setOnSeekBarChangeListener(new TextSeekBarListener(mActivity, targetCall, 4));
                        mShadowYSeekBar.setOnSeekBarChangeListener(new TextSeekBarListener(mActivity, targetCall, 5));
                    }

                    if (mTextCancel != null) {
                        mTextCancel.setOnClickListener(new TextStyleClickListener(dialog, targetCall, 1));
                    }
                    if (mTextDone != null) {
                        mTextDone.setOnClickListener(new DismissClickListener(dialog, 1));
                    }

                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The shadow loader runs with mode 0 and receives this dialog.
                    executor.execute(new AsyncLoadRunnable(mActivity, activity, handler, targetCall, mStrokeRecyclerView, dialog, 0));
                    executor.shutdown();
                    break;
                }
                case 6:
                    //! Disable the selected text
                    if (((EditorController) targetCall).getTextView(((EditorController) targetCall).getSelectedItem()) != null) {
                        ((EditorController) targetCall).getTextView(((EditorController) targetCall).getSelectedItem()).setEnabled(false);
                    }
                    break;
            }
        }
    }

    /**
     * Background rows update the selection the same way whatever the item is; the item parameter
     * is not read.
     */
    private void mBackgroundClick(BackgroundHolder mHolder, BackgroundItem mItem, FrameListAdapter adapter) {
        int pos = mHolder.getAdapterPosition();
        adapter.listener.onItemClick(pos);
        // Position 0 and NO_POSITION both clear the selection. For example, clicking row 3 selects
        // 3, while clicking row 0 leaves no row highlighted.
        if (mHolder.getAdapterPosition() > 0) {
            adapter.selectedPosition = mHolder.getAdapterPosition();
        } else {
            adapter.selectedPosition = RecyclerView.NO_POSITION;
        }
        // Called on both branches, so every row is redrawn and the old highlight goes away.
        adapter.notifyDataSetChanged();
    }

    private void mColorClick(ColorViewHolder mHolder, ColorItem mItem, EffectListAdapter adapter, View view) {

        TextTarget targetCallback = adapter.listener;

        // Nothing happens, not even a selection change, unless a target exists and a text view is
        // selected.
        if (targetCallback != null) {
            if (((EditorController) targetCallback).getSelectedItem() != null && ((EditorController) targetCallback).getTextView(((EditorController) targetCallback).getSelectedItem()) != null) {

                int pos = mHolder.getAdapterPosition();
                switch (pos) {
                    case 0: {
                        //! Open Palette Color Picker
                        Activity pickerActivity = adapter.activity;
                        int defaultColor = pickerActivity.getResources().getColor(R.color.white);
                        ColorPickerPopup.Builder builder = new ColorPickerPopup.Builder(pickerActivity);
                        builder.initialColor(defaultColor);
                        builder.enableBrightness(true);
                        builder.enableAlpha(false);
                        builder.okTitle("Choose");
                        builder.cancelTitle("Cancel");
                        builder.showIndicator(true);
                        builder.showValue(false);
                        builder.build().show(view, new ColorPickCallback(adapter, mItem));
                        break;
                    }

                    default:

                        //! Position
                        adapter.selectedPosition = mHolder.getAdapterPosition();
                        //! Inner screens Pick the color
                        int mColor = mItem.color;

                        switch (adapter.type) {

                            case "stroke":
                                //! Stroke
                                float mStrokeInit = ((EditorController) targetCallback).getTextView(((EditorController) targetCallback).getSelectedItem()).getStrokeWidth();

                                // A text with no stroke gets width 2 rather than 0, so the chosen
                                // color is visible at once; an existing width is kept.
                                if (mStrokeInit == 0.0f) {
                                    mStrokeInit = 2.0f;
                                }
                                ((EditorController) targetCallback).getTextView(((EditorController) targetCallback).getSelectedItem()).setStroke(mStrokeInit, mColor);
                                break;

                            case "shadow":
                                //! Initial Text Shadow
                                if (((EditorController) targetCallback).getTextView(((EditorController) targetCallback).getSelectedItem()) != null) {
                                    adapter.shadowRadius = ((EditorController) targetCallback).getTextView(((EditorController) targetCallback).getSelectedItem()).getShadowRadius();
                                    adapter.shadowDx = ((EditorController) targetCallback).getTextView(((EditorController) targetCallback).getSelectedItem()).getShadowDx();
                                    adapter.shadowDy = ((EditorController) targetCallback).getTextView(((EditorController) targetCallback).getSelectedItem()).getShadowDy();

                                    // Zero values become 1 while existing ones are kept. For
                                    // example, a text with no shadow gets radius 1 at offset (1,
                                    // 1), and the values are also stored on the adapter.
                                    if (adapter.shadowDx == 0.0f)
                                        adapter.shadowDx = 1.0f;

                                    if (adapter.shadowDy == 0.0f)
                                        adapter.shadowDy = 1.0f;

                                    if (adapter.shadowRadius == 0.0f)
                                        adapter.shadowRadius = 1.0f;

                                    ((EditorController) targetCallback).getTextView(((EditorController) targetCallback).getSelectedItem()).setShadowLayer(adapter.shadowRadius, adapter.shadowDx, adapter.shadowDy, mColor);
                                }
                                break;

                            case "neon":
                                if (((EditorController) targetCallback).getTextView(((EditorController) targetCallback).getSelectedItem()) != null) {
                                    adapter.shadowRadius = ((EditorController) targetCallback).getTextView(((EditorController) targetCallback).getSelectedItem()).getShadowRadius();
                                    // Neon is a centred glow: the radius is kept, or 1 if none,
                                    // the offsets are forced to 0, and a width-1 stroke in the
                                    // same color is added.
                                    if (adapter.shadowRadius == 0.0f)
                                        adapter.shadowRadius = 1.0f;
                                    ((EditorController) targetCallback).getTextView(((EditorController) targetCallback).getSelectedItem()).setShadowLayer(adapter.shadowRadius, 0.0f, 0.0f, mColor);
                                    ((EditorController) targetCallback).getTextView(((EditorController) targetCallback).getSelectedItem()).setStroke(1.0f, mColor);
                                }
                                break;
                        }
                        // Only the swatch path redraws the list; opening the picker from row 0
                        // does not.
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    /**
     * Static, since it uses nothing from this listener. It sets the text fill color instead of
     * effects.
     */
    private static void mColorClick(ColorViewHolder mHolder, ColorItem mItem, ColorAdapter adapter, View view) {

        TextTarget targetCallback = adapter.listener;

        if (targetCallback != null) {
            if (((EditorController) targetCallback).getSelectedItem() != null && ((EditorController) targetCallback).getTextView(((EditorController) targetCallback).getSelectedItem()) != null) {
                int pos = mHolder.getAdapterPosition();
                switch (pos) {
                    case 0: {
                        // Row 0 hides its own selection card before the picker opens, and the
                        // picker starts from the text's current color.
                        mHolder.selectedCard.setVisibility(View.GONE);
                        int mColor = ((EditorController) targetCallback).getTextView(((EditorController) targetCallback).getSelectedItem()).getCurrentTextColor();
                        ColorPickerPopup.Builder builder = new ColorPickerPopup.Builder(adapter.activity);
                        builder.initialColor(mColor);
                        builder.enableBrightness(true);
                        builder.enableAlpha(false);
                        builder.okTitle("Choose");
                        builder.cancelTitle("Cancel");
                        builder.showIndicator(true);
                        builder.showValue(false);
                        // The picked color is delivered to TextColorBinder built on this adapter;
                        // the text color is not changed in this method.
                        builder.build().show(view, new TextColorBinder(adapter));
                        break;
                    }

                    default:
                        //! Set Text color when color is chosen
                        adapter.selectedPosition = mHolder.getAdapterPosition();
                        int color = mItem.color;
                        ((EditorController) targetCallback).getTextView(((EditorController) targetCallback).getSelectedItem()).setTextColor(color);
                        break;
                }
                // Called for both row 0 and swatches, so the list is redrawn even when only the
                // picker was opened.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
