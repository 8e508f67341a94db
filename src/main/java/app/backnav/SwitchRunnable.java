/*
 * Runs one of many unrelated actions, chosen by kind, on target after casting it to the type that
 * kind expects. Both fields are final and set in the constructor, so an instance performs the same
 * action every time run() is called. A kind with no case of its own, such as 3 or 14, falls to the
 * default branch and is treated as a ScheduledRequest; a target of any other type then makes that
 * cast throw ClassCastException. The branches share nothing except the local counter i, which only
 * kind 26 uses.
 */
package app.backnav;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.k0_2;

import callbacks.CallbackListener;
import callbacks.PendingCallback;

import com.airbnb.lottie.utils.Utils;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.renvilin.profilephotomaker.Activities.DashboardActivity;
import com.renvilin.profilephotomaker.Activities.InstGridMakerActivity;
import com.renvilin.profilephotomaker.Activities.InstaGridSavedPreActivity;
import com.renvilin.profilephotomaker.Activities.IntroCardsActivity;
import com.renvilin.profilephotomaker.Activities.SplashActivity;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import compat.ActivityHelper;
import compat.ActivityRestarter;
import compat.LifecycleCheckCallbacks;

import connection.ConnectionManager;

import executors.TaskRunner;

import app.editor.EditorWrapper;

import inputicons.ClearIconDelegate;
import inputicons.DropdownDelegate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import loader.LoaderRegistry;
import loader.LoaderTask;

import messaging.DispatchRunnable;
import messaging.IntentRequest;

import playback.OwnerTask;
import playback.PlaybackOwner;
import playback.PlaybackScheduler;
import playback.ScheduledRequest;
import playback.Scheduler;

import session.SessionHandle;
import session.SessionState;

import support.SharedQueue;

import tasks.PairRunnable;

import toggles.ToggleState;

import work.WorkController;

