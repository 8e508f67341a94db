// Stand-in for a dagger Provider of the datatransport runtime (not served here); EditorWrapper
// implements it for its library role createComponent, which no job reaches.
package inject;

/** Makes a component. */
public interface ComponentProvider {
    Object createComponent();
}
