/*
 * Decides whether the current license plan meets a required plan string: "FREE" or "ANY" accept a
 * FREE or PREMIUM plan, "PREMIUM" accepts only PREMIUM, and any other string never matches.
 */
package unnamed;

public class AccountTypeCondition implements IConditionFilter {
    @Override
    public boolean matches(String value) {
        boolean result = false;
        LicensePlan plan = LicenseInfo3.getPlan();
        if (value.equals("FREE") || value.equals("ANY")) {
            result = plan == LicensePlan.FREE || plan == LicensePlan.PREMIUM;
        } else if (value.equals("PREMIUM")) {
            result = plan == LicensePlan.PREMIUM;
        }
        return result;
    }

    @Override
    public Class<?> getEnumType() {
        return LicensePlan.class;
    }

    @Override
    public boolean isEnabled() {
        return ConstantTrueFilter.accept(this);
    }
}
