package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ConstraintLayout root with six text views, plus a Barrier and a plain View among the arguments.
 */
public final class ConstraintLayoutTextGridBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView bullet;
    public final TextView itemAmount;
    public final TextView itemDate;
    public final TextView itemDuration;
    public final TextView itemTime;
    public final TextView itemTitle;

    /**
     * All six TextView arguments share a type, and the Barrier and View sit between them. Any
     * reordering compiles but shifts which text divider each field holds.
     */
    public ConstraintLayoutTextGridBinding(ConstraintLayout root, Barrier bottomTextBarrier, TextView bullet, View divider, TextView itemAmount, TextView itemDate, TextView itemDuration, TextView itemTime, TextView itemTitle) {
        this.root = root;
        this.bullet = bullet;
        this.itemAmount = itemAmount;
        this.itemDate = itemDate;
        this.itemDuration = itemDuration;
        this.itemTime = itemTime;
        this.itemTitle = itemTitle;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
