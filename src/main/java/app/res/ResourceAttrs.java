/*
 * Holds five fixed arrays of attribute resource ids, grouped as color-item, font-family, font,
 * gradient and gradient-item sets, all filled once in the static initializer. The arrays are
 * public and mutable, so a write to any element changes it for every reader.
 */
package app.res;

public final class ResourceAttrs {
    public static final int[] colorItemAttrs;

    public static final int[] fontFamilyAttrs;

    public static final int[] fontAttrs;

    public static final int[] gradientAttrs;

    public static final int[] gradientItemAttrs;

    static {
        colorItemAttrs = new int[] {16843173, 16843551, 2130903084};
        fontFamilyAttrs = new int[] {2130903420, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426};
        fontAttrs = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130903418, 2130903427, 2130903428, 2130903429, 2130904040};
        gradientAttrs = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        gradientItemAttrs = new int[] {16843173, 16844052};
    }
}
