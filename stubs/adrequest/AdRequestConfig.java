// Stand-in for Google Mobile Ads' request settings (not served here), under the name the background
// picker uses: testDeviceIds lists the test devices.
package adrequest;

import java.util.ArrayList;
import java.util.List;

import l5.b2_2;

/** Settings of an ad request (see l5.b2_2). */
public class AdRequestConfig extends b2_2 {
    public final List<String> testDeviceIds = new ArrayList<>();
}
