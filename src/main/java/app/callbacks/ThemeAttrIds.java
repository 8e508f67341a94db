/*
 * Holds five public constant int arrays of one, three, twelve, one and ten entries. The class is
 * abstract and declares nothing but these static fields, so it is never instantiated and acts only
 * as a holder for the arrays.
 */
package app.callbacks;

public abstract class ThemeAttrIds {
    public static final int[] singleAttrIds =
            {2130969585};

    public static final int[] tripleAttrIds =
            {2130968672, 2130969376, 2130969569};

    /**
     * As in every array here, the entries are listed in ascending numeric order.
     */
    public static final int[] twelveAttrIds =
            {2130969202, 2130969203,
                    2130969204, 2130969205,
                    2130969526, 2130969527,
                    2130969528,
                    2130969529,
                    2130969712,
                    2130969713,
                    2130969714,
                    2130969715};

    public static final int[] singleAttrIdsAlt =
            {2130969558};

    public static final int[] tenAttrIds =
            {2130969969,
                    2130969970,
                    2130969971,
                    2130969972,
                    2130969973,
                    2130969974,
                    2130969975,
                    2130969976,
                    2130969977,
                    2130969978};
}
