// Stand-in for Google Mobile Ads' RequestConfiguration (not served here): the SDK-wide request
// tags. The app's inlined start-up reads its fields, which have no public name: a the
// child-directed tag, b the under-age tag; -1 leaves them unspecified.
package com.google.android.gms.ads;

/** The SDK-wide request configuration. */
public class RequestConfiguration {
    public int a = -1;
    public int b = -1;
}
