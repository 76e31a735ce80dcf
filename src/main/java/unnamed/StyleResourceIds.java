package unnamed;

/**
 * Fixed style resource ids; they stay valid only while the generated resource table keeps these
 * values.
 */
public final class StyleResourceIds {
    public static final int first = 2131756098;
    public static final int second = 2131756099;
    public static final int third = 2131756100;
}
