// Stand-in for Google Mobile Ads' RequestConfiguration (not served here): the SDK-wide request
// tags; -1 means unspecified.
package f5;

/** a: child-directed tag, b: under-age tag; -1 leaves them unspecified. */
public class RequestConfiguration {
    public int a = -1;
    public int b = -1;
}
