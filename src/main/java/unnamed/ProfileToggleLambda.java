/*
 * A one-argument callback that signs the profile fragment out through the holder's fragment:
 * variant 0 calls signOut(true) and variant 1 calls signOut(false), while the argument is only
 * cast to a Number and its value is discarded.
 */
package unnamed;

import app.account.ui.ProfileFragmentHolder;
import com.dalvevan.mobile.norririx.profile.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileToggleLambda extends Lambda implements Function1 {
    public final int variant;
    public final Object owner;

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 1) {
                // Any other variant throws a NullPointerException, since throwing null does so.
                throw null;
            }
            ((Number) obj).intValue();
            ProfileFragment fragment = ((ProfileFragmentHolder) this.owner).getFragment();
            int companionValue = ProfileFragment.DEFAULT_CODE;
            fragment.signOut(false);
            return Unit.INSTANCE;
        }
        ((Number) obj).intValue();
        ProfileFragment fragment = ((ProfileFragmentHolder) this.owner).getFragment();
        int companionValue = ProfileFragment.DEFAULT_CODE;
        fragment.signOut(true);
        return Unit.INSTANCE;
    }

    public ProfileToggleLambda(int variant, Object owner) {
        // Arity 1 matches Function1, so invoke takes one argument.
        super(1);
        this.variant = variant;
        this.owner = owner;
    }
}
