package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.symetia.android.myt.views.GradientLoadingBar;

public final class LoadingBarBinding implements ViewBinding {
    public final View root;

    public final LottieAnimationView animation;

    public final GradientLoadingBar loadingBar;

    /**
     * The bar comes before the animation here, unlike the field order; keep call sites matching
     * this parameter order.
     */
    public LoadingBarBinding(View root, GradientLoadingBar loadingBar, LottieAnimationView animation) {
        this.root = root;
        this.loadingBar = loadingBar;
        this.animation = animation;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
