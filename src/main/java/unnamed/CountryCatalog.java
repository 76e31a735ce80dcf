/*
 * Builds the app's country pick lists and resolves a country by ISO code with a sanctions check.
 * createCountryList fills a static cache once and hands out a fresh LinkedList on each call.
 * createSortedCountryList sorts that copy by localized name, and createCountryListWithChooseOne
 * prepends a placeholder entry, relying on the LinkedList type of the sorted copy. findCountry
 * searches any such list, falls back to its first entry, and consults isSanctioned to decide
 * whether the miss is logged. Country pairs a string resource ID for the name with an ISO code,
 * and names are resolved through ResourceUtils when sorting and displaying.
 */
package unnamed;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Country list generation and sanction handling.
 */
public class CountryCatalog {

    /**
     * Cached predefined country list.
     */
    public static List<Country> countries;
    /**
     * Set of sanctioned country codes.
     */
    public static Set<String> sanctionedCodes;

    /**
     * @param countryList List of countries
     * @param isoCode ISO code of required current country
     * @return current country in list or default (the first) country.
     *     If countryList is empty, null is returned.
     *     If there is no current country, default country is returned even if sanctioned.
     */
    public static Country findCountry(List<Country> countryList,
                                      String isoCode) {
        // Null means not found yet; it stays null only when the list is empty, which gives the
        // documented null return.
        Country currentCountry = null;
        // A null isoCode skips the search and goes straight to the fallback.
        if (isoCode != null) {
            for (Country country : countryList) {
                // Matching ignores case, so "de" finds the entry built with "DE", and the first
                // match wins if a list holds duplicates. Every entry must have a non-null isoCode,
                // since it is the receiver of this call.
                if (country.isoCode.equalsIgnoreCase(isoCode)) {
                    currentCountry = country;
                    break;
                }
            }
        }
        // The fallback takes the first entry. When the list comes from
        // createCountryListWithChooseOne, that first entry is the ChooseOne placeholder rather
        // than a real country.
        if (currentCountry == null && !countryList.isEmpty()) {
            currentCountry = countryList.get(0);
            // Sanctioned codes have no entry in the predefined list, and their misses are not
            // logged; any other miss is. Example: "IR" is sanctioned and absent, so AF (first in
            // the unsorted list) is returned silently. A null code is not sanctioned, so the same
            // fallback is returned with an error log.
            if (!isSanctioned(isoCode)) {
                ActivityLogger logger =
                        ActivityLogger.getInstance();
                // The error is logged under CountryCodeProvider's logger and names
                // findCurrentCountry() in its text, so log searches must use those names rather
                // than this class or method.
                logger.forClass(CountryCodeProvider.class).error(
                        "findCurrentCountry(), missing country in list, "
                                + "countryIsoCode: " + isoCode);
            }
        }
        // There are three outcomes: the matching entry, otherwise the first entry, otherwise null
        // for an empty list. The logging above never changes which of these is returned.
        return currentCountry;
    }

