package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.InformationPanelView;

/**
 * Root and secondaryPanel are both InformationPanelView. getRoot returns the first argument;
 * the field holds the second.
 */
public final class InformationPanelPairBinding implements ViewBinding {
    public final InformationPanelView root;
    public final InformationPanelView secondaryPanel;

    public InformationPanelPairBinding(InformationPanelView root, InformationPanelView secondaryPanel) {
        this.root = root;
        this.secondaryPanel = secondaryPanel;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
