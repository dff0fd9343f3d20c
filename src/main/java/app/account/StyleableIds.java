/*
 * Holds static int arrays of attribute resource ids, grouped as styleable arrays for reading
 * styled attributes.
 */
package app.account;

/**
 * Styleable attribute arrays.
 */
public abstract class StyleableIds {

    /**
     * Code that reads these attributes does so by position, so reordering entries changes which
     * attribute a given index reads.
     */
    public static final int[] attrsPrimary = new int[]{16843033, 2130969116};

    public static final int[] attrsSecondary = new int[]{16843296, 16843697, 2130969015, 2130969033, 2130969204, 2130969251, 2130969621, 2130969635};

    public static final int[] attrsTertiary = new int[]{2130969910};

    public static final int[] attrsQuaternary = new int[]{16843296, 2130969033, 2130969204, 2130969621};

    public static final int[] attrsQuinary = new int[]{2130969516, 2130969584, 2130969663, 2130969969, 2130969982, 2130970047, 2130970048, 2130970050, 2130970051};

    public static final int[] attrsSenary = new int[]{2130970048};

}
