package storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * One SharedPreferences file, by name: counters, and the list of frames unlocked by a reward.
 * Every write is committed, because another screen may read it right away.
 */
public class PrefsHelper {
    private static final String UNLOCKED_FRAMES_KEY = "unlocked_frames";

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PrefsHelper(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public int getInt(int defaultValue, String key) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(int value, String key) {
        editor.putInt(key, value).commit();
    }

    public void clear() {
        editor.clear().commit();
    }

    /** The paths of the frames unlocked so far, oldest first. */
    public ArrayList<String> getUnlockedFrames() {
        ArrayList<String> frames = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString(UNLOCKED_FRAMES_KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                frames.add(array.getString(i));
            }
        } catch (JSONException e) {
            frames.clear();
        }
        return frames;
    }

    /**
     * Adds path to the stored list (read afresh, so frames another screen unlocked meanwhile stay)
     * and to the caller's list, each when it is not there yet.
     */
    public void addUnlockedFrame(ArrayList<String> frames, String path) {
        ArrayList<String> stored = getUnlockedFrames();
        if (!stored.contains(path)) {
            stored.add(path);
        }
        editor.putString(UNLOCKED_FRAMES_KEY, new JSONArray(stored).toString()).commit();
        if (!frames.contains(path)) {
            frames.add(path);
        }
    }
}
