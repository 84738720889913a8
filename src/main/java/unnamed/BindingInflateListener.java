/*
 * Builds a view binding for a view that a ViewStub has just inflated and stores it on the
 * TitleSubtitleWithLeftRightImageView held as the target. The kind picks which stub this listener
 * serves: 0 the button, 1 the subtitle, 2 the title, 3 the body text, 4 the description, and 5 the
 * description with inline error. Each branch casts the inflated root to the view type it expects,
 * passes it as both arguments of a new binding, and writes that binding into one field of the
 * target view. Any other kind throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import app.ui.binding.ActionButtonsBinding;
import app.ui.binding.HeadingPairBinding;
import app.ui.binding.CaptionPairBinding;
import app.ui.binding.InfoPanelsBinding;
import app.ui.binding.SummaryPairBinding;
import app.ui.binding.ValuePairBinding;

import com.symetia.android.myt.views.InformationPanelView;
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;
import com.symetia.designsystem.buttons.ActionButton;

import java.util.Objects;

public final class BindingInflateListener implements ViewStub.OnInflateListener {
    /**
     * Cast to TitleSubtitleWithLeftRightImageView in every branch, and its stub binding fields are
     * the ones written.
     */
    public final Object targetView;
    // Selects which stub binding is created on inflation.
    public final int kind;

    /**
     * The kind must be 0 through 5, otherwise the first inflation throws NullPointerException
     * instead of storing a binding.
     */
    public BindingInflateListener(int i, Object obj) {
        this.kind = i;
        this.targetView = obj;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView = (TitleSubtitleWithLeftRightImageView) this.targetView;
                // If the stub passes a null view, this throws NullPointerException with the
                // message rootView before any cast runs.
                Objects.requireNonNull(view, "rootView");
                // The cast throws ClassCastException if the stub's layout root is not a TextView,
                // and branches 1 to 4 all need a TextView root.
                TextView textView = (TextView) view;
                // The same TextView is passed twice, as the binding's root and as its only content
                // view.
                HeadingPairBinding subtitleBinding = new HeadingPairBinding(textView, textView);
                Intrinsics.checkNotNullExpressionValue(subtitleBinding, "ListItemDefaultSubtitleL\u2026outBinding.bind(inflated)");
                // Assigns the field directly, so a later inflation through this listener
                // overwrites the earlier subtitle binding.
                titleSubtitleWithLeftRightImageView.subTitleStubBinding = subtitleBinding;
            } else if (i == 2) {
                TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView3 = (TitleSubtitleWithLeftRightImageView) this.targetView;
                Objects.requireNonNull(view, "rootView");
                TextView textView2 = (TextView) view;
                CaptionPairBinding titleBinding = new CaptionPairBinding(textView2, textView2);
                Intrinsics.checkNotNullExpressionValue(titleBinding, "ListItemDefaultTitleLayoutBinding.bind(inflated)");
                titleSubtitleWithLeftRightImageView3.titleStubBinding = titleBinding;
            } else if (i == 3) {
                TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView5 = (TitleSubtitleWithLeftRightImageView) this.targetView;
                Objects.requireNonNull(view, "rootView");
                TextView textView3 = (TextView) view;
                SummaryPairBinding paymentBodyBinding = new SummaryPairBinding(textView3, textView3);
                Intrinsics.checkNotNullExpressionValue(paymentBodyBinding, "ListItemPaymentBodyLayoutBinding.bind(inflated)");
                titleSubtitleWithLeftRightImageView5.bodyTextStubBinding = paymentBodyBinding;
            } else if (i == 4) {
                TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView7 = (TitleSubtitleWithLeftRightImageView) this.targetView;
                Objects.requireNonNull(view, "rootView");
                TextView textView4 = (TextView) view;
                ValuePairBinding productDescriptionBinding = new ValuePairBinding(textView4, textView4);
                Intrinsics.checkNotNullExpressionValue(productDescriptionBinding, "ListItemProductDescripti\u2026outBinding.bind(inflated)");
                titleSubtitleWithLeftRightImageView7.descriptionStubBinding = productDescriptionBinding;
            } else if (i == 5) {
                TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView8 = (TitleSubtitleWithLeftRightImageView) this.targetView;
                Objects.requireNonNull(view, "rootView");
                // Kind 5 differs from kinds 1 to 4 because its root must be an
                // InformationPanelView, not a TextView.
                InformationPanelView informationPanelView = (InformationPanelView) view;
                InfoPanelsBinding inlineErrorBinding = new InfoPanelsBinding(informationPanelView, informationPanelView);
                Intrinsics.checkNotNullExpressionValue(inlineErrorBinding, "ListItemInlineErrorDescr\u2026outBinding.bind(inflated)");
                titleSubtitleWithLeftRightImageView8.descriptionStubWithInlineError = inlineErrorBinding;
            } else {
                throw null;
            }
        } else {
            TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView10 = (TitleSubtitleWithLeftRightImageView) this.targetView;
            Objects.requireNonNull(view, "rootView");
            // Kind 0 expects an ActionButton root, which becomes the binding's only view.
            ActionButton actionButton = (ActionButton) view;
            ActionButtonsBinding buttonBinding = new ActionButtonsBinding(actionButton, actionButton);
            Intrinsics.checkNotNullExpressionValue(buttonBinding, "ListItemDefaultButtonLayoutBinding.bind(inflated)");
            titleSubtitleWithLeftRightImageView10.ctaStubBinding = buttonBinding;
        }
    }
}
