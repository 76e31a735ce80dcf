/*
 * Fluent builder that collects optional activation request settings and turns them into a list of
 * XML name/value nodes. Each setter stores one value and returns the builder for chaining. build
 * emits the values in a fixed order: acttype, actoption, country, the custom pair, then the extra
 * node. Any value that is unset or blank is skipped.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Builder of parameters for XML requests.
 */
public class RequestParamsBuilder {
    public ActivationType actionType;
    public ActivationType2 actionOption;
    public String country;
    public XmlNode customParam;
    public XmlNode extraParam;

    public RequestParamsBuilder setActionType(ActivationType actionType) {
        this.actionType = actionType;
        return this;
    }

    public RequestParamsBuilder setActionOption(ActivationType2 actionOption) {
        this.actionOption = actionOption;
        return this;
    }

    public RequestParamsBuilder setCountry(String country) {
        this.country = country;
        return this;
    }

    /**
     * Only one custom pair is kept; a second call replaces the first.
     */
    public RequestParamsBuilder setCustomParam(String name, String value) {
        this.customParam = MessageFactory2.createPair(name, value);
        return this;
    }

    public RequestParamsBuilder setExtraParam(XmlNode extraParam) {
        this.extraParam = extraParam;
        return this;
    }

    public List<XmlNode> build() {
        List<XmlNode> params = new LinkedList<>();
        // A missing action type is logged with a stack trace but does not stop the build, so the
        // list is returned without an acttype entry.
        if (actionType == null) {
            Logger2.logErrorWithTrace(RequestParamsBuilder.class, "${928}");
        }
        if (actionType != null) {
            params.add(MessageFactory2.createPair(
                    "acttype", actionType.getValue()));
        }
        if (actionOption != null) {
            params.add(MessageFactory2.createPair(
                    "actoption", actionOption.getValue()));
        }
        // A blank country is dropped. Any other country is upper-cased with Locale.ROOT so the
        // result does not depend on the device locale; for example, "de" becomes "DE".
        if (!StringUtils.isBlank(country)) {
            params.add(MessageFactory2.createPair("country",
                    country.toUpperCase(Locale.ROOT)));
        }
        if (customParam != null) {
            params.add(customParam);
        }
        if (extraParam != null) {
            params.add(extraParam);
        }
        // Each call returns a new list, so two builds give independent lists that hold the same
        // node instances.
        return params;
    }
}
