package unnamed;

/**
 * Company details kept by the antitheft settings under ANTITHEFT_COMPANY_INFO; EMPTY is the value
 * of the setting until one is stored.
 */
public final class CompanyInfo {
    public static final CompanyInfo EMPTY = new CompanyInfo();
}
