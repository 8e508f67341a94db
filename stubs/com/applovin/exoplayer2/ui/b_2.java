// Stand-in for a class of AppLovin's bundled ExoPlayer UI (com.applovin.exoplayer2.ui, renamed b_2 in
// this build; not served here); only named by SwitchRunnable's library kind 9, which the app never runs.
package com.applovin.exoplayer2.ui;

/** A player UI part; there is no player here. */
public class b_2 {
    public static void b(b_2 view) {
    }
}
