package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both shared instances do nothing except return Unit.INSTANCE when invoked. Kinds other than 0 and 1
 * throw NullPointerException.
 */
public final class UnitAction extends Lambda implements Function0 {
    public static final UnitAction NO_OP = new UnitAction(0);
    public static final UnitAction NO_OP_SECOND = new UnitAction(1);
    // Selects the variant; both return the unit value.
    public final int kind;

    public UnitAction(int i) {
        super(0);
        this.kind = i;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                return Unit.INSTANCE;
            }
            throw null;
        }
        return Unit.INSTANCE;
    }
}
