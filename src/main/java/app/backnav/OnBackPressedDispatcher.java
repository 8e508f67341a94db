/*
 * Decides who handles a back press. dispatchBack walks the callback list from its newest end and
 * hands the press to the last entry whose a field is true; if there is none, it runs the fallback
 * runnable. On API 33 and above the constructor also builds a platform back callback.
 * updateEnabledState keeps that callback registered with invokedDispatcher exactly while at least
 * one entry has a set to true. callbackRegistered records the registration, so each register and
 * unregister happens once.
 */
package app.backnav;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.p0_2;
import androidx.fragment.app.x0_2;

import collections.DequeList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class OnBackPressedDispatcher {

    /**
     * Entries are cast to p0_2 when read; entries nearer the end are newer and win in
     * dispatchBack.
     */
    public final DequeList callbacks;
    public final Runnable fallbackRunnable;

    /**
     * Stays null below API 33, which leaves setCallbackRegistered with nothing to register.
     */
    public OnBackInvokedCallback backCallback;


    /**
     * While this is null, setCallbackRegistered does nothing and callbackRegistered keeps its
     * value.
     */
    public OnBackInvokedDispatcher invokedDispatcher;

    public p0_2 pendingFragment;

    public boolean callbackRegistered;

    public boolean hasEnabledCallbacks;


    public void dispatchBack() {
        List callbacks = this.callbacks;
        // Starts past the last entry, so previous() walks from newest to oldest.
        ListIterator listIterator = callbacks.listIterator(callbacks.size());

        Object previous;

        // the most recently added enabled callback handles the back press
        while (true) {
            if (listIterator.hasPrevious()) {
                previous = listIterator.previous();

                if (!((p0_2) previous).a)
                    continue;
            } else {
                previous = null;
            }
            break;
        }

        p0_2 onBackPressedFragment = (p0_2) previous;
        // Cleared before the press is handled, whichever branch runs next.
        this.pendingFragment = null;

        if (onBackPressedFragment != null) {
            x0_2 fragmentManager = onBackPressedFragment.d;
            fragmentManager.y(true);
            if (fragmentManager.h.a)
                fragmentManager.N();
            else
                fragmentManager.g.a();
        } else {
            Runnable runnable = this.fallbackRunnable;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed)
    {
        this.fallbackRunnable = fallbackOnBackPressed;
        this.callbacks = new DequeList();
        // API 34 and above gets a callback built from two BackEventListener and two
        // BackCallbackAction objects (kinds 0 and 1). API 33 gets a single BackCallbackAction of
        // kind 2.
        if (Build.VERSION.SDK_INT >= 33) {

            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= 34) {

                this.backCallback = BackAnimationApi34.INSTANCE.createAnimationCallback(new BackEventListener(this,0),
                        new BackEventListener(this,1),
                        new BackCallbackAction(this,0),
                        new BackCallbackAction(this,1));

            } else {
                this.backCallback = BackInvokedApi33.INSTANCE.createCallback(new BackCallbackAction(this,2));
            }
        }
    }

    public void setCallbackRegistered(boolean register) {
        OnBackInvokedDispatcher dispatcher = this.invokedDispatcher;
        if (dispatcher != null) {
            OnBackInvokedCallback callback = this.backCallback;
            if (callback != null) {

                BackInvokedApi33 compatHost = BackInvokedApi33.INSTANCE;
                // The flag makes a repeated request in the same direction a no-op; registration
                // uses priority 0.
                if (register && !this.callbackRegistered) {
                    compatHost.registerCallback(dispatcher, 0, callback);
                    this.callbackRegistered = true;
                } else if (!register && this.callbackRegistered) {
                    compatHost.unregisterCallback(dispatcher, callback);
                    this.callbackRegistered = false;
                }
            }
        }
    }
    public void updateEnabledState() {
        boolean previousState = this.hasEnabledCallbacks;
        Collection callbacks = this.callbacks;

        boolean newState = false;

        // Any entry whose a is true makes the new state true; an empty list leaves it false.
        if (!(callbacks instanceof Collection) || !callbacks.isEmpty()) {
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                if (((p0_2) iterator.next()).a) {
                    newState = true;
                    break;
                }
            }
        }

        this.hasEnabledCallbacks = newState;

        // Registration changes only on a transition. For example, a list holding entries with a
        // false and a true, after a false state, flips the state to true and registers once;
        // calling again with the same list changes nothing.
        if (newState != previousState) {
            if (Build.VERSION.SDK_INT >= 33)
                setCallbackRegistered(newState);
        }
    }

}
