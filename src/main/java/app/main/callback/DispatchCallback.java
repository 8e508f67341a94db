package app.main.callback;

import adapter.CacheStrategy;
import adapter.ColorListAdapter;

import app.adjust.FiltersFragment;
import app.adjust.OverlaysFragment;
import app.adjust.ProfileFragment;

import ads.AdRewardListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import appcore.AppHandle;

import calls.BlockingCalls;
import calls.CallFuture;
import calls.CallStyle;
import calls.LoopExecutor;

import chain.CompletionPeek;

import checks.Checks;

import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.applovin.impl.tl;
import com.applovin.impl.zv;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.kk0;
import com.google.android.gms.internal.play_billing.n1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.protobuf.a0_2;
import com.google.protobuf.g0_2;
import com.renvilin.profilephotomaker.Activities.EditPhotoActivity;
import com.renvilin.profilephotomaker.Activities.InstGridMakerActivity;
import com.renvilin.profilephotomaker.Activities.ProfileMakerActivity;
import com.renvilin.profilephotomaker.Activities.SelectImg4EditActivity;
import com.renvilin.profilephotomaker.Activities.SelectImg4InstaActivity;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;

import config.OptionsBuilder;

import convert.Converter;

import core.BoundCallback;
import core.FilterRenderState;
import core.PendingTasks;

import deferred.ReadyHandler;
import deferred.Source;

import device.ClientSignals;

import diagnostics.DisplayLog;

import display.MessageDisplay;

import events.DismissType;
import events.MessageCallbacks;
import events.RenderError;

import flow.Action;
import flow.Mapper;

import funcs.ConstantFunction;

import functions.Callbacks;
import functions.EmptyAction;

import holders.DisplayContext;

import ids.IdProvider;

import inapp.ActionLogListener;
import inapp.ApiClient;
import inapp.CacheRefresh;
import inapp.CampaignCacheClient;
import inapp.CampaignFilter;
import inapp.CampaignPipeline;
import inapp.FetchHandler;
import inapp.FetchListener;
import inapp.GrpcClient;
import inapp.ImpressionStore;
import inapp.InstallationInfo;
import inapp.LimitCounter;
import inapp.LimitStore;
import inapp.LimitTable;
import inapp.MessageEventHandler;
import inapp.ProviderInstallerHelper;
import inapp.ResultCache;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import listeners.AdShownListener;
import listeners.ImageSelectionHost;
import listeners.ItemClickCallback;
import listeners.RewardListener;
import listeners.RewardRequestInfo;

import loading.LoadOptions;

import logging.Logging;

import logs.LoggingConsumer;

import marshal.ProtoMarshaller;
import marshal.ProtoMarshalling;

import messages.DisplayedMessage;
import messages.LimitRule;

import metrics.DropReason;

import models.BackgroundItem;
import models.FilterItem;
import models.FrameItem;

import playservices.RepairableException;
import playservices.UnavailableException;

import proto.ClientApp;
import proto.FetchRequest;
import proto.FetchResponse;
import proto.FetchResponseBuilder;
import proto.Impression;
import proto.ImpressionList;
import proto.ServingGrpc;

import reactive.EmptySource;
import reactive.Filtered;
import reactive.FlatMapped;
import reactive.Peeked;
import reactive.Recovering;

import rpc.RpcCall;
import rpc.RpcChannel;
import rpc.RpcDeadline;
import rpc.RpcMethod;
import rpc.RpcMethodType;
import rpc.RpcOptions;

import rx.MaybeValue;

import security.ProviderSetup;

import state.StubHolder;

import storage.GuardedBlock;

import store.EventStore;

import tasks.EventSuccessListener;

import timing.TimeSource;

import app.ui.BitmapTargetCallback;

import upload.EventUploader;

/**
 * Shared callback whose behaviour is selected by {@link #kind}; {@link #first} and {@link #second}
 * hold the objects that kind works on.
 */
