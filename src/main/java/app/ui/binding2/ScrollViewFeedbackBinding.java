package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.FeedbackRatingView;

/**
 * Feedback form inside a ScrollView: a text input, a rating view and a ConstraintLayout Group.
 */
public final class ScrollViewFeedbackBinding implements ViewBinding {
    public final ScrollView root;
    public final EditText editText;
    public final FeedbackRatingView feedbackRatingView;
    /**
     * A Group sets the visibility of all its referenced views together, so a single call here
     * shows or hides that whole set.
     */
    public final Group group;
    public final TextView secondTextView;

    public ScrollViewFeedbackBinding(ScrollView root, EditText editText, FeedbackRatingView feedbackRatingView, Group group, ImageView imageView, TextView firstTextView, TextView secondTextView) {
        this.root = root;
        this.editText = editText;
        this.feedbackRatingView = feedbackRatingView;
        this.group = group;
        this.secondTextView = secondTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