    /**
     * Creates a country list with name resources and ISO codes.
     *
     * @return Copy of the predefined country list.
     */
    public static List<Country> createCountryList() {
        // The list is built lazily once; later calls reuse the cached list and skip all the add
        // calls below.
        if (countries == null) {
            // 250 is only an initial capacity that avoids resizing; the list holds however many
            // entries are added below.
            List<Country> countries2 = new ArrayList<>(250);

            // Each entry pairs a CountryStrings name resource with its two-letter code, in the
            // order added here. That order, with AF first, is what findCountry's fallback sees for
            // unsorted lists.
            countries2.add(new Country(CountryStrings.AF, "AF"));
            countries2.add(new Country(CountryStrings.AL, "AL"));
            countries2.add(new Country(CountryStrings.DZ, "DZ"));
            countries2.add(new Country(CountryStrings.AD, "AD"));
            countries2.add(new Country(CountryStrings.AI, "AI"));
            countries2.add(new Country(CountryStrings.AS, "AS"));
            countries2.add(new Country(CountryStrings.AO, "AO"));
            countries2.add(new Country(CountryStrings.AG, "AG"));
            countries2.add(new Country(CountryStrings.AR, "AR"));
            countries2.add(new Country(CountryStrings.AM, "AM"));
            countries2.add(new Country(CountryStrings.AU, "AU"));
            countries2.add(new Country(CountryStrings.AT, "AT"));
            countries2.add(new Country(CountryStrings.AZ, "AZ"));
            countries2.add(new Country(CountryStrings.BS, "BS"));
            countries2.add(new Country(CountryStrings.BH, "BH"));
            countries2.add(new Country(CountryStrings.BD, "BD"));
            countries2.add(new Country(CountryStrings.BB, "BB"));
            countries2.add(new Country(CountryStrings.BY, "BY"));
            countries2.add(new Country(CountryStrings.BE, "BE"));
            countries2.add(new Country(CountryStrings.BZ, "BZ"));
            countries2.add(new Country(CountryStrings.BJ, "BJ"));
            countries2.add(new Country(CountryStrings.BT, "BT"));
            countries2.add(new Country(CountryStrings.BO, "BO"));
            countries2.add(new Country(CountryStrings.BA, "BA"));
            countries2.add(new Country(CountryStrings.BW, "BW"));
            countries2.add(new Country(CountryStrings.BR, "BR"));
            countries2.add(new Country(CountryStrings.BN, "BN"));
            countries2.add(new Country(CountryStrings.BG, "BG"));
            countries2.add(new Country(CountryStrings.BF, "BF"));
            countries2.add(new Country(CountryStrings.BI, "BI"));
            countries2.add(new Country(CountryStrings.KH, "KH"));
            countries2.add(new Country(CountryStrings.CM, "CM"));
            countries2.add(new Country(CountryStrings.CA, "CA"));
            countries2.add(new Country(CountryStrings.CV, "CV"));
            countries2.add(new Country(CountryStrings.CF, "CF"));
            countries2.add(new Country(CountryStrings.TD, "TD"));
            countries2.add(new Country(CountryStrings.CL, "CL"));
            countries2.add(new Country(CountryStrings.CN, "CN"));
            countries2.add(new Country(CountryStrings.CO, "CO"));
            countries2.add(new Country(CountryStrings.KM, "KM"));
            countries2.add(new Country(CountryStrings.CD, "CD"));
            countries2.add(new Country(CountryStrings.CG, "CG"));
            countries2.add(new Country(CountryStrings.CR, "CR"));
            countries2.add(new Country(CountryStrings.CI, "CI"));
            countries2.add(new Country(CountryStrings.HR, "HR"));
            countries2.add(new Country(CountryStrings.CY, "CY"));
            countries2.add(new Country(CountryStrings.CZ, "CZ"));
            countries2.add(new Country(CountryStrings.DK, "DK"));
            countries2.add(new Country(CountryStrings.DJ, "DJ"));
            countries2.add(new Country(CountryStrings.DM, "DM"));
            countries2.add(new Country(CountryStrings.DO, "DO"));
            countries2.add(new Country(CountryStrings.TP, "TP"));
            countries2.add(new Country(CountryStrings.EC, "EC"));
            countries2.add(new Country(CountryStrings.EG, "EG"));
            countries2.add(new Country(CountryStrings.SV, "SV"));
            countries2.add(new Country(CountryStrings.GQ, "GQ"));
            countries2.add(new Country(CountryStrings.ER, "ER"));
            countries2.add(new Country(CountryStrings.EE, "EE"));
            countries2.add(new Country(CountryStrings.ET, "ET"));
            countries2.add(new Country(CountryStrings.FJ, "FJ"));
            countries2.add(new Country(CountryStrings.FI, "FI"));
            countries2.add(new Country(CountryStrings.FR, "FR"));
            countries2.add(new Country(CountryStrings.GA, "GA"));
            countries2.add(new Country(CountryStrings.GM, "GM"));
            countries2.add(new Country(CountryStrings.GE, "GE"));
            countries2.add(new Country(CountryStrings.DE, "DE"));
            countries2.add(new Country(CountryStrings.GH, "GH"));
            countries2.add(new Country(CountryStrings.GR, "GR"));
            countries2.add(new Country(CountryStrings.GD, "GD"));
            countries2.add(new Country(CountryStrings.GT, "GT"));
            countries2.add(new Country(CountryStrings.GN, "GN"));
            countries2.add(new Country(CountryStrings.GW, "GW"));
            countries2.add(new Country(CountryStrings.GY, "GY"));
            countries2.add(new Country(CountryStrings.HT, "HT"));
            countries2.add(new Country(CountryStrings.HN, "HN"));
            countries2.add(new Country(CountryStrings.HK, "HK"));
            countries2.add(new Country(CountryStrings.HU, "HU"));
            countries2.add(new Country(CountryStrings.IS, "IS"));
            countries2.add(new Country(CountryStrings.IN, "IN"));
            countries2.add(new Country(CountryStrings.ID, "ID"));
            countries2.add(new Country(CountryStrings.IQ, "IQ"));
            countries2.add(new Country(CountryStrings.IE, "IE"));
            countries2.add(new Country(CountryStrings.IL, "IL"));
            countries2.add(new Country(CountryStrings.IT, "IT"));
            countries2.add(new Country(CountryStrings.JM, "JM"));
            countries2.add(new Country(CountryStrings.JP, "JP"));
            countries2.add(new Country(CountryStrings.JO, "JO"));
            countries2.add(new Country(CountryStrings.KZ, "KZ"));
            countries2.add(new Country(CountryStrings.KE, "KE"));
            countries2.add(new Country(CountryStrings.KI, "KI"));
            countries2.add(new Country(CountryStrings.KR, "KR"));
            countries2.add(new Country(CountryStrings.KW, "KW"));
            countries2.add(new Country(CountryStrings.KG, "KG"));
            countries2.add(new Country(CountryStrings.LA, "LA"));
            countries2.add(new Country(CountryStrings.LV, "LV"));
            countries2.add(new Country(CountryStrings.LB, "LB"));
            countries2.add(new Country(CountryStrings.LS, "LS"));
            countries2.add(new Country(CountryStrings.LR, "LR"));
            countries2.add(new Country(CountryStrings.LY, "LY"));
            countries2.add(new Country(CountryStrings.LI, "LI"));
            countries2.add(new Country(CountryStrings.LT, "LT"));
            countries2.add(new Country(CountryStrings.LU, "LU"));
            countries2.add(new Country(CountryStrings.MK, "MK"));
            countries2.add(new Country(CountryStrings.MG, "MG"));
            countries2.add(new Country(CountryStrings.MW, "MW"));
            countries2.add(new Country(CountryStrings.MY, "MY"));
            countries2.add(new Country(CountryStrings.MV, "MV"));
            countries2.add(new Country(CountryStrings.ML, "ML"));
            countries2.add(new Country(CountryStrings.MT, "MT"));
            countries2.add(new Country(CountryStrings.MH, "MH"));
            countries2.add(new Country(CountryStrings.MR, "MR"));
            countries2.add(new Country(CountryStrings.MU, "MU"));
            countries2.add(new Country(CountryStrings.MX, "MX"));
            countries2.add(new Country(CountryStrings.FM, "FM"));
            countries2.add(new Country(CountryStrings.MD, "MD"));
            countries2.add(new Country(CountryStrings.MC, "MC"));
            countries2.add(new Country(CountryStrings.MN, "MN"));
            countries2.add(new Country(CountryStrings.ME, "ME"));
            countries2.add(new Country(CountryStrings.MA, "MA"));
            countries2.add(new Country(CountryStrings.MZ, "MZ"));
            countries2.add(new Country(CountryStrings.MM, "MM"));
            countries2.add(new Country(CountryStrings.NA, "NA"));
            countries2.add(new Country(CountryStrings.NR, "NR"));
            countries2.add(new Country(CountryStrings.NP, "NP"));
            countries2.add(new Country(CountryStrings.NL, "NL"));
            countries2.add(new Country(CountryStrings.NZ, "NZ"));
            countries2.add(new Country(CountryStrings.NI, "NI"));
            countries2.add(new Country(CountryStrings.NE, "NE"));
            countries2.add(new Country(CountryStrings.NG, "NG"));
            countries2.add(new Country(CountryStrings.NO, "NO"));
            countries2.add(new Country(CountryStrings.OM, "OM"));
            countries2.add(new Country(CountryStrings.PK, "PK"));
            countries2.add(new Country(CountryStrings.PW, "PW"));
            countries2.add(new Country(CountryStrings.PA, "PA"));
            countries2.add(new Country(CountryStrings.PG, "PG"));
            countries2.add(new Country(CountryStrings.PY, "PY"));
            countries2.add(new Country(CountryStrings.PE, "PE"));
            countries2.add(new Country(CountryStrings.PH, "PH"));
            countries2.add(new Country(CountryStrings.PL, "PL"));
            countries2.add(new Country(CountryStrings.PT, "PT"));
            countries2.add(new Country(CountryStrings.QA, "QA"));
            countries2.add(new Country(CountryStrings.RO, "RO"));
            countries2.add(new Country(CountryStrings.RU, "RU"));
            countries2.add(new Country(CountryStrings.RW, "RW"));
            countries2.add(new Country(CountryStrings.KN, "KN"));
            countries2.add(new Country(CountryStrings.LC, "LC"));
            countries2.add(new Country(CountryStrings.VC, "VC"));
            countries2.add(new Country(CountryStrings.WS, "WS"));
            countries2.add(new Country(CountryStrings.SM, "SM"));
            countries2.add(new Country(CountryStrings.ST, "ST"));
            countries2.add(new Country(CountryStrings.SA, "SA"));
            countries2.add(new Country(CountryStrings.SN, "SN"));
            countries2.add(new Country(CountryStrings.RS, "RS"));
            countries2.add(new Country(CountryStrings.SC, "SC"));
            countries2.add(new Country(CountryStrings.SL, "SL"));
            countries2.add(new Country(CountryStrings.SG, "SG"));
            countries2.add(new Country(CountryStrings.SK, "SK"));
            countries2.add(new Country(CountryStrings.SI, "SI"));
            countries2.add(new Country(CountryStrings.SB, "SB"));
            countries2.add(new Country(CountryStrings.SO, "SO"));
            countries2.add(new Country(CountryStrings.ZA, "ZA"));
            countries2.add(new Country(CountryStrings.ES, "ES"));
            countries2.add(new Country(CountryStrings.LK, "LK"));
            countries2.add(new Country(CountryStrings.SR, "SR"));
            countries2.add(new Country(CountryStrings.SZ, "SZ"));
            countries2.add(new Country(CountryStrings.SE, "SE"));
            countries2.add(new Country(CountryStrings.CH, "CH"));
            countries2.add(new Country(CountryStrings.TW, "TW"));
            countries2.add(new Country(CountryStrings.TJ, "TJ"));
            countries2.add(new Country(CountryStrings.TZ, "TZ"));
            countries2.add(new Country(CountryStrings.TH, "TH"));
            countries2.add(new Country(CountryStrings.TG, "TG"));
            countries2.add(new Country(CountryStrings.TO, "TO"));
            countries2.add(new Country(CountryStrings.TT, "TT"));
            countries2.add(new Country(CountryStrings.TN, "TN"));
            countries2.add(new Country(CountryStrings.TR, "TR"));
            countries2.add(new Country(CountryStrings.TM, "TM"));
            countries2.add(new Country(CountryStrings.TV, "TV"));
            countries2.add(new Country(CountryStrings.UG, "UG"));
            countries2.add(new Country(CountryStrings.UA, "UA"));
            countries2.add(new Country(CountryStrings.AE, "AE"));
            countries2.add(new Country(CountryStrings.GB, "GB"));
            countries2.add(new Country(CountryStrings.US, "US"));
            countries2.add(new Country(CountryStrings.UY, "UY"));
            countries2.add(new Country(CountryStrings.UZ, "UZ"));
            countries2.add(new Country(CountryStrings.VU, "VU"));
            countries2.add(new Country(CountryStrings.VA, "VA"));
            countries2.add(new Country(CountryStrings.VE, "VE"));
            countries2.add(new Country(CountryStrings.VN, "VN"));
            countries2.add(new Country(CountryStrings.YE, "YE"));
            countries2.add(new Country(CountryStrings.ZM, "ZM"));
            countries2.add(new Country(CountryStrings.ZW, "ZW"));

            // The cache is assigned only after the list is fully built. No method in this class
            // modifies it afterwards, because callers always get copies.
            countries = countries2;
        }

        // Returning a new LinkedList lets callers sort or add entries without changing the cached
        // list shared by later calls.
        return new LinkedList<>(countries);
    }

