/*
 * Builds account details holding only the country code from the CountryCodeProvider module.
 */
package unnamed;

public class CountryActivationHandler extends PremiumActivationHandler2 {
    @Override
    public SearchQueryBuilder buildAccountDetails() {
        return new SearchQueryBuilder().withCountry(requireModule(CountryCodeProvider.class).getCountryCode());
    }
}
