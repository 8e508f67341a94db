// Stand-in for Crashlytics' app settings (not served here); only named by EditorWrapper's library
// role then(Object) kind 8, which no job reaches.
package settings;

/** The settings read at app start. */
public final class StartupSettings {
}
