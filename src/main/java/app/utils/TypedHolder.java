/*
 * Wraps an int kind and a single Object value, so one class can serve many callback interfaces.
 * Each constructor fixes the kind and stores or builds the value. Each interface method casts
 * value to the type that its caller needs, and toString, loadConfig, the menu callbacks and
 * createHelper also switch on kind. The holder must be built with a value of the matching type, or
 * the cast in the method throws ClassCastException. Kind 25 holds an EnumMap of consent statuses
 * that toString and fromConsentString turn into and back from a string. A WorkDatabase value
 * supplies persistent, wrapping id counters.
 */
package app.utils;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.bd0;
import com.google.android.gms.internal.ads.cx0;
import com.google.android.gms.internal.ads.ih;
import com.google.android.gms.internal.ads.ki;
import com.google.android.gms.internal.ads.s21;
import com.google.android.gms.internal.ads.tq;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.internal.play_billing.s_2;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.karumi.dexter.R;

import e.ActivityResult;

import f5.AdFormat;
import f5.AdRequest;

import h.ApplicationHolder;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import l5.AdsSettings;

import m.MenuCallback;

import p0.BannerTask;

import q0.ContentInfoProvider;

import r6.ColorOptionAdapter;
import r6.ComponentGraph;
import r6.ContextBinding;
import r6.ContextSupplier;
import r6.Provider;
import r6.Providers;
import r6.GraphHolder;
import r6.ServiceLocator;

import u2.IdCounter;

import v6.ConsentManager;
import v6.ConsentPurpose;
import v6.ConsentState;
import v6.ConsentStatus;
import v6.EventLogger;
import v6.EventRecorder;

import w3.ColorPickCallback;
import w3.HelperParams;
import w3.ViewFactory;
import w3.ViewHelper;
import w3.ContextHelper;

import x5.AdLoadCallback;

public final class TypedHolder implements h.ToolbarCallback, m.MenuCallback, i0.PagerCallback, p0.ConfigLoader, ContentInfoProvider, e.ActivityResultListener, k4.LifecycleTarget, ColorPickCallback, ViewFactory, s21, e6.DigestProvider, GraphHolder, EventRecorder, h7.SystemCallbacks {
    /**
     * Only toString, loadConfig, onMenuChanged, onMenuItemSelected and createHelper read kind;
     * every other method relies on the runtime type of value alone.
     */
    public int kind;
    /**
     * May be null for the kinds built without a value, such as 22 or any kind other than 25 passed
     * to the int-only constructor.
     */
    public Object value;

    /**
     * Only kind 25 gets a value here, a fresh empty consent map; every other kind keeps value
     * null.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        if (kind != 25) {
            return;
        }
        this.value = new EnumMap(ConsentPurpose.class);
    }

    public TypedHolder(MaterialButtonToggleGroup group) {
        this(group, 28);
    }

    public TypedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The null check runs before the wrapper is built, so a null view fails with a clear message.
     */
    public TypedHolder(TextView textView) {
        this.kind = 10;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.value = new g1.TextViewHolder(textView);
    }

