/*
 * Binding for a layout whose root is an InformationPanelView, with no lookups by id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import com.symetia.android.myt.views.InformationPanelView;
import androidx.annotation.NonNull;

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

    @NonNull
    public static InfoPanelsBinding bind(@NonNull View rootView) {
        // The null check comes before the casts. A root of another type fails with
        // ClassCastException, and the one root is passed for both panel parameters.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new InfoPanelsBinding((InformationPanelView) rootView, (InformationPanelView) rootView);
    }
}
