/*
 * Each index constant names a position in its array. mainAttrs has five entries, indexed 0 through
 * 4 by mainAttrsFirst to mainAttrsFifth, and secondaryAttrs and tertiaryAttrs each hold one entry
 * at index 0.
 */
package navigation;

// Styled attribute arrays and the indices into them.
public final class StyleableIds {
    public static final int secondaryAttrsFirst = 0;
    public static final int mainAttrsFifth = 4;
    public static final int tertiaryAttrsFirst = 0;
    public static final int mainAttrsFourth = 3;
    public static final int mainAttrsFirst = 0;
    public static final int mainAttrsThird = 2;
    public static final int mainAttrsSecond = 1;
    public static final int[] mainAttrs = {16842755, 2130968667, 2130969169, 2130969170, 2130970070};
    public static final int[] secondaryAttrs = {2130969733};
    public static final int[] tertiaryAttrs = {2130969373};
}
