// Stand-in for the R8-renamed state of androidx.lifecycle's ProcessLifecycleOwner (androidx.lifecycle.k0_2
// exists in no lifecycle jar), with the names SwitchRunnable's library kind 5 uses; the app never runs it.
package androidx.lifecycle;

/** The process-wide counters of started and resumed activities. */
public final class k0_2 {
    public static final k0_2 k = new k0_2();

    /** Started and resumed activity counts. */
    public int b;
    public int c;
    /** Whether ON_PAUSE and ON_STOP were sent. */
    public boolean d;
    public boolean f;
    public final Events h = new Events();

    /** The process lifecycle's event receiver. */
    public static final class Events {

        /** handleLifecycleEvent; nothing observes the process lifecycle here. */
        public void e(Lifecycle.Event event) {
        }
    }
}
