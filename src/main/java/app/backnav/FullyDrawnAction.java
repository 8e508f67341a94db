/*
 * When invoked, reports the held activity as fully drawn and returns null, because NoArgFunction
 * needs a return value.
 */
package app.backnav;

import lambdas.NoArgFunction;

public final class FullyDrawnAction implements NoArgFunction {
    public final ComponentHostActivity activity;

    public FullyDrawnAction(ComponentHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        activity.reportFullyDrawn();
        return null;
    }
}
