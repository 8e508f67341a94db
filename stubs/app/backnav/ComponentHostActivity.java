// Stand-in for androidx.activity's ComponentActivity as the build renamed it in SwitchRunnable's
// package; it extends the real one. Only SwitchRunnable's library kind 0 names it (no job reaches it).
package app.backnav;

import androidx.activity.ComponentActivity;

/** An activity whose options menu can be invalidated. */
public class ComponentHostActivity extends ComponentActivity {
}
