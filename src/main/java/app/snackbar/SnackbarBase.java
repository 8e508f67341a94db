/*
 * Empty abstract subclass of TransientBarBase that adds no members.
 */
package app.snackbar;

public abstract class SnackbarBase extends TransientBarBase {

}
