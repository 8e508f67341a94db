// Stand-in for AppLovin's com.applovin.impl.communicator.MessagingServiceImpl (not served here); only
// named by SwitchRunnable's library kind 10, which the app never runs. There are no AppLovin subscribers
// here, so a message reaches nobody.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

/** Delivers messages to AppLovin subscribers. */
public final class MessagingServiceImpl {
    private MessagingServiceImpl() {
    }

    public static void b(AppLovinCommunicatorMessage message) {
    }
}
