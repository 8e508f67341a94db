// Stand-in for AppLovin's com.applovin.communicator.AppLovinCommunicatorMessage (not served here); only
// named by SwitchRunnable's library kind 10, which the app never runs.
package com.applovin.communicator;

/** A message between AppLovin components. */
public class AppLovinCommunicatorMessage {
}
