// Stand-in for the datatransport runtime clock (not served here); only named by EditorWrapper's
// library role createComponent, which the app never runs.
package runtime;

/** A clock of the transport runtime. */
public interface ClockSource {
}
