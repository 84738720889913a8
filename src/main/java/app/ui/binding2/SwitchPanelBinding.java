/*
 * Keeps a ScrollView root and a switch-with-subtitle view; the plain View passed second is not
 * stored.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.SwitchWithSubTitleView;

public final class SwitchPanelBinding implements ViewBinding {
    public final SwitchWithSubTitleView switchWithSubtitle;
    public final ScrollView root;

    public SwitchPanelBinding(ScrollView scrollView, View view, SwitchWithSubTitleView switchWithSubTitleView) {
        this.root = scrollView;
        this.switchWithSubtitle = switchWithSubTitleView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
