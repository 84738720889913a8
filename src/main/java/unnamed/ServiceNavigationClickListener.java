/*
 * Routes clicks on a StrategicPrepaidIRDetailFragment to other screens through its NavController.
 * Type 0 opens the day pass country list with the fragment's country list string. Type 1 calls
 * navigateToRoamingDetails. Type 2 opens the prepaid service summary for the Service. Type 3 opens
 * roaming notification preferences, or a generic error screen when the service is suspended.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.caltalio.preference.IRNotificationPreferenceFragmentArgs;
import app.core.util.AppUtilsKt;

import com.dalvevan.mobile.norririx.R;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.DavinciExtrasGenericErrorFragment;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons.StrategicPrepaidIRDetailFragment;
import com.symetia.android.myt.services.model.Service;

public final class ServiceNavigationClickListener implements View.OnClickListener {
    // Selects which destination is opened
    public final int type;
    public final Object receiver;
    /**
     * Cast to Service only for types 2 and 3; types 0 and 1 do not read it.
     */
    public final Object argument;

    public ServiceNavigationClickListener(int type, Object receiver, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Any type outside 0 to 3 throws a NullPointerException.
                        throw null;
                    }
                    // Suspension is checked at click time, so a service that became suspended
                    // after the listener was built goes to the error screen.
                    if (((Service) this.argument).isSuspended()) {
                        NavController controller = NavHostFragment.findNavController((StrategicPrepaidIRDetailFragment) this.receiver);
                        // The error screen gets the enum ordinal as an int under "errorType", so
                        // the receiving side must map it back using the same ErrorType order.
                        // Reordering the enum changes the value sent.
                        int ordinal = DavinciExtrasGenericErrorFragment.ErrorType.SUSPENDED_SERVICE.ordinal();
                        Bundle bundle = new Bundle();
                        bundle.putInt("errorType", ordinal);
                        AppUtilsKt.navigateWithAnim(controller, R.id.davinciExtrasGenericErrorDest, bundle);
                    } else {
                        NavController g = NavHostFragment.findNavController((StrategicPrepaidIRDetailFragment) this.receiver);
                        // Only the service id is passed. It is copied through the generated args
                        // object into a bundle under param_service_id.
                        IRNotificationPreferenceFragmentArgs args = new IRNotificationPreferenceFragmentArgs(((Service) this.argument).getServiceId());
                        Bundle bundle = new Bundle();
                        bundle.putString("param_service_id", args.getParamServiceId());
                        AppUtilsKt.navigateWithAnim(g, R.id.internationalRoamingNotificationPreference, bundle);
                    }
                } else {
                    NavController g2 = NavHostFragment.findNavController((StrategicPrepaidIRDetailFragment) this.receiver);
                    Service service = (Service) this.argument;
                    Bundle bundle = new Bundle();
                    // The whole Service is passed as a Parcelable under param_service.
                    bundle.putParcelable("param_service", service);
                    AppUtilsKt.navigateWithAnim(g2, R.id.serviceSummaryPrepaidContainerDest, bundle);
                }
            } else {
                StrategicPrepaidIRDetailFragment.navigateToRoamingDetails((StrategicPrepaidIRDetailFragment) this.receiver);
            }
        } else {
            NavController g3 = NavHostFragment.findNavController((StrategicPrepaidIRDetailFragment) this.receiver);
            int i2 = R.id.IRDayPassCountryListFragment;
            Bundle bundle2 = new Bundle();
            bundle2.putString("services_strategic_prepaid_ir_pack_countrylist", ((StrategicPrepaidIRDetailFragment) this.receiver).countryList);
            // This branch calls plain navigate with null options, unlike the other branches, which
            // use navigateWithAnim.
            g3.navigate(i2, bundle2, null);
        }
    }
}
