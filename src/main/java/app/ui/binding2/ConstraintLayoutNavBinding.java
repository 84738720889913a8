/*
 * Exposes a ConstraintLayout root and its BottomNavigationView. The constructor's second argument,
 * also a ConstraintLayout, is taken but not stored, so getRoot always returns the first argument.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ConstraintLayoutNavBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNavigationView;

    public ConstraintLayoutNavBinding(ConstraintLayout root, ConstraintLayout constraintLayout, BottomNavigationView bottomNavigationView) {
        this.root = root;
        this.bottomNavigationView = bottomNavigationView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
