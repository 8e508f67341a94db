// Stand-in for Play Billing's plain buy-intent request, renamed m3.o_2 in this build.
package m3;

import java.util.concurrent.Callable;

/** Asks the billing service for a buy intent with the product id and type only. */
public class o_2 implements Callable {
    private final a_2 client;
    private final String productId;
    private final String skuType;

    public o_2(a_2 client, String productId, String skuType, int unused) {
        this.client = client;
        this.productId = productId;
        this.skuType = skuType;
    }

    @Override
    public Object call() {
        return client.buyIntentResponse(productId, skuType);
    }
}
