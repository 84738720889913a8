/*
 * Handles clicks on a promotion card using the AtlPromotionViewHolder and
 * StrategicPrepaidSummaryDiscountVO stored as holder and discount. Kind 0 navigates to the offers
 * destination and kind 1 to the manage destination with the promo type, and both then record the
 * promotion alert. Kind 2 instead posts a recharge click event, carrying the promo type, to the
 * view model's event queue.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;
import android.view.View;

import app.caldador.CaldaDorOffersFragmentArgs;
import app.caldador.ManageCaldaDorFragmentArgs;
import app.factory.repository.dispatch.ServiceSummaryEvent;
import app.factory.repository.dispatch.StrategicPrepaidSummaryDiscountVO;
import app.service.summary.card.AtlPromotionViewHolder;
import app.core.util.AppUtilsKt;

import com.dalvevan.mobile.norririx.R;
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryEventType;

public final class CaldaDorClickListener implements View.OnClickListener {
    public final Object source;
    public final Object holder;
    public final Object discount;
    // Selects which of the merged click handlers runs.
    public final int kind;

    public CaldaDorClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.source = obj;
        this.holder = obj2;
        this.discount = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            // Fallback for when the discount has no promo type, so kinds 1 and 2 never pass a null
            // promo type into the bundle or the event. Kind 0 does not use it.
            String str = "";
            if (i == 1) {
                // Navigation runs before tracking. The tracking call gets the raw promo type,
                // which may be null, unlike the bundle argument.
                AppUtilsKt.navigateWithAnim(NavHostFragment.findNavController(((AtlPromotionViewHolder) this.holder).getFragment()), R.id.manageCaldaDorDest, new ManageCaldaDorFragmentArgs(((AtlPromotionViewHolder) this.holder).getService(), false, ((StrategicPrepaidSummaryDiscountVO) this.discount).getPromoType() != null ? ((StrategicPrepaidSummaryDiscountVO) this.discount).getPromoType() : str).toBundle());
                ((AtlPromotionViewHolder) this.holder).trackPromotionAlert(((StrategicPrepaidSummaryDiscountVO) this.discount).getPromoType());
            } else if (i == 2) {
                ((AtlPromotionViewHolder) this.holder).getViewModel().getEventQueue().getEvents().setValue(new ServiceSummaryEvent<>(ServiceSummaryEventType.RECHARGE_CLICK, Boolean.TRUE, ((StrategicPrepaidSummaryDiscountVO) this.discount).getPromoType() != null ? ((StrategicPrepaidSummaryDiscountVO) this.discount).getPromoType() : str));
            } else {
                // Any kind other than 0, 1 or 2 throws NullPointerException without navigating or
                // tracking.
                throw null;
            }
        } else {
            // Builds the offers arguments with no promo type and passes false as the second
            // argument, as kind 1 does.
            AppUtilsKt.navigateWithAnim(NavHostFragment.findNavController(((AtlPromotionViewHolder) this.holder).getFragment()), R.id.caldaDorOffersDestination, new CaldaDorOffersFragmentArgs(((AtlPromotionViewHolder) this.holder).getService(), false).toBundle());
            ((AtlPromotionViewHolder) this.holder).trackPromotionAlert(((StrategicPrepaidSummaryDiscountVO) this.discount).getPromoType());
        }
    }
}
