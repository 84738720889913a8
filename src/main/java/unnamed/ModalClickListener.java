/*
 * Routes clicks inside a ModalBaseFragment. Kinds 0 and 2 dismiss the dialog, kind 1 runs the
 * fragment's dismissAction, kind 3 resets the modal, and any other kind throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import com.dalvevan.mobile.norririx.main.ModalBaseFragment;

import java.util.Objects;

public final class ModalClickListener implements View.OnClickListener {
    public final Object fragment;
    // Selects which of the merged click handlers runs.
    public final int kind;

    /**
     * The fragment is cast on each click, so a wrong type fails only when the view is clicked.
     */
    public ModalClickListener(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        ((ModalBaseFragment) this.fragment).onModalReset();
                    } else {
                        throw null;
                    }
                } else {
                    ((ModalBaseFragment) this.fragment).dismissDialog();
                }
            } else {
                ((ModalBaseFragment) this.fragment).dismissAction.invoke();
            }
        } else {
            // Throws NullPointerException if the fragment is null; otherwise kind 0 behaves like
            // kind 2.
            Objects.requireNonNull((ModalBaseFragment) this.fragment);
            ((ModalBaseFragment) this.fragment).dismissDialog();
        }
    }
}
