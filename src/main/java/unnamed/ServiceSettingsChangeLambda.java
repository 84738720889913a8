/*
 * Recomputes whether the service settings form differs from its original message bank and caller
 * ID states whenever one of the two switches toggles, and stores the result with setHasChanges.
 * Variant 0 handles the message bank switch and variant 1 the caller ID switch; the toggled
 * switch's value comes from the argument, and the other switch is read from the binding.
 */
package unnamed;

import app.ui.binding2.RefreshFormBinding;

import com.dalvevan.mobile.norririx.serviceplan.settings.ServiceSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServiceSettingsChangeLambda extends Lambda implements Function1 {
    public final int variant;
    public final Object stateHolder;
    public final Object fragment;

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        boolean changed = false;
        if (variant != 0) {
            if (variant != 1) {
                throw null;
            }
            boolean booleanValue = ((Boolean) obj).booleanValue();
            ServiceSettingsFragment serviceSettingsFragment = (ServiceSettingsFragment) this.fragment;
            // Either mismatch marks changes: with originals true and false, message bank checked
            // and a new caller ID value of true, changed becomes true.
            if (serviceSettingsFragment.getMessageBankOriginalState() != ((RefreshFormBinding) this.stateHolder).messageBank.isChecked() || ((ServiceSettingsFragment) this.fragment).getCliOriginalState() != booleanValue) {
                changed = true;
            }
            serviceSettingsFragment.setHasChanges(changed);
            return Unit.INSTANCE;
        }
        boolean booleanValue2 = ((Boolean) obj).booleanValue();
        ServiceSettingsFragment serviceSettingsFragment2 = (ServiceSettingsFragment) this.fragment;
        // This is the same test with the roles of argument and binding swapped.
        if (booleanValue2 != serviceSettingsFragment2.getMessageBankOriginalState() || serviceSettingsFragment2.getCliOriginalState() != ((RefreshFormBinding) this.stateHolder).showCallerId.isChecked()) {
            changed = true;
        }
        serviceSettingsFragment2.setHasChanges(changed);
        return Unit.INSTANCE;
    }

    public ServiceSettingsChangeLambda(int variant, Object stateHolder, Object fragment) {
        super(1);
        this.variant = variant;
        this.stateHolder = stateHolder;
        this.fragment = fragment;
    }
}
