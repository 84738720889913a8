/*
 * Links each of five star images to a FeedbackRatingView. Kinds 0 to 4 take starOne through
 * starFive from the row binding and pass that ImageView to onStarClicked. One instance serves one
 * star, so all five stars respond only if one listener per kind is set up. Any other kind throws
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import app.ui.binding.IconRowBinding;

import com.symetia.android.myt.views.FeedbackRatingView;

public final class RatingStarClickListener implements View.OnClickListener {
    /**
     * Cast to IconRowBinding on each click, and only its star fields are read.
     */
    public final Object binding;
    /**
     * Cast to FeedbackRatingView on each click and given the star ImageView, not the clicked view.
     */
    public final Object ratingView;
    // Selects which star this listener handles.
    public final int kind;

    public RatingStarClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.binding = obj;
        this.ratingView = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            FeedbackRatingView feedbackRatingView = (FeedbackRatingView) this.ratingView;
            ImageView imageView = ((IconRowBinding) this.binding).starOne;
            Intrinsics.checkNotNullExpressionValue(imageView, "starOne");
            // The star comes from the binding, not from the onClick argument, so the same
            // ImageView is reported whichever view this listener is attached to.
            feedbackRatingView.onStarClicked(imageView);
        } else if (i == 1) {
            FeedbackRatingView feedbackRatingView2 = (FeedbackRatingView) this.ratingView;
            ImageView imageView2 = ((IconRowBinding) this.binding).starTwo;
            Intrinsics.checkNotNullExpressionValue(imageView2, "starTwo");
            feedbackRatingView2.onStarClicked(imageView2);
        } else if (i == 2) {
            FeedbackRatingView feedbackRatingView3 = (FeedbackRatingView) this.ratingView;
            ImageView imageView3 = ((IconRowBinding) this.binding).starThree;
            Intrinsics.checkNotNullExpressionValue(imageView3, "starThree");
            feedbackRatingView3.onStarClicked(imageView3);
        } else if (i == 3) {
            FeedbackRatingView feedbackRatingView4 = (FeedbackRatingView) this.ratingView;
            ImageView imageView4 = ((IconRowBinding) this.binding).starFour;
            Intrinsics.checkNotNullExpressionValue(imageView4, "starFour");
            feedbackRatingView4.onStarClicked(imageView4);
        } else if (i == 4) {
            FeedbackRatingView feedbackRatingView5 = (FeedbackRatingView) this.ratingView;
            ImageView imageView5 = ((IconRowBinding) this.binding).starFive;
            Intrinsics.checkNotNullExpressionValue(imageView5, "starFive");
            feedbackRatingView5.onStarClicked(imageView5);
        } else {
            throw null;
        }
    }
}
