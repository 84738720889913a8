package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import com.symetia.android.myt.views.InformationPanelView;

public final class InfoPanelsBinding implements ViewBinding {
    public final InformationPanelView infoPanel;

    public final InformationPanelView secondaryInfoPanel;

    public InfoPanelsBinding(InformationPanelView infoPanel, InformationPanelView secondaryInfoPanel) {
        this.infoPanel = infoPanel;
        this.secondaryInfoPanel = secondaryInfoPanel;
    }

    /**
     * The first panel is the root, so getRoot() returns infoPanel and never secondaryInfoPanel.
     */
    @Override
    public View getRoot() {
        return infoPanel;
    }
}