    public TypedHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 8;
        // Both branches receive the same three arguments; only the wrapper class depends on the
        // API level.
        if (Build.VERSION.SDK_INT >= 25) {
            this.value = new u0.ClipInfo(uri, clipDescription, uri2);
        } else {
            this.value = new h.LegacyClipInfo(uri, clipDescription, uri2, 7, 0);
        }
    }

    public TypedHolder(ContentInfo contentInfo) {
        this.kind = 7;
        // Throws NullPointerException at once for a null ContentInfo, rather than on first use.
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    public TypedHolder(ConsentManager consentManager) {
        this.kind = 26;
        this.value = consentManager;
    }

    public TypedHolder(EnumMap enumMap) {
        this.kind = 25;
        // The entries are copied into a new map, so later setConsent calls never change the
        // caller's map.
        EnumMap enumMap2 = new EnumMap(ConsentPurpose.class);
        this.value = enumMap2;
        enumMap2.putAll(enumMap);
    }

    public TypedHolder() {
        this.kind = 22;
    }

    /**
     * Reads the format that toString writes for kind 25: a leading '1', then one status code per
     * purpose in enum order. A string no longer than the purpose count, or one not starting with
     * '1', gives an empty holder. A null string throws.
     */
    public static TypedHolder fromConsentString(String s) {
        EnumMap enumMap = new EnumMap(ConsentPurpose.class);
        // There must be at least one character per purpose after the leading '1'. If there were
        // four purposes, "1" followed by four codes would be parsed, while "1" with three codes
        // would give an empty holder. Characters past the last purpose are ignored. An empty
        // string ends here because of the length test, before charAt is reached.
        if (s.length() <= ConsentPurpose.values().length || s.charAt(0) != '1') {
            return new TypedHolder(25);
        }
        // Each character after the leading '1' holds the status code of one purpose.
        int index = 1;
        for (ConsentPurpose consentPurpose : ConsentPurpose.values()) {
            char c = s.charAt(index);
            index++;
            // A character that matches no status code leaves the purpose as UNSET instead of
            // failing.
            ConsentStatus consentStatus = ConsentStatus.UNSET;
            ConsentStatus[] values = ConsentStatus.values();
            int length = values.length;
            int i = 0;
            // Linear scan of the statuses, in which the first status whose code equals the
            // character wins.
            while (true) {
                if (i >= length) {
                    break;
                }
                ConsentStatus consentStatus2 = values[i];
                if (consentStatus2.code == c) {
                    consentStatus = consentStatus2;
                    break;
                }
                i++;
            }
            enumMap.put(consentPurpose, consentStatus);
        }
        return new TypedHolder(enumMap);
    }

    public static ByteArrayInputStream decodeImageDataUrl(String s) {
        if (s.startsWith("data:image")) {
            // 44 is the character code of ',', which ends the header part of the data URL.
            int commaIndex = s.indexOf(44);
            if (commaIndex == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            }
            // For example, "data:image/png;base64,AAAA" has the header "data:image/png;base64", so
            // the text after the comma is Base64-decoded with the default flags. Invalid Base64
            // makes Base64.decode throw IllegalArgumentException.
            if (s.substring(0, commaIndex).endsWith(";base64")) {
                return new ByteArrayInputStream(Base64.decode(s.substring(commaIndex + 1), 0));
            }
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        throw new IllegalArgumentException("Not a valid image data URL.");
    }

    public static void loadBanner(Context context, AdRequest adRequest, AdLoadCallback adLoadCallback) {
        AdFormat adFormat = AdFormat.BANNER;
        ih.a(context);
        // Both flag checks must pass for the load to be queued as a BannerTask on
        // p5.AdExecutors.background. Otherwise it goes down the direct path with the request's
        // internalRequest, or with null when adRequest is null.
        if (((Boolean) ki.j.m()).booleanValue() && ((Boolean) AdsSettings.instance.flags.a(ih.ka)).booleanValue()) {
            p5.AdExecutors.background.execute(new BannerTask(context, adFormat, adRequest, null, adLoadCallback, 2, 0));
        } else {
            new tq(context, adFormat, adRequest == null ? null : adRequest.internalRequest, null, 0).q(adLoadCallback);
        }
    }

    public final ComponentGraph createComponentGraph() {
        Object obj = this.value;
        // Throws IllegalStateException with the message "android.app.Application must be set" when
        // no Application was stored.
        if (((Application) obj) == null) {
            String canonicalName = String.valueOf(Application.class.getCanonicalName());
            throw new IllegalStateException(canonicalName.concat(" must be set"));
        }
        Application application = (Application) obj;
        ComponentGraph componentGraph = new ComponentGraph();
        // Each provider is built after everything it takes as input. The graph points at itself
        // before ta.ModuleBinder receives it, contextProvider exists before it is read back as
        // provider, and the ServiceLocator is made only once all seven of its inputs exist.
        componentGraph.self = componentGraph;
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }
        ApplicationHolder applicationHolder = new ApplicationHolder(application, 17);
        componentGraph.applicationHolder = applicationHolder;
        componentGraph.contextProvider = Providers.create(new h3.ContextBinder(applicationHolder, 26));
        componentGraph.colorOptionsProvider = Providers.create(ColorOptionAdapter.defaultProvider);
        ta.ModuleBinder moduleBinder = new ta.ModuleBinder(componentGraph, 24);
        componentGraph.moduleBinder = moduleBinder;
        componentGraph.moduleProvider = Providers.create(new ta.ModuleBinder(moduleBinder));
        Provider provider = (Provider) componentGraph.contextProvider;
        componentGraph.contextBinding = new ContextBinding(applicationHolder, provider);
        Provider emptyProvider = Providers.create(new w3.NullProvider(null));
        componentGraph.emptyProvider = emptyProvider;
        r6.ActivityBinderHolder activityBinderHolder = new r6.ActivityBinderHolder(applicationHolder, provider);
        componentGraph.activityBinder = activityBinderHolder;
        r6.ResourceBinderHolder resourceBinderHolder = new r6.ResourceBinderHolder(emptyProvider, activityBinderHolder, provider);
        componentGraph.resourceBinder = resourceBinderHolder;
        Provider provider2 = (Provider) componentGraph.colorOptionsProvider;
        Provider provider3 = (Provider) componentGraph.moduleProvider;
        Provider provider4 = (Provider) componentGraph.contextBinding;
        ServiceLocator serviceLocator = (ServiceLocator) (componentGraph.serviceLocator = new ServiceLocator(applicationHolder, provider2, provider, provider3, provider4, resourceBinderHolder, emptyProvider));
        // The service provider is created last because it needs the ServiceLocator assigned just
        // above.
        componentGraph.serviceProvider = Providers.create(new w5.ServiceBinder(provider, serviceLocator, provider3, 2));
        return componentGraph;
    }

    public final void onOverlayEvent(cx0 event) {
        m3.OverlayListener listener = (m3.OverlayListener) this.value;
        listener.getClass();
        String str = event.b;
        // A non-empty token is stored only while the ih.Ba flag is off. This happens before the
        // switch, so for code 8157 the token just stored is cleared again.
        if (!TextUtils.isEmpty(str) && !((Boolean) AdsSettings.instance.flags.a(ih.Ba)).booleanValue()) {
            listener.token = str;
        }
        int i = event.a;
        // Codes 8152, 8153 and 8155 send open, click and close notifications with empty maps. Code
        // 8157 resets the listener without notifying. Codes 8160 to 8162 report a failure that
        // carries the code as text, so 8161 sends {"error": "8161"}. Any other code is ignored.
        switch (i) {
            case 8152:
                listener.notifyEvent("onLMDOverlayOpened", new HashMap());
                return;
            case 8153:
                listener.notifyEvent("onLMDOverlayClicked", new HashMap());
                return;
            case 8155:
                listener.notifyEvent("onLMDOverlayClose", new HashMap());
                return;
            case 8157:
                listener.token = null;
                listener.overlay = null;
                listener.open = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                HashMap map = new HashMap();
                map.put("error", String.valueOf(i));
                listener.notifyEvent("onLMDOverlayFailedToOpen", map);
                return;
            default:
                return;
        }
    }

    /**
     * Valid only when value is an EnumMap, that is, for kind 25 or a holder made from an EnumMap;
     * any other value throws ClassCastException.
     */
    public final void setConsent(ConsentPurpose consentPurpose, ConsentStatus consentStatus) {
        ((EnumMap) this.value).put(consentPurpose, consentStatus);
    }

    /**
     * Maps -30 to TCF, -20 and 0 both to API, -10 to MANIFEST and 30 to INITIALIZATION. Any other
     * code, for example 10, stores UNSET.
     */
    public final void setConsentFromCode(ConsentPurpose consentPurpose, int i) {
        ConsentStatus consentStatus = ConsentStatus.UNSET;
        if (i == -30) {
            consentStatus = ConsentStatus.TCF;
        } else if (i == -20) {
            consentStatus = ConsentStatus.API;
        } else if (i == -10) {
            consentStatus = ConsentStatus.MANIFEST;
        } else if (i == 0) {
            consentStatus = ConsentStatus.API;
        } else if (i == 30) {
            consentStatus = ConsentStatus.INITIALIZATION;
        }
        ((EnumMap) this.value).put(consentPurpose, consentStatus);
    }

    @Override // v6.EventRecorder
    public final void recordEvent(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((EventLogger) this.value).record(str, i, th, bArr, map);
    }

    @Override
    public final Object loadConfig() {
        // Kind 23 wraps the Application from its ContextSupplier. Every other kind treats value as
        // a w4_2 and reads key and value pairs from a content provider.
        switch (this.kind) {
            case 23: {
                Application application = (Application) ((ContextSupplier) this.value).get();
                return new r6.ContextHolder(application);
            }
            default: {
                w4_2 configLoader = (w4_2) this.value;
                ContentProviderClient client = configLoader.b.acquireUnstableContentProviderClient(configLoader.c);
                // Every way of failing returns an empty map instead of throwing: no client, a null
                // cursor, a RemoteException or a read that stops early. Zero rows give an empty
                // map too.
                if (client == null) {
                    Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values");
                    return Collections.emptyMap();
                }
                try (Cursor cursor = client.query(configLoader.c, w4_2.k, null, null, null)) {
                    if (cursor == null) {
                        Log.w("ConfigurationContentLdr", "ContentProvider query returned null cursor, using default values");
                        return Collections.emptyMap();
                    }
                    int count = cursor.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    }
                    Map map;
                    // Up to 256 rows go into a u.CompactMap sized to the row count. Above that, a
                    // HashMap with load factor 1.0 holds count entries without resizing.
                    if (count <= 256) {
                        map = new u.CompactMap(count);
                    } else {
                        map = new HashMap(count, 1.0F);
                    }
                    while (cursor.moveToNext()) {
                        // Column 0 is the key and column 1 the value; if a key appears twice, the
                        // later row's value is kept.
                        map.put(cursor.getString(0), cursor.getString(1));
                    }
                    // moveToNext can return false before the cursor is past the last row. That
                    // means the read was cut short, so the partial map is dropped.
                    if (!cursor.isAfterLast()) {
                        Log.w("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?), using default values");
                        return Collections.emptyMap();
                    }
                    return map;
                } catch (RemoteException e) {
                    Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e);
                    return Collections.emptyMap();
                } finally {
                    // The cursor is closed first by try-with-resources, and then the client is
                    // released on every path, including the early returns.
                    client.release();
                }
            }
        }
    }

    @Override
    public final void c(Object obj) {
        v5.WebViewResult webViewResult = (v5.WebViewResult) obj;
        p5.AdLog.info("Initialized webview successfully for SDKCore.");
        // The "sgs" report and the initialized flag are both gated on ih.O8, the same flag that
        // gates retries in p. With the flag off, initialized stays false.
        if (((Boolean) AdsSettings.instance.flags.a(ih.O8)).booleanValue()) {
            bd0 reporter = ((v5.SignalCollector) this.value).reporter;
            ColorOptionAdapter.reportEvent(reporter, "sgs", new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((v5.SignalCollector) this.value).attempts.get())));
            ((v5.SignalCollector) this.value).initialized.set(true);
        }
    }

    @Override // e.ActivityResultListener
    public final void onActivityResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.value;
        ActivityResult activityResult = (ActivityResult) obj;
        proxyBillingActivityV2.getClass();
        Intent intent = activityResult.data;
        // The billing response code is taken from the result intent. The result is forwarded with
        // the intent's extras, or with null extras when the intent is null, and only if a receiver
        // is present.
        int responseCode = s_2.b(intent, "ProxyBillingActivityV2").b;
        ResultReceiver resultReceiver = proxyBillingActivityV2.x;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = activityResult.resultCode;
        // A result other than -1, which is Activity.RESULT_OK, or a nonzero response code is
        // logged. The activity is finished in every case.
        if (resultCode != -1 || responseCode != 0) {
            s_2.e("ProxyBillingActivityV2", String.format("External offer dialog finished with resultCode: %s and billing's responseCode: %s", Integer.valueOf(resultCode), Integer.valueOf(responseCode)));
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public final Object createDigest() {
        try {
            // SHA-256 is a MessageDigest algorithm that every Java platform must provide, so the
            // checked exception is only rethrown as unchecked.
            return new u3.DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // m.MenuCallback
    public final void onMenuChanged(m.MenuBuilder menuBuilder) {
        switch (this.kind) {
            case 3:
                // Kind 3 uses panel feature 108 both to close the panel and, once preparation
                // succeeds, to open it.
                if (((h.ToolbarPanel) this.value).toolbarHolder.toolbar.q()) {
                    ((h.ToolbarPanel) this.value).windowCallback.onPanelClosed(108, menuBuilder);
                } else if (((h.ToolbarPanel) this.value).windowCallback.onPreparePanel(0, null, menuBuilder)) {
                    ((h.ToolbarPanel) this.value).windowCallback.onMenuOpened(108, menuBuilder);
                }
                return;
            default: {
                n.SubMenuBuilder subMenuBuilder = ((Toolbar) this.value).b.v;
                // The menu providers are given the menu only while no submenu is showing. The
                // Toolbar's own callback is notified in either case.
                if (subMenuBuilder == null || !subMenuBuilder.isShowing()) {
                    for (androidx.fragment.app.q0_2 menuProvider : (CopyOnWriteArrayList<androidx.fragment.app.q0_2>) ((Toolbar) this.value).I.d) {
                        menuProvider.a.s(menuBuilder);
                    }
                }
                MenuCallback menuCallback = ((Toolbar) this.value).Q;
                if (menuCallback != null) {
                    menuCallback.onMenuChanged(menuBuilder);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final w3.BaseHelper createHelper(HelperParams helperParams) {
        switch (this.kind) {
            // Kind 15 treats value as a Context; every other kind builds a ViewHelper around this
            // holder.
            case 15:
                return new ContextHelper((Context) this.value, 0);
            default:
                return new ViewHelper(this);
        }
    }

    @Override
    public final void addListener(c6.EventListener eventListener) {
        ((com.google.android.gms.common.api.internal.i_2) this.value).J(eventListener);
    }

    @Override // i0.PagerCallback
    public final boolean onPageChanged(View view) {
        ViewPager2 vp = (ViewPager2) view;
        i2.PagerHolder pagerHolder = (i2.PagerHolder) this.value;
        // Always steps back one page, so page 3 goes to page 2, and smooth-scrolls only while the
        // pager's t flag is set. The event is always reported as handled.
        int currentItem = vp.getCurrentItem() - 1;
        ViewPager2 viewPager2 = pagerHolder.pager;
        if (viewPager2.t) {
            viewPager2.c(currentItem, true);
        }
        return true;
    }

    @Override
    public final void p(Throwable th) {
        k5.LogHolder.instance.logger.i("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        // Every failure is reported as "sgf" with the throwable's message and the current attempt
        // count before the retry decision is made.
        ColorOptionAdapter.reportEvent(((v5.SignalCollector) this.value).reporter, "sgf", new Pair("sgf_reason", th.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((v5.SignalCollector) this.value).attempts.get())));
        p5.AdLog.error("Failed to initialize webview for loading SDKCore. ", th);
        if (((Boolean) AdsSettings.instance.flags.a(ih.O8)).booleanValue()) {
            // A retry happens only while ih.O8 is on, initialization has not succeeded and
            // attempts is below the ih.P8 limit. The counter goes up only when initialized is
            // false. With a limit of 3, the attempt values 0, 1 and 2 retry, and at 3 there is no
            // retry but the counter still moves to 4.
            if (((v5.SignalCollector) this.value).initialized.get() || ((v5.SignalCollector) this.value).attempts.getAndIncrement() >= ((Integer) AdsSettings.instance.flags.a(ih.P8)).intValue()) {
                return;
            }
            ((v5.SignalCollector) this.value).retryInitialization();
        }
    }

    @Override
    public final void setSessionMode(int mode) {
        h.SessionHost sessionHost = (h.SessionHost) this.value;
        // initSession runs first so a session can exist before it is read; if the session is still
        // null, the call does nothing.
        sessionHost.initSession();
        l6.MediaSession mediaSession = sessionHost.session;
        if (mediaSession != null) {
            mediaSession.setMode(mode);
        }
    }

    @Override
    public final void attachSession(i.ResourceRef resourceRef, int mode) {
        h.SessionHost sessionHost = (h.SessionHost) this.value;
        sessionHost.initSession();
        l6.MediaSession mediaSession = sessionHost.session;
        if (mediaSession != null) {
            // The resource is attached before the mode is applied.
            mediaSession.setResource(resourceRef);
            mediaSession.setMode(mode);
        }
    }

    @Override
    public final boolean isActive() {
        h.SessionHost sessionHost = (h.SessionHost) this.value;
        sessionHost.initSession();
        l6.MediaSession mediaSession = sessionHost.session;
        // Active means a session exists and bit 4 of its options is set; with no session the
        // answer is false.
        return mediaSession != null && (mediaSession.getOptions() & 4) != 0;
    }

    @Override
    public final int getWeight(Object obj) {
        // The object must be an h0.FontEntry, or the cast throws; isItalic below needs the same.
        return ((h0.FontEntry) obj).weight;
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((h0.FontEntry) obj).italic;
    }

    public final boolean hasConsent() {
        // True only when the manager has an empty identifier and its state, once refreshed, has
        // flag 3 set. A non-empty identifier always gives false, without a refresh.
        if (TextUtils.isEmpty(((ConsentManager) this.value).identifier)) {
            ConsentState consentState = ((ConsentManager) this.value).state;
            ConsentManager.refresh(consentState);
            if (consentState.isSet(3)) {
                return true;
            }
        }
        return false;
    }

    @Override // m.MenuCallback
    public final boolean onMenuItemSelected(m.MenuBuilder menuBuilder, MenuItem menuItem) {
        int kind = this.kind;
        switch (kind) {
            // Kind 3 never handles item selection. Other kinds return false when the Toolbar has
            // no callback.
            case 3:
                return false;
            default:
                MenuCallback menuCallback = ((Toolbar) this.value).Q;
                return menuCallback != null && menuCallback.onMenuItemSelected(menuBuilder, menuItem);
        }
    }

    @Override
    public final Context getContext() {
        return ((h.SessionHost) this.value).getSessionContext();
    }

    @Override
    public final Drawable getUpIndicator() {
        Context context = getContext();
        TypedArray attributes = context.obtainStyledAttributes(null, new int[]{R.attr.homeAsUpIndicator});
        int resourceId;
        // A nonzero resource id is loaded through the com.bumptech.glide.d_2 helper. Otherwise the
        // drawable is read straight from the attribute array, which returns null when the
        // attribute is unset.
        Drawable drawable = (!attributes.hasValue(0) || (resourceId = attributes.getResourceId(0, 0)) == 0) ? attributes.getDrawable(0) : com.bumptech.glide.d_2.e(context, resourceId);
        // A TypedArray must be recycled once it has been read, so this comes after the drawable is
        // taken.
        attributes.recycle();
        return drawable;
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 7:
                return "ContentInfoCompat{" + (ContentInfo) this.value + "}";
            case 25:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentPurpose consentPurpose : ConsentPurpose.values()) {
                    // A purpose missing from the map is written as UNSET's code, so the output
                    // always has one character per purpose after the "1" and fromConsentString can
                    // read it back.
                    ConsentStatus consentStatus = (ConsentStatus) ((EnumMap) this.value).get(consentPurpose);
                    if (consentStatus == null) {
                        consentStatus = ConsentStatus.UNSET;
                    }
                    sb.append(consentStatus.code);
                }
                return sb.toString();
            default:
                // Every kind other than 7 and 25 falls back to Object's identity string.
                return super.toString();
        }
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    /**
     * This getter and the two below read straight from the wrapped ContentInfo and are valid only
     * for kind 7.
     */
    @Override
    public final int getFlags2() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final ClipData getClip2() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo) this.value).getSource();
    }

    /**
     * Returns the value stored before the increment and writes the next one. A missing key returns
     * 0 and stores 1, a stored 5 returns 5 and stores 6, and Integer.MAX_VALUE wraps to 0. The
     * finally runs f() even if the read or write throws.
     */
    public final int incrementCounter(String key) {
        ((WorkDatabase) this.value).c();
        int intValue;
        try {
            Long l = ((WorkDatabase) this.value).j().b(key);
            if (l != null) {
                intValue = l.intValue();
            } else {
                intValue = 0;
            }
            int next = intValue != Integer.MAX_VALUE ? intValue + 1 : 0;
            ((WorkDatabase) this.value).j().e(new IdCounter(key, next));
            ((WorkDatabase) this.value).h();
        } finally {
            ((WorkDatabase) this.value).f();
        }
        return intValue;
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createDataSource(Uri uri) {
        // value must be a ContentResolver for each data source made here.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.value, uri, 1);
    }

    public final int nextJobSchedulerId(int limit) {
        int id;
        // Locking on the class serializes id allocation across every TypedHolder in the process,
        // not just this instance.
        synchronized (TypedHolder.class) {
            id = incrementCounter("next_job_scheduler_id");
            // An id outside 0 to limit resets the counter so the next call gets 1, and this call
            // returns 0. With a limit of 100, a stored 101 gives 0 now and 1 next time.
            if (id < 0 || id > limit) {
                ((WorkDatabase) this.value).j().e(new IdCounter("next_job_scheduler_id", 1));
                id = 0;
            }
        }
        return id;
    }
}
