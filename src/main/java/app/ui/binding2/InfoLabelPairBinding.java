/*
 * Pairs two information-label views of the same type: rootView, which getRoot returns, and
 * secondLabel. The constructor stores whatever it is given and nothing here looks them up, so both
 * references come from the caller.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.InformationLabelWithCtaView;

public final class InfoLabelPairBinding implements ViewBinding {

    @NonNull
    public final InformationLabelWithCtaView rootView;

    @NonNull public final InformationLabelWithCtaView secondLabel;

    public InfoLabelPairBinding(
            @NonNull InformationLabelWithCtaView rootView,
            @NonNull InformationLabelWithCtaView secondLabel) {
        this.rootView = rootView;
        this.secondLabel = secondLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
