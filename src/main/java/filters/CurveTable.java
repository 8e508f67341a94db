package filters;

/**
 * Contrast curve of the adjust panel: curve[i] is the added contrast factor for amount i (0 to
 * 100). It rises slowly at first and reaches 10 at 100.
 */
public final class CurveTable {
    public static final double[] curve = new double[101];

    static {
        for (int i = 0; i <= 100; i++) {
            curve[i] = 10.0 * (i / 100.0) * (i / 100.0);
        }
    }

    private CurveTable() {
    }
}
