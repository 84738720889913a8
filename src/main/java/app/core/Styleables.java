package app.core;

import com.dalvevan.mobile.norririx.R;

/** Attribute resource id arrays for styled attribute lookups. */
public final class Styleables {
    /**
     * Position matters in these arrays. Styled results are read back by index, so inserting or
     * reordering an entry shifts every later index. Each array is a generated styleable of
     * res/values/views_values.xml, kept in the order its view reads it.
     */
    public static final int[] drillDownRow = R.styleable.DrillDownRow;
    public static final int[] iconButtonAttrs = R.styleable.IconButton;
    public static final int[] inlineValidationComponentView = R.styleable.InlineValidationComponentView;
    public static final int[] leftIconDivider = R.styleable.LeftIconDivider;
    public static final int[] lozengeView = R.styleable.LozengeView;
    public static final int[] messageInlineAttrs = R.styleable.MessageInlineView;
    public static final int[] sectionHeader = R.styleable.SectionHeader;
    public static final int[] singleSelectRow = R.styleable.SingleSelectRow;
}
