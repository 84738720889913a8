/*
 * Holds a feedback form in a ScrollView: a comment EditText, a FeedbackRatingView, a constraint
 * Group and a message TextView. The constructor also takes an ImageView and a first TextView that
 * it does not store. That TextView and messageText share a type, so their order alone decides
 * which one is kept.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.FeedbackRatingView;

public final class ScrollViewFeedbackBinding implements ViewBinding {
    public final ScrollView root;
    public final EditText commentInput;
    public final FeedbackRatingView ratingView;
    public final Group group;
    public final TextView messageText;

    public ScrollViewFeedbackBinding(ScrollView root, EditText commentInput, FeedbackRatingView ratingView, Group group, ImageView imageView, TextView firstTextView, TextView messageText) {
        this.root = root;
        this.commentInput = commentInput;
        this.ratingView = ratingView;
        this.group = group;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
