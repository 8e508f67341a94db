// Stand-in for Play Billing's buy-intent request with extra parameters, renamed m3.h_2 in this build.
package m3;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Asks the billing service for a buy intent, sending the extras built by the launch. */
public class h_2 implements Callable {
    private final a_2 client;
    private final String productId;
    private final String skuType;

    public h_2(a_2 client, int requestVersion, String productId, String skuType, e_2 params, Bundle extras) {
        this.client = client;
        this.productId = productId;
        this.skuType = skuType;
    }

    @Override
    public Object call() {
        return client.buyIntentResponse(productId, skuType);
    }
}
