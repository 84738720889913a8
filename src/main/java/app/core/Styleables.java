package app.core;

/** Attribute resource id arrays for styled attribute lookups. */
public final class Styleables {
    /**
     * Position matters in these arrays. Styled results are read back by index, so inserting or
     * reordering an entry shifts every later index. Each array is kept in ascending order.
     */
    public static final int[] adjacentFrameworkAttrs = {16843119, 16843120, 2130968595, 2130969140, 2130969228};
    /**
     * The name records the length, which is 19 entries. It stops matching if an entry is added or
     * removed.
     */
    public static final int[] nineteenAppAttrs = {2130968577, 2130969012, 2130969013, 2130969014, 2130969015,
            2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969202,
            2130969230, 2130969231, 2130969246, 2130969588, 2130969846, 2130969887};
    public static final int[] enabledAttrs = {16842766, 2130969177};
    public static final int[] twoAppAttrs = {2130969222, 2130969223};
    public static final int[] singleAppAttr = {2130969386};
    public static final int[] maxWidthTextAttrs = {16843039, 16843087, 2130968577, 2130968684};
    /**
     * The name records the length, which is 16 entries. The same positional-index rule applies.
     */
    public static final int[] sixteenAppAttrs = {2130968621, 2130968969, 2130969233, 2130969237, 2130969241,
            2130969247, 2130969491, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502,
            2130969821, 2130969822, 2130969979};
    public static final int[] eightAppAttrs = {2130968597, 2130969695, 2130969696, 2130969698, 2130969833,
            2130969847, 2130969889, 2130969958};
    public static final int[] sevenAppAttrs = {2130969629, 2130969630, 2130969782, 2130969796, 2130969797,
            2130969798, 2130969890};
    /**
     * This array has 11 entries, still in ascending order. Callers index into it by position.
     */
    public static final int[] textAttrs = {16843087, 2130968654, 2130969156, 2130969225, 2130969226, 2130969243,
            2130969286, 2130969479, 2130969513, 2130970039, 2130970042};
}
