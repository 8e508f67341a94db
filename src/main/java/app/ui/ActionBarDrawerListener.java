package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.za.profilephoto.framemaker.editorapp.R;

import h.p0_2;

import java.util.Objects;

public final class ActionBarDrawerListener implements d1.c_2 {
    public final boolean animateIndicator;
    public final LinearLayout content;
    public final int closeTitleRes;
    public final h.c_2 drawerToggle;
    public final DrawerLayout drawerLayout;
    public final i.j_2 arrowDrawable;
    public final int openTitleRes;
    public final boolean updateTitle;
    public boolean flipped;

    /**
     * Uses the action bar toggle when the activity is an h.d_2, and h.e_2 otherwise. In the first
     * case a null action bar throws at requireNonNull.
     */
    public ActionBarDrawerListener(Activity activity, DrawerLayout drawerLayout, LinearLayout linearLayout) {

        this.content = linearLayout;
        this.animateIndicator = true;
        this.updateTitle = true;
        this.flipped = false;
        if (activity instanceof h.d_2) {
            p0_2 actionBar = (p0_2) ((h.r_2) activity).E();
            Objects.requireNonNull(actionBar);
            this.drawerToggle = new v2.f_2(actionBar, 2);
        } else {
            this.drawerToggle = new h.e_2(activity);
        }
        this.drawerLayout = drawerLayout;
        this.openTitleRes = R.string.navigation_drawer_open;
        this.closeTitleRes = R.string.navigation_drawer_close;
        h.c_2 delegate = this.drawerToggle;
        this.arrowDrawable = new i.j_2(delegate.j());
        delegate.o();
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(View view) {
        // Fully open sets the arrow to 1 and shows the close title. Fully closed sets it to 0 and
        // shows the open title.
        setArrowProgress(1.0f);
        if (this.updateTitle) {
            this.drawerToggle.r(this.closeTitleRes);
        }
    }

    @Override
    public final void c(View view) {
        setArrowProgress(0.0f);
        if (this.updateTitle) {
            this.drawerToggle.r(this.openTitleRes);
        }
    }
    @Override
    public final void d(View drawerView, float slideOffset) {
        // Content slides by drawer width times the offset and shrinks by offset/7. For example,
        // width 300 at offset 0.5 gives a shift of 150 and a scale of about 0.929. At offset 1 the
        // scale is about 0.857.
        float moveFactor = drawerView.getWidth() * slideOffset;
        this.content.setTranslationX(moveFactor);
        float scaleF = 1.0F - slideOffset / 7.0F;
        this.content.setScaleX(scaleF);
        this.content.setScaleY(scaleF);
        if (this.animateIndicator) {
            // Clamped to the range 0 to 1.
            setArrowProgress(Math.min(1.0F, Math.max(0.0F, slideOffset)));
        } else {
            setArrowProgress(0.0F);
        }
    }
    /**
     * Flag i is set only at exactly 1 and cleared only at exactly 0; values in between keep it.
     * Each invalidateSelf runs only when a value actually changes.
     */
    public final void setArrowProgress(float progress) {
        if (progress == 1.0f) {
            i.j_2 arrowDrawable = this.arrowDrawable;
            if (!arrowDrawable.i) {
                arrowDrawable.i = true;
                arrowDrawable.invalidateSelf();
            }
        } else if (progress == 0.0f) {
            i.j_2 arrowDrawable2 = this.arrowDrawable;
            if (arrowDrawable2.i) {
                arrowDrawable2.i = false;
                arrowDrawable2.invalidateSelf();
            }
        }
        i.j_2 arrowDrawable3 = this.arrowDrawable;
        if (arrowDrawable3.j != progress) {
            arrowDrawable3.j = progress;
            arrowDrawable3.invalidateSelf();
        }
    }

}