    /**
     * Creates a country list sorted by country names.
     *
     * @return List of countries sorted by country names.
     */
    public static List<Country> createSortedCountryList() {
        // This is already a private copy, so sorting it in place leaves the cache in its original
        // order.
        List<Country> sortedCountries = createCountryList();
        sortByName(sortedCountries);
        // The sorted copy is copied once more, and this LinkedList type is what the cast in
        // createCountryListWithChooseOne depends on.
        return new LinkedList<>(sortedCountries);
    }

    /**
     * Creates a country list with "Choose one" item on the top of list.
     *
     * @return List of countries with "Choose one" item on the top.
     */
    public static List<Country> createCountryListWithChooseOne() {
        // The cast succeeds only because createSortedCountryList returns a LinkedList; changing
        // that return type would make this throw ClassCastException.
        List<Country> countryList = createSortedCountryList();
        ((LinkedList<Country>) countryList).addFirst(
                new Country(CountryStrings.CHOOSE_ONE, "ChooseOne"));
        // The placeholder sits at index 0, ahead of every real country, and its ISO code
        // "ChooseOne" matches no two-letter code in the list.
        return countryList;
    }

    /**
     * @return Set of sanctioned country ISO codes.
     */
    public static Set<String> getSanctionedCodes() {
        // The set is built on first use with one code, IR.
        if (sanctionedCodes == null) {
            sanctionedCodes = new HashSet<>();
            sanctionedCodes.add("IR");
        }
        // Callers receive the live set, so adding to it changes what isSanctioned reports on every
        // later call.
        return sanctionedCodes;
    }