public final class DispatchCallback implements Converter, GuardedBlock, ReadyHandler, FirebaseInAppMessagingDisplay, Action,
        Mapper, Continuation, ItemClickCallback, AdRewardListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The kind is passed between the two operands. first and second must match the types that kind
     * casts them to, or a ClassCastException is thrown when it runs.
     */
    public DispatchCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kinds 18 and 19 open an editor for the chosen image, 21 applies a filter, and 22 loads an
     * overlay. Every other kind treats the position as a profile frame.
     */
    @Override
    public final void onItemClick(int viewPosition) {
        switch (kind) {
            case 18:
                SelectImg4EditActivity selectImg4EditActivity = (SelectImg4EditActivity) first;
                List list = (List) second;
                int editMode = SelectImg4EditActivity.DEFAULT_VALUE7;
                selectImg4EditActivity.getClass();
                // A null list does nothing. A null path skips the launch but still prints the
                // size.
                if (list != null) {
                    String editPath = ((BackgroundItem) list.get(viewPosition)).path;
                    if (editPath != null) {
                        selectImg4EditActivity.startActivity(new Intent(selectImg4EditActivity.selfRef, EditPhotoActivity.class).putExtra("imagePath", editPath).putExtra("isFromEditImg", true));
                        // The count is saved before the increment, so a launchCount of 3 saves 3
                        // and leaves the field at 4.
                        selectImg4EditActivity.prefs.saveCount(selectImg4EditActivity.launchCount++, "pr2");
                    }
                    System.out.println("bbbbbbbbbbbbnm001-=" + list.size());
                    return;
                }
                return;
            case 19:
                SelectImg4InstaActivity selectImg4InstaActivity = (SelectImg4InstaActivity) first;
                List instaList = (List) second;
                int instaMode = SelectImg4InstaActivity.defaultValue;
                selectImg4InstaActivity.getClass();
                String instaPath = ((BackgroundItem) instaList.get(viewPosition)).path;
                selectImg4InstaActivity.startActivity(new Intent(selectImg4InstaActivity.activityRef, InstGridMakerActivity.class).putExtra("imagePath", instaPath));
                // Like kind 18, the value saved is the counter before it is incremented.
                selectImg4InstaActivity.countPrefs.saveCount(selectImg4InstaActivity.promptCounter++, "pr2");
                System.out.println("bbbbbbbbbbbbnm001-=" + instaList.size());
                return;
            case 21:
                FiltersFragment filtersFragment = (FiltersFragment) first;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) second;
                int filtersMode = FiltersFragment.DEFAULT_MODE;
                ((MainActivity) filtersFragment.requireActivity()).attachScrollListener(viewPosition, linearLayoutManager, filtersFragment.recyclerView);
                Bitmap bitmap = filtersFragment.imageCopy;
                // The scroll listener is attached first, so that happens even when no image copy
                // has been loaded and no filter is applied.
                if (bitmap != null) {
                    FilterItem filterItem = (FilterItem) filtersFragment.filters.get(viewPosition);
                    MainActivity mainActivity = (MainActivity) filtersFragment.requireActivity();
                    Context fragmentContext = filtersFragment.requireContext();
                    String filterName = filterItem.name;
                    FilterRenderState filterRenderState = filtersFragment.filterSource;
                    mainActivity.getClass();
                    Bitmap filtered = MainActivity.applyFilter(fragmentContext, filterRenderState, bitmap, filterName);
                    RequestBuilder filteredRequest = Glide.e(filtersFragment.context).i().A(filtered);
                    CacheStrategy cacheStrategy = ColorListAdapter.DEFAULT_STRATEGY;
                    RequestBuilder qualityRequest = (RequestBuilder) filteredRequest.v((LoadOptions) new LoadOptions().withStrategy(cacheStrategy)).e(70);
                    qualityRequest.z(new BitmapTargetCallback(filtersFragment, 3), qualityRequest);
                    return;
                }
                return;
            case 22:
                OverlaysFragment overlaysFragment = (OverlaysFragment) first;
                LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) second;
                int overlaysMode = OverlaysFragment.DEFAULT_MODE;
                ((MainActivity) overlaysFragment.requireActivity()).attachScrollListener(viewPosition, linearLayoutManager2, overlaysFragment.recyclerView);
                String overlayPath = (String) overlaysFragment.overlays.get(viewPosition);
                // Position 0 shows the stored bitmap directly instead of loading the overlay path.
                // If the bitmap or the target view is missing, nothing changes.
                if (viewPosition == 0) {
                    Bitmap originalBitmap = overlaysFragment.bitmap;
                    if (originalBitmap != null) {
                        ImageView imageView = overlaysFragment.targetImage;
                        if (imageView != null) {
                            imageView.setImageBitmap(originalBitmap);
                            return;
                        }
                        return;
                    }
                    return;
                }
                RequestBuilder overlayRequest = Glide.e(overlaysFragment.context).i().A(overlayPath);
                overlayRequest.z(new BitmapTargetCallback(overlaysFragment, 4), overlayRequest);
                return;
            default:
                ProfileFragment profileFragment = (ProfileFragment) first;
                LinearLayoutManager linearLayoutManager3 = (LinearLayoutManager) second;
                int profileMode = ProfileFragment.DEFAULT_MODE;
                ((MainActivity) profileFragment.requireActivity()).attachScrollListener(viewPosition, linearLayoutManager3, profileFragment.recyclerView);
                FrameItem frameItem = (FrameItem) profileFragment.list.get(viewPosition);
                if (frameItem != null) {
                    String framePath = frameItem.path;
                    if (framePath != null) {
                        // Type 1 entries are links opened outside the app.
                        if (frameItem.type != 1) {
                            // The path is handed to the host before the lock check, so it is set
                            // for locked items as well.
                            ImageSelectionHost selectionHost = profileFragment.filterHelper;
                            if (selectionHost != null) {
                                ((ProfileMakerActivity) selectionHost).imagePath = framePath;
                            }
                            // A locked item opens the dialog only when no in-app purchase is
                            // recorded. When one is recorded, this branch loads nothing.
                            if (frameItem.locked) {
                                if (!AppControllerGgl.isInAppPurchased) {
                                    MainActivity mainActivity2 = (MainActivity) profileFragment.requireActivity();
                                    FragmentActivity hostActivity = profileFragment.requireActivity();
                                    String lockedPath = frameItem.path;
                                    RewardRequestInfo rewardRequestInfo = profileFragment.cropper;
                                    AdShownListener adShownListener = profileFragment.settings;
                                    RewardListener rewardListener = profileFragment.listHelper;
                                    mainActivity2.getClass();
                                    MainActivity.showLockedItemDialog(hostActivity, lockedPath, rewardRequestInfo, adShownListener, rewardListener);
                                }
                            } else {
                                RequestBuilder frameRequest = Glide.e(profileFragment.context).i().A(frameItem.path);
                                frameRequest.z(new BitmapTargetCallback(profileFragment, 5), frameRequest);
                            }
                        } else {
                            // A type 1 item opens its url in another app and never touches the
                            // host's image path.
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(frameItem.url));
                            profileFragment.startActivity(intent);
                        }
                        System.out.println("ppppppppppppppppqrstu001-=" + frameItem.type);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * The kind chooses the conversion. 10 and 11 rewrite the stored impressions, 12 builds the
     * campaign fetch pipeline, 14 performs the blocking fetch, and the default branch bumps a
     * limit counter.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            switch (kind) {
                case 1:
                    return AppLovinAdImpl.b((String) this.first, (String) this.second, (tl) obj);
                case 10:
                    ImpressionStore impressionStore = (ImpressionStore) this.first;
                    Impression impression = (Impression) this.second;
                    ImpressionList currentList = (ImpressionList) obj;
                    ImpressionList emptyImpressions = ImpressionStore.EMPTY;
                    impressionStore.getClass();
                    a0_2 appendBuilder = ImpressionList.newBuilderFrom(currentList);
                    appendBuilder.c();
                    ImpressionList.addImpression(impression, (ImpressionList) appendBuilder.c);
                    ImpressionList appendedList = (ImpressionList) appendBuilder.a();
                    // The appended list is written to storage. CacheRefresh is attached to that
                    // write and receives the same list.
                    return new CompletionPeek(impressionStore.storage.write(appendedList), Callbacks.EMPTY_ACTION, new CacheRefresh(impressionStore, appendedList, 0));
                case 11:
                    ImpressionStore clearingStore = (ImpressionStore) this.first;
                    HashSet clearedIds = (HashSet) this.second;
                    ImpressionList existingList = (ImpressionList) obj;
                    ImpressionList noImpressions = ImpressionStore.EMPTY;
                    clearingStore.getClass();
                    Logging.debug("Existing impressions: " + existingList.toString());
                    a0_2 clearedBuilder = ImpressionList.newBuilder();
                    // Every impression whose campaign id is not in clearedIds is kept, in its
                    // original order. An empty set keeps the whole list, and duplicates of a kept
                    // id stay.
                    for (Impression keptImpression : (Iterable<Impression>) existingList.getImpressions()) {
                        if (!clearedIds.contains(keptImpression.getCampaignId())) {
                            clearedBuilder.c();
                            ImpressionList.addImpression(keptImpression, (ImpressionList) clearedBuilder.c);
                        }
                    }
                    ImpressionList clearedList = (ImpressionList) clearedBuilder.a();
                    Logging.debug("New cleared impression list: " + clearedList.toString());
                    return new CompletionPeek(clearingStore.storage.write(clearedList), Callbacks.EMPTY_ACTION, new CacheRefresh(clearingStore, clearedList, 1));
                case 12:
                    CampaignPipeline pipeline = (CampaignPipeline) this.first;
                    MaybeValue cachedCampaigns = (MaybeValue) this.second;
                    ImpressionList impressions = (ImpressionList) obj;
                    MaybeValue result;
                    // With data collection off, no service call is made. The result is an empty
                    // response whose expiration of 1 ms is already far behind
                    // System.currentTimeMillis, so it never counts as fresh.
                    if (!pipeline.dataCollection.isEnabled()) {
                        Logging.info("Automatic data collection is disabled, not attempting campaign fetch from service.");
                        a0_2 disabledBuilder = FetchResponse.newBuilder();
                        disabledBuilder.c();
                        FetchResponse.setExpiration((FetchResponse) disabledBuilder.c, 1L);
                        result = MaybeValue.just((FetchResponse) disabledBuilder.a());
                    } else {
                        // The stages run in this order: filter, fetch (kind 14), fallback, success
                        // log, FetchHandler, fetch listener, result cache, error log, then
                        // recovery. The fallback comes before the listener and cache stages, so
                        // they also receive it when nothing was fetched.
                        CampaignFilter campaignFilter = new CampaignFilter(0);
                        cachedCampaigns.getClass();
                        Filtered filteredCampaigns = new Filtered(cachedCampaigns, campaignFilter, 0);
                        // Each value that passes the filter reaches kind 14 as the
                        // InstallationInfo argument, together with the current impressions.
                        DispatchCallback fetchCallback = new DispatchCallback(pipeline, 14, impressions);
                        MaybeValue fetched = new FlatMapped(filteredCampaigns, fetchCallback, 1);
                        a0_2 fallbackBuilder = FetchResponse.newBuilder();
                        fallbackBuilder.c();
                        FetchResponse.setExpiration((FetchResponse) fallbackBuilder.c, 1L);
                        // If nothing was fetched, the result is an empty response with expiration
                        // 1 ms, the same one used when collection is disabled.
                        MaybeValue withFallback = fetched.switchIfEmpty(MaybeValue.just((FetchResponse) fallbackBuilder.a()));
                        LoggingConsumer successLogger = new LoggingConsumer(8);
                        EmptyAction emptyAction;
                        Peeked logged = new Peeked(withFallback, successLogger, emptyAction = Callbacks.EMPTY_ACTION);
                        FetchHandler fetchHandler = new FetchHandler(pipeline, 1);
                        Peeked handled = new Peeked(logged, fetchHandler, emptyAction);
                        FetchListener fetchListener = pipeline.fetchListener;
                        Objects.requireNonNull(fetchListener);
                        BoundCallback listenerCallback = new BoundCallback(fetchListener, 2);
                        Peeked notified = new Peeked(handled, listenerCallback, emptyAction);
                        ResultCache resultCache = pipeline.resultCache;
                        Objects.requireNonNull(resultCache);
                        BoundCallback cacheCallback = new BoundCallback(resultCache, 3);
                        Peeked cached = new Peeked(notified, cacheCallback, emptyAction);
                        LoggingConsumer errorLogger = new LoggingConsumer(9);
                        Peeked errorLogged = new Peeked(cached, emptyAction, errorLogger);
                        EmptySource emptySource = EmptySource.INSTANCE;
                        ConstantFunction toEmpty = new ConstantFunction(emptySource, 8);
                        // Any error in the stages above is logged first and then turned into an
                        // empty result, so subscribers never receive the error itself.
                        result = new Recovering(errorLogged, toEmpty);
                    }
                    return result;
                case 14:
                    CampaignPipeline fetchPipeline = (CampaignPipeline) this.first;
                    ImpressionList fetchImpressions = (ImpressionList) this.second;
                    InstallationInfo installation = (InstallationInfo) obj;
                    ApiClient apiClient = fetchPipeline.apiClient;
                    apiClient.getClass();
                    Logging.info("Fetching campaigns from service.");
                    ProviderInstallerHelper providerInstaller = apiClient.providerInstaller;
                    providerInstaller.getClass();
                    // A failed provider install is only printed, and the fetch continues.
                    try {
                        ProviderSetup.installIfNeeded(providerInstaller.context);
                    } catch (RepairableException | UnavailableException installError) {
                        installError.printStackTrace();
                    }
                    GrpcClient grpcClient = (GrpcClient) apiClient.clientProvider.get();
                    a0_2 requestBuilder = FetchRequest.newBuilder();
                    AppHandle app = apiClient.app;
                    // The app is checked before its options are read, both here and for the app id
                    // below.
                    app.checkNotDeleted();
                    String projectNumber = app.options.projectNumber;
                    requestBuilder.c();
                    FetchRequest.setProjectNumber((FetchRequest) requestBuilder.c, projectNumber);
                    g0_2 impressionEntries = fetchImpressions.getImpressions();
                    requestBuilder.c();
                    FetchRequest.addAllImpressions((FetchRequest) requestBuilder.c, impressionEntries);
                    a0_2 signalsBuilder = ClientSignals.newBuilder();
                    // The API level is sent as text, for example "33". The locale uses
                    // Locale.toString, for example "en_US". The zone is an ID such as
                    // "Europe/Berlin".
                    String platformVersion = String.valueOf(Build.VERSION.SDK_INT);
                    signalsBuilder.c();
                    ClientSignals.setPlatformVersion((ClientSignals) signalsBuilder.c, platformVersion);
                    String locale = Locale.getDefault().toString();
                    signalsBuilder.c();
                    ClientSignals.setLanguageCode((ClientSignals) signalsBuilder.c, locale);
                    String id = TimeZone.getDefault().getID();
                    signalsBuilder.c();
                    ClientSignals.setTimeZone((ClientSignals) signalsBuilder.c, id);
                    String versionName = null;
                    try {
                        Context context = apiClient.context;
                        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException notFound) {
                        Log.e("FIAM.Headless", "Error finding versionName : " + notFound.getMessage());
                    }
                    // The app version field is set only when a non-empty versionName was found. If
                    // the package lookup fails, the field stays unset.
                    if (!TextUtils.isEmpty(versionName)) {
                        signalsBuilder.c();
                        ClientSignals.setAppVersion((ClientSignals) signalsBuilder.c, versionName);
                    }
                    ClientSignals clientSignals = (ClientSignals) signalsBuilder.a();
                    requestBuilder.c();
                    FetchRequest.setClientSignals((FetchRequest) requestBuilder.c, clientSignals);
                    a0_2 clientAppBuilder = ClientApp.newBuilder();
                    AppHandle appForId = apiClient.app;
                    appForId.checkNotDeleted();
                    String appId = appForId.options.appId;
                    clientAppBuilder.c();
                    ClientApp.setAppId((ClientApp) clientAppBuilder.c, appId);
                    String installationId = installation.installationId;
                    clientAppBuilder.c();
                    ClientApp.setInstallationId((ClientApp) clientAppBuilder.c, installationId);
                    String installationToken = installation.authToken.value;
                    clientAppBuilder.c();
                    ClientApp.setInstallationToken((ClientApp) clientAppBuilder.c, installationToken);
                    ClientApp clientApp = (ClientApp) clientAppBuilder.a();
                    requestBuilder.c();
                    FetchRequest.setClientApp((FetchRequest) requestBuilder.c, clientApp);
                    FetchRequest request = (FetchRequest) requestBuilder.a();
                    StubHolder stubs = grpcClient.stubs;
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    RpcChannel channel = (RpcChannel) stubs.channel;
                    RpcOptions baseOptions = (RpcOptions) stubs.options;
                    baseOptions.getClass();
                    if (timeUnit == null) {
                        TimeSource ticker = RpcDeadline.TICKER;
                        throw new NullPointerException("units");
                    }
                    // The call deadline is 30,000 ms, which is passed on as 30,000,000,000 ns.
                    RpcDeadline deadline = new RpcDeadline(timeUnit.toNanos(30000L));
                    OptionsBuilder deadlineBuilder = RpcOptions.toBuilder(baseOptions);
                    deadlineBuilder.deadline = deadline;
                    RpcOptions callOptions = new RpcOptions(deadlineBuilder);
                    Checks.checkNotNull(channel, "channel");
                    RpcMethod fetchMethod = ServingGrpc.fetchCampaignsMethod;
                    // This is double-checked initialisation, so the method descriptor is built
                    // once and shared. The second read inside the lock stops two threads that both
                    // saw null from each building and storing their own.
                    if (fetchMethod == null) {
                        synchronized (ServingGrpc.class) {
                            fetchMethod = ServingGrpc.fetchCampaignsMethod;
                            if (fetchMethod == null) {
                                RpcMethodType methodType = RpcMethodType.UNARY;
                                String fullMethodName = RpcMethod.fullName("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing", "FetchEligibleCampaigns");
                                FetchRequest defaultRequest = FetchRequest.getDefaultInstance();
                                com.google.protobuf.t_2 registry = ProtoMarshalling.registry;
                                ProtoMarshaller requestMarshaller = new ProtoMarshaller(defaultRequest);
                                FetchResponse defaultResponse = FetchResponse.getDefaultInstance();
                                fetchMethod = new RpcMethod(methodType, fullMethodName, requestMarshaller, new ProtoMarshaller(defaultResponse), true);
                                ServingGrpc.fetchCampaignsMethod = fetchMethod;
                            }
                        }
                    }
                    Logger logger = BlockingCalls.logger;
                    LoopExecutor executor = new LoopExecutor();
                    CallStyle callStyle = CallStyle.BLOCKING;
                    // The call runs with the 30 s deadline options, the blocking call style and
                    // the executor that is drained below.
                    OptionsBuilder executorBuilder = RpcOptions.toBuilder(callOptions.withOption(BlockingCalls.STYLE_KEY, callStyle));
                    executorBuilder.executor = executor;
                    RpcCall call = channel.newCall(fetchMethod, new RpcOptions(executorBuilder));
                    boolean interrupted = false;
                    FetchResponse response;
                    // Runs the call on this thread until it completes; an interrupt cancels the call and is restored afterwards.
                    try {
                        CallFuture future = BlockingCalls.futureUnaryCall(call, request);
                        // The call was given this executor, and the loop keeps draining it on the
                        // calling thread until the future is done. Stopping early would leave the
                        // future unfinished.
                        while (!future.isDone()) {
                            try {
                                executor.waitAndDrain();
                            } catch (InterruptedException interruption) {
                                // An interrupt cancels the call but does not leave the loop, which
                                // waits for the cancelled call to finish. The flag is restored
                                // only in the finally block, so waitAndDrain is not interrupted
                                // again on every pass.
                                interrupted = true;
                                call.cancel("Thread interrupted", interruption);
                            }
                        }
                        executor.shutdown();
                        response = (FetchResponse) BlockingCalls.getUnchecked(future);
                    } catch (RuntimeException callFailure) {
                        throw BlockingCalls.cancelThrow(call, callFailure);
                    } catch (Error callError) {
                        throw BlockingCalls.cancelThrow(call, callError);
                    } finally {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    long expiration = response.getExpiration();
                    apiClient.clock.getClass();
                    // A server expiration is kept only if it lies between one minute and three
                    // days from now. Otherwise it is replaced by now plus one day. For example, an
                    // expiration 30 s ahead, or one 5 days ahead, becomes now + 86,400,000 ms.
                    if (expiration >= TimeUnit.MINUTES.toMillis(1L) + System.currentTimeMillis() && response.getExpiration() <= TimeUnit.DAYS.toMillis(3L) + System.currentTimeMillis()) {
                        return response;
                    }
                    // The builder starts from the received response, so every field except the
                    // expiration carries over into the returned copy.
                    a0_2 responseBuilder = (a0_2) response.g(5);
                    if (!responseBuilder.b.equals(response)) {
                        responseBuilder.c();
                        a0_2.d(responseBuilder.c, response);
                    }
                    a0_2 expiryBuilder = (FetchResponseBuilder) responseBuilder;
                    long expiresAt = TimeUnit.DAYS.toMillis(1L) + System.currentTimeMillis();
                    expiryBuilder.c();
                    FetchResponse.setExpiration((FetchResponse) expiryBuilder.c, expiresAt);
                    FetchResponse refreshed = (FetchResponse) expiryBuilder.a();
                    return refreshed;
                default:
                    LimitTable limitTable = (LimitTable) this.first;
                    LimitRule limitRule = (LimitRule) this.second;
                    LimitCounter counter = (LimitCounter) obj;
                    LimitTable emptyTable = LimitStore.EMPTY;
                    a0_2 counterBuilder = LimitCounter.newBuilderFrom(counter);
                    counterBuilder.c();
                    LimitCounter.clearStartTime((LimitCounter) counterBuilder.c);
                    // The counter goes up by exactly one, for example 4 becomes 5, and its start
                    // time is cleared.
                    long nextValue = counter.getValue() + 1;
                    counterBuilder.c();
                    LimitCounter.setValue((LimitCounter) counterBuilder.c, nextValue);
                    LimitCounter updatedCounter = (LimitCounter) counterBuilder.a();
                    a0_2 tableBuilder = LimitTable.newBuilderFrom(limitTable);
                    String limiterKey = limitRule.key;
                    // A null key fails here, before anything is put into the table.
                    limiterKey.getClass();
                    tableBuilder.c();
                    // The counter is stored under the rule's key and replaces any earlier counter
                    // for that key. Counters under other keys are unchanged.
                    LimitTable.mutableCounters((LimitTable) tableBuilder.c).put(limiterKey, updatedCounter);
                    return (LimitTable) tableBuilder.a();
            }
        } catch (Throwable thrown) {
            // Every failure from the cases below leaves apply unchanged, so callers see the
            // original exception type rather than a wrapper.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onRewardEarned(kk0 rewardItem) {
        RewardRequestInfo rewardRequestInfo = (RewardRequestInfo) this.first;
        String rewardedPath = (String) this.second;
        int mode = MainActivity.DEFAULT_VALUE;
        int amount = rewardItem.getAmount();
        Log.e("onUserEarnedReward", "rewardEarned-=" + rewardItem.getType() + ":" + amount);
        // The reward is applied to the path whatever amount or type was reported.
        rewardRequestInfo.applyReward(rewardedPath);
    }

    @Override
    public final void displayMessage(DisplayedMessage message, MessageCallbacks callbacks) {
        MessageDisplay messageDisplay = (MessageDisplay) this.first;
        Activity activity = (Activity) this.second;
        // Only one message is shown at a time. A trigger that arrives while one is active is
        // dropped, not queued.
        if (messageDisplay.currentMessage == null) {
            messageDisplay.delegate.getClass();
            messageDisplay.currentMessage = message;
            messageDisplay.callbacks = callbacks;
            messageDisplay.showActiveMessage(activity);
            return;
        }
        DisplayLog.log("Active FIAM exists. Skipping trigger");
    }

    /**
     * The source goes to first and then to second, always in that order.
     */
    @Override
    public final void onReady(Source source) {
        ((ReadyHandler) this.first).onReady(source);
        ((ReadyHandler) this.second).onReady(source);
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 2:
                EventUploader uploader = (EventUploader) this.first;
                Iterable iterable = (Iterable) this.second;
                EventStore eventStore = (EventStore) uploader.eventStore;
                eventStore.getClass();
                // An empty batch issues no statement.
                if (iterable.iterator().hasNext()) {
                    eventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventStore.idList(iterable)).execute();
                }
                return null;
            default:
                EventUploader dropUploader = (EventUploader) this.first;
                Map map = (Map) this.second;
                dropUploader.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Each map value must be an Integer count. It is widened to long and recorded
                    // as a drop for its key with reason INVALID_PAYLOD.
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason dropReason = DropReason.INVALID_PAYLOD;
                    EventStore metricsStore = (EventStore) dropUploader.metricsStore;
                    metricsStore.getClass();
                    metricsStore.recordDrop(new zv(count, (String) entry.getKey(), dropReason));
                }
                return null;
        }
    }

    /**
     * Kind 6 caches a response, kinds 7 to 9 report dismiss, click and error events, and the
     * default branch caches a limit table.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 6:
                ((CampaignCacheClient) this.first).cachedResponse = (FetchResponse) this.second;
                return;
            case 7:
                DisplayContext dismissContext = (DisplayContext) this.first;
                DismissType dismissType = (DismissType) this.second;
                MessageEventHandler dismissHandler = (MessageEventHandler) dismissContext.handler;
                DisplayedMessage dismissedMessage = (DisplayedMessage) dismissContext.message;
                dismissHandler.getClass();
                // Test messages skip event logging and the id lookup, but the dismiss listeners
                // below are still iterated.
                if (!dismissedMessage.metadata.testMessage) {
                    Task dismissIdTask = ((IdProvider) dismissHandler.idProvider).getId();
                    EventSuccessListener dismissListener = new EventSuccessListener(dismissHandler, dismissedMessage, dismissType, 6);
                    dismissIdTask.addOnSuccessListener(dismissHandler.executor, dismissListener);
                    dismissHandler.logEvent(dismissedMessage, "fiam_dismiss", false);
                }
                Iterator dismissIterator = dismissHandler.listeners.dismissListeners.values().iterator();
                if (dismissIterator.hasNext()) {
                    n1_2.s(dismissIterator.next());
                    throw null;
                }
                return;
            case 8:
                DisplayContext actionContext = (DisplayContext) this.first;
                MessageEventHandler actionHandler = (MessageEventHandler) actionContext.handler;
                DisplayedMessage clickedMessage = (DisplayedMessage) actionContext.message;
                actionHandler.getClass();
                // Test messages skip event logging and the id lookup, but the click listeners
                // below are still iterated.
                if (!clickedMessage.metadata.testMessage) {
                    Task actionIdTask = ((IdProvider) actionHandler.idProvider).getId();
                    ActionLogListener actionListener = new ActionLogListener(actionHandler, clickedMessage, 1);
                    actionIdTask.addOnSuccessListener(actionHandler.executor, actionListener);
                    actionHandler.logEvent(clickedMessage, "fiam_action", true);
                }
                Iterator clickIterator = actionHandler.listeners.clickListeners.values().iterator();
                if (clickIterator.hasNext()) {
                    n1_2.s(clickIterator.next());
                    throw null;
                }
                return;
            case 9:
                DisplayContext errorContext = (DisplayContext) this.first;
                RenderError renderError = (RenderError) this.second;
                MessageEventHandler errorHandler = (MessageEventHandler) errorContext.handler;
                DisplayedMessage failedMessage = (DisplayedMessage) errorContext.message;
                errorHandler.getClass();
                // Test messages skip the error report, but the error listeners below are still
                // iterated.
                if (!failedMessage.metadata.testMessage) {
                    Task errorIdTask = ((IdProvider) errorHandler.idProvider).getId();
                    EventSuccessListener errorListener = new EventSuccessListener(errorHandler, failedMessage, renderError, 7);
                    errorIdTask.addOnSuccessListener(errorHandler.executor, errorListener);
                }
                Iterator errorIterator = errorHandler.listeners.errorListeners.values().iterator();
                if (errorIterator.hasNext()) {
                    n1_2.s(errorIterator.next());
                    throw null;
                }
                return;
            default:
                LimitStore limitStore = (LimitStore) this.first;
                LimitTable table = (LimitTable) this.second;
                LimitTable emptyLimits = LimitStore.EMPTY;
                limitStore.getClass();
                // The cached value is replaced by the new table, so later reads no longer see the
                // previous one.
                limitStore.cached = MaybeValue.just(table);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        PendingTasks pendingTasks = (PendingTasks) this.first;
        String key = (String) this.second;
        // The removal is made under the lock on pendingTasks, so it cannot interleave with other
        // code that locks the same object.
        synchronized (pendingTasks) {
            pendingTasks.tasks.remove(key);
        }
        // The task is returned unchanged, so the next step sees the original result or failure.
        return task;
    }

    /**
     * Throws any Throwable, checked or not, without wrapping it. The generic cast keeps the
     * compiler from asking for a throws clause. The RuntimeException return type only lets callers
     * write "throw rethrow(t)" so that the branch ends there; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
