package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The host steps that the job tests share: a fresh host for each test, the main looper, photos, file checks. */
final class Host {
    private Host() {
    }

    /**
     * On a device each app run starts clean; Robolectric gives each test new app folders but keeps
     * static state: Glide's and FileProvider's caches of the folders, and the process lifecycle that
     * the app-open ads observe. Every test class calls this after each test (not before: the next
     * test's app, whose app-open ad manager observes the process lifecycle, is made before @Before).
     */
    static void reset() throws ReflectiveOperationException {
        Glide.tearDown();
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ProcessLifecycleOwner process = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(process, "mRegistry", new LifecycleRegistry(process));
        ReflectionHelpers.setField(process, "mStartedCounter", 0);
        ReflectionHelpers.setField(process, "mResumedCounter", 0);
        ReflectionHelpers.setField(process, "mPauseSent", true);
        ReflectionHelpers.setField(process, "mStopSent", true);
    }

    /** Runs what is due on the main looper now. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper (the app's own delays, such as the splash's). */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Glide, the pickers and the save answer from other threads: runs the main looper until done, at most 30 s. */
    static void waitFor(BooleanSupplier done, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle(10);
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(10);
        }
    }

    /** A one-colour picture of w x h written to file: JPEG if its name ends in .jpg, else PNG. */
    static File photo(File file, int w, int h) throws java.io.IOException {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(file.getName().endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 95, out);
        }
        return file;
    }

    /** A w x h PNG in the app's cache folder. */
    static File photo(int w, int h) throws java.io.IOException {
        return photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo_" + w + "x" + h + ".png"), w, h);
    }

    /** The bitmap an image view shows, or null. */
    static Bitmap shown(ImageView view) {
        Drawable d = view.getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** The size of the picture in a file. */
    static BitmapFactory.Options bounds(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options;
    }

    /** A JPEG's quantisation tables follow from the quality it was written at: compares them with a reference. */
    static void assertJpegQuality(int quality, byte[] jpeg) {
        ByteArrayOutputStream reference = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, reference);
        assertArrayEquals("quality " + quality, quantTable(reference.toByteArray()), quantTable(jpeg));
    }

    private static byte[] quantTable(byte[] jpeg) {
        for (int i = 0; i + 69 < jpeg.length; i++) {
            if ((jpeg[i] & 0xff) == 0xff && (jpeg[i + 1] & 0xff) == 0xdb) {
                return Arrays.copyOfRange(jpeg, i + 5, i + 69);
            }
        }
        throw new AssertionError("not a JPEG");
    }

    /**
     * The store reports a completed purchase of the app's product. The billing stand-in only ever
     * answers unpaid, so the test hands the report to the purchases listener that the activity's
     * billing client was built with, and the app's own listener records it.
     */
    static void purchaseCompletes(MainActivity activity) throws org.json.JSONException {
        JSONObject purchase = new JSONObject().put("productIds", new JSONArray().put(AppControllerGgl.productId))
                .put("purchaseState", Purchase.PurchaseState.PURCHASED);
        activity.billingClient.d.d.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK, ""),
                Collections.singletonList(new Purchase(purchase.toString())));
    }
}
