/*
 * Function0 callback for a SupportFragment. Types 0 and 2 open the chat through openBoostChat, and
 * type 1 shows a feedback dialog.
 */
package unnamed;

import com.dalvevan.mobile.norririx.support.SupportFragment;

import app.feedback.rating.FeedbackDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SupportFeedbackClickListener extends Lambda implements Function0 {
    // Selects which support action is run
    public final int type;
    public final Object receiver;

    public SupportFeedbackClickListener(int type, Object receiver) {
        super(0);
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        if (i == 0) {
            ((SupportFragment) this.receiver).openBoostChat();
        } else if (i == 1) {
            // Each call creates a new dialog. It is shown in the child fragment manager under the
            // feedback_fragment tag, which ties it to this fragment.
            new FeedbackDialogFragment().show(((SupportFragment) this.receiver).getChildFragmentManager(), "feedback_fragment");
        } else if (i == 2) {
            ((SupportFragment) this.receiver).openBoostChat();
        } else {
            // Any other type throws a NullPointerException.
            throw null;
        }
        return Unit.INSTANCE;
    }
}
