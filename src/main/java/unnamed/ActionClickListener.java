/*
 * Runs a stored no-argument Kotlin function when the view is clicked, and does nothing if that
 * function is null. Kinds 0 and 1 behave the same way, and any other kind throws
 * NullPointerException on click.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final Object action;
    // Selects which of the merged click handlers runs.
    public final int kind;

    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.action = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Function0 callback = (Function0) this.action;
                if (callback != null) {
                    // The Unit that comes back is cast and then dropped, so only the callback's
                    // side effects matter.
                    Unit result = (Unit) callback.invoke();
                }
            } else {
                throw null;
            }
        } else {
            Function0 callback2 = (Function0) this.action;
            if (callback2 != null) {
                Unit result2 = (Unit) callback2.invoke();
            }
        }
    }
}