public final class SwitchRunnable
        implements Runnable {

    /**
     * Its runtime type must match kind, because run() casts it without checking.
     */
    public final Object target;
    /**
     * Kinds 0 to 2, 4 to 13, 16, 18, 19 and 21 to 28 have their own cases; every other value
     * reaches the default branch.
     */
    public final int kind;

    public SwitchRunnable(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Tile index, counting from zero; only kind 26 uses it.
        int i = 0;
        switch (kind) {
            case 28: {
                PlaybackScheduler scheduler = (PlaybackScheduler) target;
                SessionHandle session = scheduler.session;
                // The session restarts only while its state is neither released nor closed.
                // pendingRunnable is cleared on every path, including when there is no session.
                if (session != null) {
                    SessionState state = (SessionState) session.state;
                    if (!state.released && !state.closed) {
                        session.restart();
                    }
                }
                scheduler.pendingRunnable = null;
                return;
            }
            case 24: {
                IntentRequest request = (IntentRequest) target;
                Intent intent = request.intent;
                // The intent's action is used only in the log message; the request's completion
                // then gets a null result.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intent.getAction() + " finishing.");
                request.completion.trySetResult(null);
                return;
            }
            case 23: {
                // stores the queued entries as one string, each followed by the separator
                SharedQueue sharedQueue = (SharedQueue) target;
                // Building the string while holding the queue's lock keeps other code that
                // synchronizes on the same queue from changing it mid-loop, so the stored value
                // reflects one state of the queue. For entries "a" and "b" with separator ",", the
                // stored string is "a,b,".
                synchronized ((ArrayDeque) sharedQueue.queue) {
                    SharedPreferences.Editor edit = ((SharedPreferences) sharedQueue.preferences).edit();
                    String key = (String) sharedQueue.key;
                    StringBuilder sb = new StringBuilder();
                    for (String entry : (ArrayDeque<String>) sharedQueue.queue) {
                        sb.append(entry);
                        sb.append((String) sharedQueue.separator);
                    }
                    // commit() writes synchronously, and it does so while the lock is still held.
                    edit.putString(key, sb.toString()).commit();
                    return;
                }
            }
            case 25: {
                DashboardActivity dashboard = (DashboardActivity) target;
                int sdk = Build.VERSION.SDK_INT;
                // Notification permission is requested only on API 33 and above, and only when not
                // already granted. 112 is the request code that comes back with the result.
                if (sdk >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(dashboard, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(dashboard, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 112);
                }
                return;
            }
            case 26: {
                // splits the grid image into tiles and saves each one to the pictures folder
                InstGridMakerActivity gridActivity = (InstGridMakerActivity) target;
                // Captures the grid container's current rendering as a bitmap through its drawing
                // cache.
                gridActivity.gridContainer.setDrawingCacheEnabled(true);
                gridActivity.gridContainer.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(gridActivity.gridContainer.getDrawingCache());
                // Each gridSizes entry holds columns then rows. A 3-by-2 entry gives 6 tiles with
                // indexes 0 to 5, and each tile is cropped by its index through EditorWrapper.
                int[] gridSize = gridActivity.gridSizes[gridActivity.selectedGridIndex];
                int columns = gridSize[0];
                int rows = gridSize[1];
                EditorWrapper splitter = new EditorWrapper(bitmap, columns, rows);
                // Both lists are emptied so they hold only this run's tiles and paths.
                gridActivity.gridBitmaps.clear();
                int tileCount = rows * columns;
                gridActivity.savedPaths.clear();
                while (i < tileCount) {
                    Bitmap tile = splitter.cropBitmap(i);
                    gridActivity.gridBitmaps.add(tile);
                    String folderName = gridActivity.getResources().getString(R.string.app_folder_name);
                    int sdk = Build.VERSION.SDK_INT;
                    InstGridMakerActivity context = gridActivity.activityContext;
                    String path = null;
                    if (sdk >= Build.VERSION_CODES.Q) {
                        // The name is "pm", then the current time to the second, then the tile
                        // index, so tiles saved in the same second still get distinct names. For
                        // example, tile 2 saved as PNG ends in "2.png"; any other format gets
                        // ".JPG".
                        String fileName = "pm" + new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date()) + i + (gridActivity.compressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".JPG");
                        String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                .toString();
                        if (sdk >= Build.VERSION_CODES.Q) {
                            try {
                                path = null;
                                // From Android Q the tile goes through MediaStore. A new entry is
                                // created in the app folder under the Pictures directory, with the
                                // tile's name and MIME type, and the bitmap is compressed into it
                                // at quality 75.
                                ContentResolver resolver = context.getContentResolver();
                                ContentValues values = new ContentValues();
                                values.put("_display_name", fileName);
                                values.put("mime_type", gridActivity.compressFormat == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg");
                                String separator = File.separator;
                                values.put("relative_path", Environment.DIRECTORY_PICTURES + separator + folderName);
                                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                // A null URI means the insert created no entry; path stays null
                                // and the tile counts as failed.
                                if (uri != null) {
                                    try (OutputStream stream = resolver.openOutputStream(uri)) {
                                        tile.compress(gridActivity.compressFormat, 75, stream);
                                        gridActivity.showToast("Saved in Gallery...");
                                        Objects.requireNonNull(stream);
                                        stream.close();
                                    }
                                    String subPath = separator + folderName;
                                    // The path passed to scanMediaFile is built from the public
                                    // Pictures directory, not read back from the MediaStore entry.
                                    path = picturesDir + subPath + "/" + fileName;
                                    MainActivity.scanMediaFile(context, path);
                                    gridActivity.showToast("Succeed! Images are Saved");
                                }
                            } catch (Exception e) {
                                // A tile that was not written leaves path null, so it is not
                                // added to savedPaths.
                                e.printStackTrace();
                            }
                        } else {
                            path = null;
                        }
                    } else {
                        String fileName = "pm" + new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date()) + i + (gridActivity.compressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".JPG");
                        String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                .toString();
                        // Below Q the tile is written straight to a file in the app folder under
                        // public Pictures. The folder is created when missing, any file with the
                        // same name is deleted first, and the quality is 95.
                        File folder = new File(picturesDir, "/" + folderName);
                        if (!folder.exists()) {
                            new File(folder.toString()).mkdirs();
                        }
                        File file = new File(new File(folder.toString()), fileName);
                        if (file.exists()) {
                            file.delete();
                        }
                        // The stream is closed however the write ends, and a tile that was not
                        // written leaves path null.
                        try (FileOutputStream stream = new FileOutputStream(file)) {
                            tile.compress(gridActivity.compressFormat, 95, stream);
                            stream.flush();
                            stream.close();
                            path = folder + "/" + fileName;
                            MainActivity.scanMediaFile(context, path);
                            gridActivity.showToast("Succeed! Images are Saved");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Each tile shows its own toast, so a run with several tiles can show several
                    // messages.
                    if (path != null) {
                        gridActivity.savedPaths.add(path);
                    } else {
                        gridActivity.showToast("Failed! Try again later");
                    }
                    // The last tile closes the progress dialog and, when any tile was saved, opens
                    // the preview on the host's list of saved paths.
                    if (i == tileCount - 1) {
                        InstGridMakerActivity host = gridActivity.hostActivity;
                        host.progressDialog.dismiss();
                        if (!host.savedPaths.isEmpty()) {
                            host.startActivity(new Intent(host.activityContext, InstaGridSavedPreActivity.class)
                                    .putExtra("diType", host.selectedGridIndex).putExtra("mylist", host.savedPaths));
                        }
                    }
                    i++;
                }
                return;
            }
            // This case and kinds 12, 9, 10 and 8 each pass the target to one static method of its
            // class and do nothing else.
            case 11:

                MaxNativeAdView.c((MaxNativeAdView) target);
                return;
            case 12:
                MaxAdPlacer.b((MaxAdPlacer) target);
                return;
            case 22: {
                ConnectionManager manager = (ConnectionManager) target;
                Object lock = ConnectionManager.LOCK;
                manager.shutdown(false);
                return;
            }
            case 16: {
                PendingCallback pending = (PendingCallback) target;
                CallbackListener listener = pending.listener;
                // The listener receives the stored pair and true; with no listener, nothing
                // happens.
                if (listener != null) {
                    listener.onResult(pending.first, pending.second, true);
                    return;
                }
                return;
            }
            case 21: {
                ToggleState toggle = (ToggleState) target;
                boolean current = toggle.enabled;
                // This equals current && !locked. enabled stays true only when it was true and not
                // locked: true with locked gives false, and false always stays false.
                toggle.enabled = (!current || !toggle.locked) && current;
                return;
            }
            case 2:
                ScheduledAction.execute((ScheduledAction) target);
                return;

            case 1: {
                PendingRunnableHolder holder = (PendingRunnableHolder) target;
                Runnable runnable = holder.pendingRunnable;
                // The runnable runs and is then cleared, so a later run of this case does nothing.
                // If the runnable throws, the field is not cleared.
                if (runnable != null) {
                    runnable.run();
                    holder.pendingRunnable = null;
                    return;
                }
                return;
            }
            case 18:
                ((ClearIconDelegate) target).setIconVisible(true);
                return;
            case 5: {
                k0_2 owner = (k0_2) target;
                k0_2 instance = k0_2.k;
                // Order matters here. ON_PAUSE is sent through h when c is zero, which also sets
                // d. ON_STOP is sent only when b is zero and d is set. So with c and b both zero,
                // pause goes out before stop, and f is set after stop.
                if (owner.c == 0) {
                    owner.d = true;
                    owner.h.e(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.b == 0 && owner.d) {
                    owner.h.e(Lifecycle.Event.ON_STOP);
                    owner.f = true;
                }
                return;
            }
            case 27: {
                SplashActivity activity = (SplashActivity) target;
                // The flag defaults to true, so with no stored value the intro cards open with
                // isAdShow false; once the flag is false, the dashboard opens with isAdShow true.
                // finish() takes the splash off the back stack.
                if (!((SharedPreferences) activity.initializer.preferences).getBoolean("IsFirstTimeLaunch", true)) {
                    activity.startActivity(new Intent(activity.activityRef, DashboardActivity.class).putExtra("isAdShow", true));
                } else {
                    activity.startActivity(new Intent(activity.activityRef, IntroCardsActivity.class).putExtra("isAdShow", false));
                }
                activity.finish();
                return;
            }
            case 7: {
                LoaderTask task = (LoaderTask) target;
                ExecutorService executorService = LoaderTask.executor;
                task.dispatchResult();
                return;
            }
            case 9:
                com.applovin.exoplayer2.ui.b_2.b((com.applovin.exoplayer2.ui.b_2) target);
                return;
            case 10:
                MessagingServiceImpl.b((AppLovinCommunicatorMessage) target);
                return;
            case 13: {
                WorkController controller = (WorkController) target;
                // The controller's work is handed to its executor as a DispatchRunnable of kind 7
                // instead of running on this thread.
                DispatchRunnable task = new DispatchRunnable(controller, 7);
                ((TaskRunner) controller.executor).execute(task);
                return;
            }
            case 19: {
                DropdownDelegate delegate = (DropdownDelegate) target;
                // The popup state is read once and the same value goes to the end icon and to
                // dropdownShowing, so the two agree.
                boolean isPopupShowing = delegate.autoCompleteView.isPopupShowing();
                delegate.setEndIconChecked(isPopupShowing);
                delegate.dropdownShowing = isPopupShowing;
                return;
            }
            case 4: {
                // recreates the activity; on API 26 and 27 it is relaunched through the activity thread
                Activity activity = (Activity) target;
                int state = ActivityHelper.stateCode;
                // An activity that is already finishing is left alone.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 28, recreate() is called directly.
                    if (sdk >= 28) {
                        Class threadClass = ActivityRestarter.activityThreadClass;
                        activity.recreate();
                    } else {
                        Class threadClass = ActivityRestarter.activityThreadClass;
                        // On 26 and 27 the relaunch method must exist. On every API below 28 a
                        // stop method of either arity must exist. Otherwise the plain recreate()
                        // below runs.
                        boolean needsRelaunch = sdk == 26 || sdk == 27;
                        Method relaunchMethod = ActivityRestarter.relaunchMethod;
                        fallback: {
                            if ((!needsRelaunch || relaunchMethod != null)
                                    && (ActivityRestarter.stopMethodThreeArgs != null || ActivityRestarter.stopMethodTwoArgs != null)) {
                                Object token;
                                Object activityThread;
                                Application application;
                                LifecycleCheckCallbacks callbacks;
                                try {
                                    // The token and main thread are read from the activity by
                                    // reflection. A null for either, or any throwable in this
                                    // block, leaves the labelled block and ends in the plain
                                    // recreate().
                                    token = ActivityRestarter.tokenField.get(activity);
                                    if (token == null) {
                                        break fallback;
                                    }
                                    activityThread = ActivityRestarter.mainThreadField.get(activity);
                                    if (activityThread == null) {
                                        break fallback;
                                    }
                                    application = activity.getApplication();
                                    callbacks = new LifecycleCheckCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                } catch (Throwable e) {
                                    break fallback;
                                }
                                Handler handler = ActivityRestarter.mainHandler;
                                try {
                                    // A kind-2 PairRunnable is posted before recreating. A kind-3
                                    // PairRunnable, holding the application and the callbacks, is
                                    // posted in finally, so it is queued even when the recreate or
                                    // relaunch throws.
                                    handler.post(new PairRunnable(callbacks, token, 2));
                                    try {
                                        if (!needsRelaunch) {
                                            activity.recreate();
                                        } else {
                                            // Nine arguments go in this order: the token first,
                                            // then null, 0 or false in every other slot.
                                            relaunchMethod.invoke(activityThread, new Object[]{token, null, null, 0,
                                                    Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                        }
                                    } finally {
                                        handler.post(new PairRunnable(application, callbacks, 3));
                                    }
                                    // Reached only after success. A throwable from posting,
                                    // recreating or relaunching is swallowed and ends in the plain
                                    // recreate() below.
                                    return;
                                } catch (Throwable e) {
                                    // falls back to a plain recreate below
                                }
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            case 8:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) target);
                return;
            case 6: {
                InputStream stream = (InputStream) target;
                HashMap hashMap = LoaderRegistry.cache;
                Utils.closeQuietly(stream);
                return;
            }
            case 0:
                ((ComponentActivity) target).invalidateOptionsMenu();
                return;
            default: {
                // Every kind without its own case schedules a kind-13 OwnerTask for the request's
                // owner. The owner's scheduler must be a PlaybackScheduler, or the cast throws.
                ScheduledRequest request = (ScheduledRequest) target;
                PlaybackOwner owner = request.owner;
                Scheduler scheduler = owner.scheduler;
                OwnerTask task = new OwnerTask(owner, 13);
                ((PlaybackScheduler) scheduler).schedule(task);
                return;
            }
        }
    }
}
