package startup;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's start-up settings: the "IsFirstTimeLaunch" flag that sends a first launch to the
 * intro cards (true until the intro is finished).
 */
public class AppInitializer {
    public final SharedPreferences preferences;

    public AppInitializer(Context context) {
        preferences = context.getSharedPreferences("app_initializer", Context.MODE_PRIVATE);
    }

    /** Stored at once (the intro cards clear it), so the next start reads it. */
    public void setFirstTimeLaunch(boolean firstTimeLaunch) {
        preferences.edit().putBoolean("IsFirstTimeLaunch", firstTimeLaunch).commit();
    }
}
