package app.image.glide;

import com.dalvevan.mobile.norririx.R;

// Attribute id arrays used when reading styled attributes.
public final class StyleableAttrs {
    /**
     * Each array is read by position, so an id's index is the index used to fetch its value. The
     * arrays are the generated styleables of res/values/views_values.xml, whose attributes are
     * declared in the order that keeps each array in the order its view reads it.
     */
    public static final int[] AccessibilityOverlayView = R.styleable.AccessibilityOverlayView;

    public static final int[] BasicMYTCardViewTemplate = R.styleable.BasicMYTCardViewTemplate;

    public static final int[] BulletTextView = R.styleable.BulletTextView;

    public static final int[] CLICKABLE_TEXT_VIEW = R.styleable.ClickableTextView;

    public static final int[] EXPAND_COLLAPSE_INDICATOR = R.styleable.ExpandCollapseIndicator;

    public static final int[] informationLabelView = R.styleable.InformationLabelWithCtaView;

    public static final int[] MyTOfferSelectionCardView = R.styleable.MyTOfferSelectionCardView;

    public static final int[] MytCardView = R.styleable.MytCardView;

    public static final int[] ProfileSetupCardView = R.styleable.ProfileSetupCardView;

    public static final int[] SwitchWithSubTitleView = R.styleable.SwitchWithSubTitleView;

    public static final int[] editTextAttrs = R.styleable.SymetiaEditText;

    public static final int[] TitleSubTitleWithCtaAndImageView = R.styleable.TitleSubTitleWithCtaAndImageView;

    public static final int[] TitleSubTitleWithSwitchView = R.styleable.TitleSubTitleWithSwitchView;

    public static final int[] TitleSubtitleWithLeftRightImageView = R.styleable.TitleSubtitleWithLeftRightImageView;

    public static final int[] TitleWithImageValueAndButtonVerticalView =
            R.styleable.TitleWithImageValueAndButtonVerticalView;

    public static final int[] attrIds_usage_bar = R.styleable.UsageBarView;

    public static final int[] attrIds_usage_data = R.styleable.UsageDataView;

    public static final int[] attrIds_usage_display = R.styleable.UsageDisplayView;

    public static final int[] circularProgressView = R.styleable.CircularProgressView;

    public static final int[] mytProgressBar = R.styleable.MytProgressBar;

}
