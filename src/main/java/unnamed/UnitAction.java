package unnamed;

/**
 * Both shared instances do nothing except return n0.i.a when invoked. Kinds other than 0 and 1
 * throw NullPointerException.
 */
public final class UnitAction extends n0.o.b.k implements n0.o.a.a {
    public static final UnitAction NO_OP = new UnitAction(0);
    public static final UnitAction NO_OP_SECOND = new UnitAction(1);
    // Selects the variant; both return the unit value.
    public final int kind;

    public UnitAction(int i) {
        super(0);
        this.kind = i;
    }

    @Override // n0.o.a.a
    public final Object invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                return n0.i.a;
            }
            throw null;
        }
        return n0.i.a;
    }
}
