package app.ui.binding;

import android.view.View;

import com.symetia.android.myt.views.InformationPanelView;

public final class InfoPanelsBinding implements i0.a0.a {
    public final InformationPanelView infoPanel;

    public final InformationPanelView secondaryInfoPanel;

    public InfoPanelsBinding(InformationPanelView infoPanel, InformationPanelView secondaryInfoPanel) {
        this.infoPanel = infoPanel;
        this.secondaryInfoPanel = secondaryInfoPanel;
    }

    /**
     * The first panel is the root, so b() returns infoPanel and never secondaryInfoPanel.
     */
    @Override
    public View b() {
        return infoPanel;
    }
}
