/*
 * Wraps several unrelated jobs in one class: the two Object fields owner and holder take a
 * different meaning in each method, and kind records which role an instance was built for. The
 * roles are an exclusive lock on a file in the app's files directory, an installation record kept
 * as JSON in one lazily resolved file, a bitmap cut into a grid of crop rectangles, an in-app
 * product query after billing setup, hiding editor handles on a view group, routing analytics
 * messages to one of two sinks, and task continuations. Each method casts owner and holder to the
 * types its role expects, so call it only on an instance built with matching arguments.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import annotations.Tag;
import annotations.TagValue;

import store.PersistedInstallationEntry;
import app.installation.RegistrationStatus;

import billing.BillingConnection;
import billing.BillingLogs;
import billing.BillingStatus;
import billing.BillingStatuses;

import callbacks.RegistrationCallback;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.n1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import components.ComponentStore;

import core.AppInstance;

import deferred.CallbackRegistry;

import encoding.FieldSpec;

import inject.ComponentProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import jobs.ProductQuery;

import keyed.ItemValue;
import keyed.KeyedItem;

import listeners.EventSink;

import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.EditorState;

import purchase.ProductDetailsCallback;

import receivers.AnalyticsReceiver;

import reports.ReportController;

import runnables.TimeoutAction;

import runtime.BackendFactory;
import runtime.ClockSource;
import runtime.ContextModule;
import runtime.StoreProvider;

import settings.StartupSettings;

import store.RecordBuilder;

import tasks.CombinedTask;

public final class EditorWrapper implements ComponentProvider, AnalyticsReceiver, Continuation, SuccessContinuation, BillingClientStateListener {
   /**
    * The constructor that takes only an int and then(Object) branch on kind; everywhere else it is
    * only stored.
    */
   public final int kind;
   /**
    * Untyped slots whose meaning depends on the constructor used. For example they hold the lock
    * and its channel, or the cell table and its bitmap.
    */
   public Object owner;
   public Object holder;

   /**
    * Blocks until this process holds an exclusive lock on generatefid.lock, then returns a kind 21
    * wrapper with the channel in holder and the lock in owner. On any failure it logs, undoes
    * whatever it got and returns null, so callers must handle null and later call releaseLock on a
    * non-null result.
    */
   public static EditorWrapper acquireLock(Context context) {
      FileChannel channel = null;
      FileLock lock = null;
      try {
         File file = new File(context.getFilesDir(), "generatefid.lock");
         channel = new RandomAccessFile(file, "rw").getChannel();
         // OverlappingFileLockException here means this process already holds, or is waiting for,
         // a lock on the same file.
         lock = channel.lock();
         return new EditorWrapper(channel, lock, 21);
      } catch (IOException | Error | OverlappingFileLockException e) {
         Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
         // Cleanup runs in reverse order of acquisition, and failures during it are ignored
         // because null is returned anyway.
         if(lock != null) {
            try {
               lock.release();
            } catch (IOException ignored) {
            }
         }
         if(channel != null) {
            try {
               channel.close();
            } catch (IOException ignored) {
            }
         }
         return null;
      }
   }

   /**
    * Stores only the kind, so owner and holder stay null.
    */
   public EditorWrapper(int kind, int marker) {
      this.kind = kind;

   }

   /**
    * Kind 24 puts a ComponentStore built with 9 in holder and a StoreProvider over that same store
    * in owner. Kind 12 leaves both null. Every other kind gets two separate AtomicInteger counters
    * starting at zero.
    */
   public EditorWrapper(int kind) {
      this.kind = kind;
      if(kind != 24) {
         if(kind != 12) {
            this.holder = new AtomicInteger();
            this.owner = new AtomicInteger();
         }
      } else {
         ComponentStore holder = new ComponentStore(9);
         this.holder = holder;
         this.owner = new StoreProvider(holder);
      }

   }

   public EditorWrapper(Object holder, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.owner = null;

   }

   public EditorWrapper(Object holder, Object owner, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.owner = owner;

   }

   /**
    * The marker argument is not stored. The different signature routes the single object into
    * owner, leaving holder null.
    */
   public EditorWrapper(Object owner, int kind, int marker) {
      this.kind = kind;
      this.owner = owner;

   }

   public EditorWrapper(Object owner, int kind, Object holder) {
      this.kind = kind;
      this.owner = owner;
      this.holder = holder;

   }

   // Splits the bitmap into a columns x rows grid of {x, y, width, height} cells; the last column and row take the remainder
   public EditorWrapper(Bitmap bitmap, int columns, int rows) {
      // Kind 28: holder is the source bitmap and owner ends up as the cell table that cropBitmap
      // reads.
      this.kind = 28;
      this.holder = bitmap;
      int[][] cells = new int[columns*rows][4];
      int width = ((Bitmap) this.holder).getWidth();
      int height = ((Bitmap) this.holder).getHeight();
      int index = 0;
      int column = 0;
      int row = 0;

      // Cells are filled row by row, so index = row * columns + column. If columns or rows is zero
      // the table stays empty.
      for(int count = columns*rows; index < count; ++index) {
         // The step is the rounded float division. For example, width 100 and 3 columns give a
         // step of 33, so the columns start at x = 0, 33 and 66.
         cells[index][0] = Math.round((float)width / (float)columns) * column;
         cells[index][1] = Math.round((float)height / (float)rows) * row;
         if(column < columns - 1) {
            // Inner cells span exactly one step, e.g. column 1 has width 2 * 33 - 33 = 33.
            cells[index][2] = (column + 1) * Math.round((float)width / (float)columns) - cells[index][0];
         } else {
            // The last column takes the remainder, e.g. 100 - 66 = 34. Rows follow the same rule
            // using the height.
            cells[index][2] = width - cells[index][0];
         }

         if(row < rows - 1) {
            cells[index][3] = (row + 1) * Math.round((float)height / (float)rows) - cells[index][1];
         } else {
            cells[index][3] = height - cells[index][1];
         }

         // Moves to the next column, and wraps to column 0 of the next row after the last column.
         ++column;
         if(column == columns) {
            column = 0;
            ++row;
         }
      }

      this.owner = cells;

   }

   /**
    * Creates the map in owner on first use and stores the component under the Tag class key,
    * replacing any earlier entry. buildSnapshot later copies this map.
    */
   public final void registerComponent(TagValue component) {
      if(this.owner == null) {
         this.owner = new HashMap();
      }
      (((Map)this.owner)).put(Tag.class, component);
   }

   public final void abortOperation() {
      n1_2.s(this.holder);
      throw null;
   }

   public final void abortSession() {
      n1_2.s(this.holder);
      throw null;
   }

   /**
    * Resolves PersistedInstallation.<persistenceKey>.json inside the files directory of the
    * AppInstance held in owner, and caches the result in holder.
    */
   public final File getInstallationFile() {
      if((File) this.holder == null) {
         // Double-checked initialisation: the outer check skips the lock once the file is set, and
         // the inner check stops two threads from both building it.
         synchronized(this) {
            if((File) this.holder == null) {
               AppInstance app = (AppInstance) this.owner;
               app.ensureActive();
               Context context = app.context;
               StringBuilder name = new StringBuilder();
               name.append("PersistedInstallation.");
               name.append(((AppInstance) this.owner).persistenceKey());
               name.append(".json");
               this.holder = new File(context.getFilesDir(), name.toString());
            }
         }
      }

      return (File) this.holder;
   }

   /**
    * Maps each JSON key back onto an entry. Missing keys become null strings and zero numbers, so
    * a missing or unreadable file yields an entry with no fid and status ordinal 0.
    */
   public final PersistedInstallationEntry readInstallation() {
      JSONObject json = instantiateJsonObj();
      String fid = json.optString("Fid", (String) null);
      int status = json.optInt("Status", 0);
      String authToken = json.optString("AuthToken", (String) null);
      String refreshToken = json.optString("RefreshToken", (String) null);
      long creationTime = json.optLong("TokenCreationEpochInSecs", 0L);
      long expiresIn = json.optLong("ExpiresInSecs", 0L);
      String fisError = json.optString("FisError", (String) null);
      int unusedState = PersistedInstallationEntry.sentinel;

      RecordBuilder builder = new RecordBuilder(16);

      builder.created = 0L;
      // The status is set to ATTEMPT_MIGRATION first and then overwritten by the stored ordinal.
      builder.setStatus(RegistrationStatus.ATTEMPT_MIGRATION);
      builder.expiry = 0L;
      builder.identifier = fid;
      // The status is stored as an enum ordinal by writeInstallation. An ordinal outside the
      // enum's range throws ArrayIndexOutOfBoundsException, and reordering RegistrationStatus
      // would misread files already saved.
      builder.setStatus(RegistrationStatus.values()[status]);
      builder.detail = authToken;
      builder.refresh = refreshToken;
      builder.created = creationTime;
      builder.expiry = expiresIn;
      builder.error = fisError;

      return builder.build();
   }

   // Falls back to an empty object when the file is missing or not valid JSON
   private JSONObject instantiateJsonObj() {
      JSONObject jsonObject;
      try {
         try (
                 final FileInputStream inputStream = new FileInputStream(this.getInstallationFile());
                 final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
            // Reads in 16 KB chunks until read returns -1, buffering the whole file before parsing
            // it.
            final byte[] array = new byte[16384];
            while (true) {
               final int read = inputStream.read(array, 0, 16384);
               if (read < 0) {
                  break;
               }
               byteArrayOutputStream.write(array, 0, read);
            }
            jsonObject = new JSONObject(byteArrayOutputStream.toString());
         }
      } catch (IOException | JSONException ex) {
         jsonObject = new JSONObject();
      }

      return jsonObject;
   }

   /**
    * Creates an empty file named by holder inside the directory kept in the detail field of the
    * RecordBuilder in owner. createNewFile leaves an existing file untouched, and IO failures are
    * only logged.
    */
   public final void createMarker() {
      try {
         RecordBuilder store = (RecordBuilder) this.owner;
         String name = (String) this.holder;
         new File((File) store.detail, name).createNewFile();
      } catch (IOException e) {
         Log.e("FirebaseCrashlytics", "Error creating marker: " + (String) this.holder, e);
      }
   }

   /**
    * Runs only when the setup response code is 0, and requests details for the one in-app product
    * id, collecting them into the list in holder through ProductDetailsCallback. Each failure path
    * logs an event and hands its status to the callback with no details.
    */
   public final void queryProducts(BillingStatus status) {
      if (status.responseCode == 0) {
         ArrayList list = new ArrayList<>();
         list.add(AppControllerGgl.productId);
         ArrayList productIds = new ArrayList<>(list);
         BillingConnection client = ((MainActivity) this.owner).billingClient;
         List products = (List) this.holder;
         ProductDetailsCallback callback = new ProductDetailsCallback(products);
         // A client that is not connected fails straight away with NOT_READY instead of queuing
         // the request.
         if (!client.isReady()) {
            BillingStatus notReady = BillingStatuses.NOT_READY;
            client.reportEvent(BillingLogs.create(2, 8, notReady));
            callback.onResult(notReady, null);
         } else if (TextUtils.isEmpty("inapp")) {
            com.google.android.gms.internal.play_billing.s_2.e("BillingClient",
                    "Please fix the input params. SKU type can't be empty.");
            BillingStatus emptyType = BillingStatuses.EMPTY_TYPE;
            client.reportEvent(BillingLogs.create(49, 8, emptyType));
            callback.onResult(emptyType, null);
         } else if (client.runAsync(new ProductQuery(client, "inapp", productIds, callback), 30000L,
                 new TimeoutAction(client, callback, 11), client.callbackHandler()) == null) {
            // A null from runAsync means the query was never started, so the current connection
            // status is reported and passed on instead. Otherwise the query has a 30000 ms limit,
            // and TimeoutAction is supplied for the case where that limit runs out.
            BillingStatus current = client.connectionStatus();
            client.reportEvent(BillingLogs.create(25, 8, current));
            callback.onResult(current, null);
         }
      }
   }

   /** Kind 27: the billing service answered the connection; the product query runs only on success. */
   @Override
   public final void onBillingSetupFinished(BillingResult result) {
      queryProducts(result);
   }

   /** Kind 27: nothing to do; every screen that offers the purchase connects again through connectBilling. */
   @Override
   public final void onBillingServiceDisconnected() {
   }

   public final void registerListener() {
      ((CallbackRegistry) this.owner).addCallback(new RegistrationCallback(this));
   }

   /**
    * For the kind 21 instance from acquireLock, owner is the lock and holder its channel. The lock
    * is released before the channel is closed, and IO errors are logged rather than thrown.
    */
   public final void releaseLock() {

      try {
         ((FileLock) this.owner).release();
         ((FileChannel) this.holder).close();
      } catch (IOException e) {
         Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
      }

   }

   /**
    * Writes each entry field under the keys that readInstallation reads, with the status stored as
    * its ordinal. IO and JSON failures are swallowed, so the caller cannot tell whether the file
    * changed.
    */
   public final void writeInstallation(PersistedInstallationEntry prefsEntry) {
      try {
         final JSONObject jsonObject = new JSONObject();
         jsonObject.put("Fid", prefsEntry.fid);
         jsonObject.put("Status", prefsEntry.status.ordinal());
         jsonObject.put("AuthToken", prefsEntry.authToken);
         jsonObject.put("RefreshToken", prefsEntry.refreshToken);
         jsonObject.put("TokenCreationEpochInSecs", prefsEntry.tokenCreationEpochInSecs);
         jsonObject.put("ExpiresInSecs", prefsEntry.expiresInSecs);
         jsonObject.put("FisError", prefsEntry.fisError);
         final AppInstance app = (AppInstance) this.owner;
         app.ensureActive();
         // Writing to a temp file in the same directory and then renaming it means readers see
         // either the old file or the complete new one, never a partial write. A failed write or
         // rename closes the stream and deletes the temp file.
         final File tempFile = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
         try (final FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
            fileOutputStream.write(jsonObject.toString().getBytes("UTF-8"));
         } catch (IOException ex) {
            tempFile.delete();
            throw ex;
         }
         if (!tempFile.renameTo(this.getInstallationFile())) {
            tempFile.delete();
            throw new IOException("unable to rename the tmpfile to PersistedInstallation");
         }
      } catch (IOException | JSONException ex) {
         return;
      }
   }

   @Override
   public final Object createComponent() {
      // Builds a BackendFactory from the context in the ContextModule held in holder and a
      // ClockSource made by the provider in owner. A null context throws NullPointerException
      // instead of returning null.
      final Context context = ((ContextModule) this.holder).source.context;
      if (context != null) {
         return new BackendFactory(context, (ClockSource) ((ComponentProvider) this.owner).createComponent());
      }
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
   }



   /**
    * Returns null for any event other than a back key release, including the key press itself. On
    * release it returns true after calling the click listener in owner with the view group in
    * holder, or false when there is no listener.
    */
   public final Boolean onBackKey(KeyEvent event) {
      if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
         if ((View.OnClickListener) this.owner != null) {
            ((View.OnClickListener) this.owner).onClick((ViewGroup) this.holder);
            return true;
         } else return false;
      } else return null;
   }


   /**
    * For every child of the container, clears the border background and hides the close, scale,
    * flip and rotate handles and the view tagged lineView. It then clears the current selection of
    * the EditorState in owner.
    */
   public final void hideEditorControls() {
      ViewGroup container = ((ViewGroup) this.holder);
      int childCount = container.getChildCount();
      for (int i = 0; i < childCount; i++) {
         View child = container.getChildAt(i);
         FrameLayout frameLayout = (FrameLayout) child.findViewById(R.id.frmBorder);
         if (frameLayout != null) {
            // Resource id 0 removes the background.
            frameLayout.setBackgroundResource(0);
         }
         ImageView closeIcon = (ImageView) child.findViewById(R.id.imgPhotoEditorClose);
         ImageView scaleIcon = (ImageView) child.findViewById(R.id.btn_scale_editor);
         ImageView flipIcon = (ImageView) child.findViewById(R.id.btn_flip_editor);
         ImageView rotateIcon = (ImageView) child.findViewById(R.id.btn_rotate_editor);
         // The tag is looked up on the whole container, not on the child, so each pass finds the
         // same view.
         View lineView = ((ViewGroup) this.holder).findViewWithTag("lineView");
         if (lineView != null) {
            lineView.setVisibility(View.GONE);
         }
         if (closeIcon != null) {
            closeIcon.setVisibility(View.GONE);
         }

         if (flipIcon != null) {
            flipIcon.setVisibility(View.GONE);
         }
         if (scaleIcon != null) {
            scaleIcon.setVisibility(View.GONE);
         }
         if (rotateIcon != null) {
            rotateIcon.setVisibility(View.GONE);
         }
      }
      ((EditorState) this.owner).currentSelection = null;
   }



   /**
    * Copies the map in owner into an unmodifiable snapshot, so later registerComponent calls do
    * not change a FieldSpec that was already built. A null map gives an empty one.
    */
   public final FieldSpec buildSnapshot () {
      Map properties;
      if (this.owner == null) {
         properties = Collections.emptyMap();
      } else {
         properties = Collections.unmodifiableMap(new HashMap((Map) this.owner));
      }
      return new FieldSpec((String) this.holder, (Map) properties);
   }

   public final KeyedItem buildRequest () {
      return new KeyedItem((String) this.holder, (ItemValue) this.owner);
   }

   /**
    * Logs the message when verbose logging is enabled (level 2 is Log.VERBOSE), then reads the
    * event name. Messages with no name are dropped.
    */
   @Override
   public final void onMessageReceived (final int n, final Bundle bundle){
         final String s = "name";
         final String s2 = "Analytics listener received message. ID: %d, Extras: %s";
           final String format = String.format(Locale.US, s2, n, bundle);
              if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                 Log.v("FirebaseCrashlytics", format, null);
              }

           final String string = bundle.getString(s);
         if(string!=null) {
            Bundle bundle2;
            if ((bundle2 = bundle.getBundle("params")) == null) {
               // Missing params become an empty bundle, so the origin check and the sinks always
               // get a non-null bundle.
               bundle2 = new Bundle();
            }
            // Events whose _o origin is clx go to the sink in holder, and every other origin goes
            // to the sink in owner. A null sink drops the event.
            if ("clx".equals(bundle2.getString("_o"))) {
               if (((EventSink) this.holder) != null) {
                  ((EventSink) this.holder).onEvent(bundle2, string);
               }
            } else if (((EventSink) this.owner) != null) {
               ((EventSink) this.owner).onEvent(bundle2, string);
            }
         }
      }

   /**
    * index must be in 0 to columns*rows - 1 from the grid constructor. Each call creates a new bitmap.
    */
   public final Bitmap cropBitmap(int index) {
      return Bitmap.createBitmap((Bitmap) this.holder, ((int[][]) this.owner)[index][0], ((int[][]) this.owner)[index][1], ((int[][]) this.owner)[index][2], ((int[][]) this.owner)[index][3]);
   }


   /**
    * Kind 8 handles settings at startup. Null settings end in an already completed null task.
    * Otherwise the ReportController reached through the CombinedTask in owner is prepared, sends
    * with the executor in holder, and completes its result source. Every other kind submits a
    * CombinedTask of this wrapper and the Boolean result to the controller's worker queue.
    */
   @Override
   public final Task then(Object result) {
      switch(this.kind) {
         default:
            return ((ReportController)this.owner).workerQueue.submit((CombinedTask)new CombinedTask((EditorWrapper)this, (Boolean)result, 6));
         case 8:
            StartupSettings settings = (StartupSettings)result;
            if(settings == null) {
               Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", (Throwable)null);
               return Tasks.forResult(null);
            }
            ReportController.prepare((ReportController)((EditorWrapper)((CombinedTask)this.owner).target).owner);
            ((ReportController)((EditorWrapper)((CombinedTask)this.owner).target).owner).reportSender.send(null, (Executor)this.holder);
            ((ReportController)((EditorWrapper)((CombinedTask)this.owner).target).owner).resultSource.trySetResult(null);
            return Tasks.forResult(null);
      }
   }

   /**
    * Ignores the finished task and returns what the Callable in holder produces. An exception from
    * it propagates and fails the continuation's task.
    */
   @Override
   public final Object then(Task task) throws Exception {
      return ((Callable)this.holder).call();
   }


}
