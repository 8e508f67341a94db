// Stand-in for Material TextInputLayout's clear-text end-icon delegate (package-private in Material);
// only named by SwitchRunnable's library kind 18, which the app never runs.
package inputicons;

/** Shows or hides the clear icon. */
public final class ClearIconDelegate {

    public void setIconVisible(boolean visible) {
    }
}
