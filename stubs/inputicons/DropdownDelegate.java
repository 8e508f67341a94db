// Stand-in for Material TextInputLayout's dropdown-menu end-icon delegate (package-private in
// Material); only named by SwitchRunnable's library kind 19, which the app never runs.
package inputicons;

import android.widget.AutoCompleteTextView;

/** Keeps the dropdown icon in step with the popup. */
public final class DropdownDelegate {
    public AutoCompleteTextView autoCompleteView;
    public boolean dropdownShowing;

    public void setEndIconChecked(boolean checked) {
    }
}
