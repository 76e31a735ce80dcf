/*
 * Collects an optional email and country through chained setters and encodes the non-blank ones
 * into an XmlNode.
 */
package unnamed;

import android.util.Pair;

import java.util.LinkedList;
import java.util.List;

public class SearchQueryBuilder {

    public String country;
    public String email;

    public XmlNode build() {
        List<Pair<FormField, String>> message = new LinkedList<>();
        // Blank values are left out, and the email pair, if present, always comes before the
        // country pair.
        if (!StringUtils.isBlank(email))
            message.add(new Pair<>(FormField.EMAIL, email));
        if (!StringUtils.isBlank(country))
            message.add(new Pair<>(FormField.COUNTRY, country));

        // Returns null when both values are blank, for example email "" and country null, so
        // callers must handle a missing node.
        return !message.isEmpty() ? ParamEncoder.encode(message) : null;
    }


    public SearchQueryBuilder withCountry(final String country) {
        this.country = country;
        return this;
    }

    public SearchQueryBuilder withEmail(final String email) {
        this.email = email;
        return this;
    }
}
