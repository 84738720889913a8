/*
 * Binding for the loading_bar layout. inflate attaches it into a required parent, and bind finds a
 * GradientLoadingBar and a LottieAnimationView by id under that parent. getRoot returns the view
 * given to bind, which after inflate is the parent. The first missing id is reported in a
 * NullPointerException.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.symetia.android.myt.views.GradientLoadingBar;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class LoadingBarBinding implements ViewBinding {
    public final View root;

    public final LottieAnimationView animationView;

    public final GradientLoadingBar progressBar;

    /**
     * The bar comes before the animationView here, unlike the field order; keep call sites matching
     * this parameter order.
     */
    public LoadingBarBinding(View root, GradientLoadingBar progressBar, LottieAnimationView animationView) {
        this.root = root;
        this.progressBar = progressBar;
        this.animationView = animationView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LoadingBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is refused before inflation, because the inflated views must be attached
        // to it for bind to find them.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated content to parent through the two-argument inflate.
        inflater.inflate(R.layout.loading_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static LoadingBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // progressBar is looked up first, so when both views are absent the message names
            // progressBar.
            id = R.id.progressBar;
            GradientLoadingBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.animationView;
            LottieAnimationView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }

            return new LoadingBarBinding((View) rootView,
                    progressBar,
                    animationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