    /**
     * See if the given country code belongs to the sanctioned countries list.
     *
     * @param countryIsoCode ISO code of country to check for sanctions.
     * @return true if the given country is sanctioned, false otherwise.
     */
    public static boolean isSanctioned(String countryIsoCode) {
        // A null code is never sanctioned, which is why findCountry logs a miss for a null
        // isoCode.
        if (countryIsoCode != null) {
            for (String sanctionedCode : getSanctionedCodes()) {
                // Comparison ignores case, so "ir" and "IR" both count as sanctioned.
                if (sanctionedCode.equalsIgnoreCase(countryIsoCode)) {
                    return true;
                }
            }
        }
        // Reached for null input and for every code not in the set.
        return false;
    }

    /**
     * Method for sorting provided list of countries
     * by human readable names of those countries.
     *
     * @param countries List of countries which should be sorted by
     *     their names.
     */
    public static void sortByName(List<Country> countries) {
        // The collator uses the default locale at call time, so the order follows that locale's
        // rules for accents and letters rather than raw char values.
        final Collator collator =
                Collator.getInstance(Locale.getDefault());
        // Collections.sort reorders the passed list in place, so callers see the new order in the
        // same list object.
        Collections.sort(countries, new Comparator<Country>() {

            @Override
            public int compare(Country countryA, Country countryB) {
                // Names are resolved from the resource IDs on every comparison, so the order
                // follows the names in the current language, not the ISO codes.
                String nameA = ResourceUtils.getString(countryA.getCode());
                String nameB = ResourceUtils.getString(countryB.getCode());

                // A negative result puts countryA first; Collections.sort is stable, so entries
                // with equal names keep their relative order.
                return collator.compare(nameA, nameB);
            }
        });
    }

    /**
     * Class object for country.
     */
    public static class Country {
        /**
         * String resource ID of the country name.
         */
        public int code;
        /**
         * ISO code of country.
         */
        public String isoCode;

        /**
         * Stores the values as given, with no checks; findCountry later calls equalsIgnoreCase on
         * isoCode, so that field must not be null for lists it searches.
         */
        public Country(int code, String isoCode) {
            this.code = code;
            this.isoCode = isoCode;
        }

        /**
         * Returns the name resource ID, which sortByName resolves through ResourceUtils.getString.
         */
        public int getCode() {
            return code;
        }

        /**
         * Returns the code used for lookup; for the placeholder entry it is ChooseOne.
         */
        public String getIsoCode() {
            return isoCode;
        }

        @Override
        public String toString() {
            // Resolving the name here makes any view or log that prints a Country show its
            // localized name instead of the object identity.
            return ResourceUtils.getString(code);
        }
    }
}
