/*
 * Turns a JSON offer string into a CountryFilter, returning null for blank input, an unknown offer
 * type, a blank offer name or any exception, which is logged. Countries are upper-cased and split
 * on commas into a set. Start and end times go through parseDate, which yields -1 for unparseable
 * values.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.CountryFilter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONObject;

public class OfferParser2 {

    /**
     * Minute precision, US locale, interpreted in the default time zone; the instance is shared by
     * every parseDate call.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    public static CountryFilter parseOffer(String value) {
        CountryFilter output = null;

        try {
            if (!StringUtils.isBlank(value)) {
                JSONObject data = new JSONObject(value);
                // optString gives "" for a missing key, which parseOfferType maps to null, so the
                // offer is rejected below.
                CountryFilter.FilterMode type = parseOfferType(data.optString("offer-type-v2"));
                String countries = data.optString("offer-countries");
                // A missing key gives "", which splits into a set holding one empty string.
                // "de,at" becomes {"DE", "AT"}.
                if (countries != null) {
                    countries = StringUtils.toUpper(countries);
                } else {
                    countries = "";
                }
                long offerStartDate = parseDate(data.optString("offer-start-time"));
                long offerEndDate = parseDate(data.optString("offer-end-time"));
                String code = data.optString("offer-name");
                String label = data.optString("offer-purchase-item");

                // Type and name are mandatory; label and dates may be empty or -1.
                if (type != null && !StringUtils.isBlank(code)) {
                    output = new CountryFilter();
                    output.setMode(type);
                    output.setCountries(new HashSet<String>(Arrays.asList(countries.split(","))));
                    output.setCode(code);
                    output.setLabel(label);
                    output.setStartTime(offerStartDate);
                    output.setEndTime(offerEndDate);
                }
            }
        } catch (Exception e) {
            Logger2.logErrorValues(OfferParser2.class, e);
        }

        return output;
    }

    /**
     * Parses offer date
     * @param value String date. Example: "2019-12-31 23:59"
     * @return Long MS from epoch date, or -1 when it cannot be parsed
     */
    public static long parseDate(String value) {
        long output = -1;

        if (value != null) {
            try {
                // DateFormat.parse reads from the start of the text and throws ParseException when
                // no date can be read there, as for "".
                Date date = DATE_FORMAT.parse(value);
                output = date.getTime();
            } catch (ParseException e) {
                // To return -1
            }
        }

        return output;
    }

    public static CountryFilter.FilterMode parseOfferType(String value) {
        CountryFilter.FilterMode output = null;
        if (value != null) {
            // Exact, case-sensitive match; any other value, such as "Include-Countries", yields
            // null.
            if (value.equals("include-countries")) {
                output = CountryFilter.FilterMode.INCLUDE_COUNTRIES;
            } else if (value.equals("exclude-countries")) {
                output = CountryFilter.FilterMode.EXCLUDE_COUNTRIES;
            }
        }
        return output;
    }
}
