package config;

/**
 * App-wide flags.
 */
public class Global {

    /** True while the profile maker's add-photo choice (camera or gallery) is shown. */
    public static boolean addPhotoDialogShown;
}
