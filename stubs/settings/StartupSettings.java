// Stand-in for Crashlytics' app settings (not served here); only named by EditorWrapper's library
// role then(Object) kind 8, which the app never runs.
package settings;

/** The settings read at app start. */
public final class StartupSettings {
}
