/*
 * Keeps a ScrollView root, an ActionButton and a TitleSubtitleWithLeftRightImageView. The
 * TextView, EditText and trailing View given to the constructor are not stored.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;
import com.symetia.designsystem.buttons.ActionButton;

public final class ScrollViewTitleFooterBinding implements ViewBinding {
    public final ScrollView root;
    public final ActionButton actionButton;
    public final TitleSubtitleWithLeftRightImageView titleSubtitleView;

    /**
     * The argument types are distinct, so the compiler rejects most misorderings, but the final
     * View slot accepts any view.
     */
    public ScrollViewTitleFooterBinding(ScrollView root, ActionButton actionButton, TextView textView, EditText editText, TitleSubtitleWithLeftRightImageView titleSubtitleView, View view) {
        this.root = root;
        this.actionButton = actionButton;
        this.titleSubtitleView = titleSubtitleView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
