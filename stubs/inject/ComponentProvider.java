// Stand-in for a dagger Provider of the datatransport runtime (not served here); EditorWrapper
// implements it for its library role createComponent, which the app never runs.
package inject;

/** Makes a component. */
public interface ComponentProvider {
    Object createComponent();
}
