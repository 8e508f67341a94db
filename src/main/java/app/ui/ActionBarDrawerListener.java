/*
 * Drawer toggle that, on every slide step, shifts and shrinks the given content layout in step
 * with the drawer. It then passes the offset on to the base toggle so its indicator animates.
 * Every field is fixed in the constructor, and of the flags only animateIndicator is read here.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.za.profilephoto.framemaker.editorapp.R;

import androidx.appcompat.app.ActionBarDrawerToggle;

import java.util.Objects;

public final class ActionBarDrawerListener extends ActionBarDrawerToggle {
    public final boolean animateIndicator;
    public final LinearLayout content;
    public final int closeTitleRes;
    public final DrawerLayout drawerLayout;
    public final int openTitleRes;
    public final boolean updateTitle;
    public boolean flipped;

    /**
     * The Dashboard's drawer toggle: besides the toggle's arrow and titles, it slides and shrinks
     * the content beside the drawer.
     */
    public ActionBarDrawerListener(Activity activity, DrawerLayout drawerLayout, LinearLayout linearLayout) {
        super(activity, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.content = linearLayout;
        this.animateIndicator = true;
        this.updateTitle = true;
        this.flipped = false;
        this.drawerLayout = drawerLayout;
        this.openTitleRes = R.string.navigation_drawer_open;
        this.closeTitleRes = R.string.navigation_drawer_close;
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // The content moves right by the drawer's visible width, so a 300 px drawer at offset 0.5
        // moves it 150 px.
        float moveFactor = drawerView.getWidth() * slideOffset;
        this.content.setTranslationX(moveFactor);
        // Scale falls linearly from 1 when closed to 6/7, about 0.857, when fully open. At offset
        // 0.5 it is about 0.929.
        float scale = 1.0F - slideOffset / 7.0F;
        this.content.setScaleX(scale);
        this.content.setScaleY(scale);
        if (this.animateIndicator) {
            // The offset is clamped to the range 0 to 1 before the base toggle sees it.
            super.onDrawerSlide(drawerView, Math.min(1.0F, Math.max(0.0F, slideOffset)));
        } else {
            super.onDrawerSlide(drawerView, 0.0F);
        }
    }

}
