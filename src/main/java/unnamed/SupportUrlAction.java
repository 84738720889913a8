package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.binding2.TitleSubtitleListBinding;
import app.ui.click.LinkUtils;

import com.dalvevan.mobile.norririx.support.SupportFragment;

/**
 * Kind 0 opens coverageUpdatesUrl and tracks it under coverageUpdate's title. Kind 1 opens findRetailerUrl
 * under findRetailer's title. Other kinds throw NullPointerException and return no value.
 */
public final class SupportUrlAction extends Lambda implements Function0 {
    public final Object binding;
    public final Object fragment;
    // Selects which support link this action opens.
    public final int kind;

    public SupportUrlAction(int i, Object obj, Object obj2) {
        super(0);
        this.kind = i;
        this.binding = obj;
        this.fragment = obj2;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            SupportFragment supportFragment = (SupportFragment) this.fragment;
            String str = supportFragment.getCoverageUpdatesUrl();
            // If the URL field is null, nothing is opened or tracked and the branch ends in an
            // exception.
            if (str != null) {
                LinkUtils.INSTANCE.openLinkInBrowser(supportFragment.requireContext(), str);
                SupportFragment supportFragment2 = (SupportFragment) this.fragment;
                String title = ((TitleSubtitleListBinding) this.binding).coverageUpdate.getTitle();
                // The field is read a second time after the page opens, so tracking uses its value at
                // that moment. If it became null in between, the exception is thrown after the
                // page has already opened.
                String str2 = ((SupportFragment) this.fragment).getCoverageUpdatesUrl();
                if (str2 != null) {
                    supportFragment2.trackExitLink(title, str2);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("coverageUpdateUrl");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("coverageUpdateUrl");
            throw null;
        } else if (i == 1) {
            SupportFragment supportFragment3 = (SupportFragment) this.fragment;
            String str3 = supportFragment3.getFindRetailerUrl();
            if (str3 != null) {
                LinkUtils.INSTANCE.openLinkInBrowser(supportFragment3.requireContext(), str3);
                SupportFragment supportFragment4 = (SupportFragment) this.fragment;
                String title2 = ((TitleSubtitleListBinding) this.binding).findRetailer.getTitle();
                String str4 = ((SupportFragment) this.fragment).getFindRetailerUrl();
                if (str4 != null) {
                    supportFragment4.trackExitLink(title2, str4);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("findRetailerUrl");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("findRetailerUrl");
            throw null;
        } else {
            throw null;
        }
    }
}
