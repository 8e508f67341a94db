package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app the way Android's launcher would, with Robolectric as the host: it starts the
 * manifest's content providers, launches its launcher activity, lets the lifecycle and the main
 * looper run, follows each activity that a screen starts, and prints the name of each screen it
 * reaches. It stops at the first screen that starts no other one on its own.
 */
public final class AppStart {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Android starts the manifest's content providers before any screen; Robolectric does not. */
    public static void startProviders(android.content.Context context) throws ClassNotFoundException, PackageManager.NameNotFoundException {
        for (ProviderInfo provider : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Host {
        @Test
        public void launch() throws ClassNotFoundException, PackageManager.NameNotFoundException {
            android.content.Context context = RuntimeEnvironment.getApplication();
            startProviders(context);
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            while (intent != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
                System.out.println("Screen: " + screen.getName());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                intent = shadowOf(controller.get()).getNextStartedActivity();
                if (intent != null && intent.getComponent() == null) {
                    System.out.println("Asks to open outside the app: " + intent);
                    intent = null;
                }
            }
        }
    }
}
