/*
 * Builds the API request named "activation" at version "2.0". Its XML body carries option nodes
 * and an optional promo code attribute. The nested builder fills the public fields, and
 * setActionOptions also scans the list for an "actoption" node to set activationOption. The
 * response is encoded with ParamEncoder and stored through setResult, and the request reports the
 * DO_NOT_RETRY policy.
 */
package unnamed;

import java.util.List;

/**
 * Request sending activation data
 */
public class ActivationRequest extends BaseApiRequest<RequestPayload> implements ActivationErrorsTable.Listener {
    public ActivationType2 activationOption;
    public XmlNode mainOption,extraOption;
    public String promoCode;
    public AppComponents activationData;

    /**
     * This is the value getVersion returns. It is a public field, so callers can replace the
     * default "2.0".
     */
    public String apiVersion = "2.0";
    public List<XmlNode> actionOptions;

    public ActivationType2 getActivationOption() {
        return activationOption;
    }

    /**
     * An unset activation data field is logged as an error, but null is still returned, so callers
     * must handle null.
     */
    public AppComponents getActivationData() {
        if (activationData == null) {
            Logger2.logErrorValues(ActivationRequest.class, "${944}");
        }
        return activationData;

    }

    public void setMainOption(XmlNode nodeMainOption) {
        mainOption = nodeMainOption;
    }

    /**
     * The order of child nodes is action options in list order, then the main option, then the
     * extra option. The promo_code attribute is set only when the code is not blank.
     */
    @Override
    public void writeBody(XmlNode body) {
        if (actionOptions != null) {
            for (XmlNode ac : actionOptions) {
                body.addChildNode(ac);
            }
        }
        if (mainOption != null) {
            body.addChildNode(mainOption);
        }
        // A null, empty or whitespace-only promo code adds no attribute at all.
        if (!StringUtils.isBlank(promoCode)) {
            body.setAttributeValue("promo_code", promoCode);
        }
        if (extraOption != null) {
            body.addChildNode(extraOption);
        }
    }

    @Override
    public String getVersion() {
        return apiVersion;
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return RetryPolicy.DO_NOT_RETRY;
    }

    @Override
    public void readResponse(VersionedItem response, NodeRepository repository) {
        // The whole response is encoded and stored as the result, and the repository argument is
        // not used.
        setResult(ParamEncoder.encode(response));
    }

    @Override
    public String getRequestName() {
        return "activation";
    }

    public static class ActivationRequestBuilder {
        public ActivationRequest request;

        public ActivationRequestBuilder() {
            request = new ActivationRequest();
        }

        /**
         * Each call returns the same request object that the constructor created. Later setter
         * calls on this builder therefore change a request that was already built. Missing action
         * options are only logged.
         */
        public ActivationRequest build() {
            if (request.actionOptions == null) {
                Logger2.logErrorValues(ActivationRequestBuilder.class, "${943}");
            }
            return request;
        }

        /**
         * If several nodes are named "actoption", the last one wins. ActivationType2.valueOf
         * throws IllegalArgumentException when the node value is not a constant name.
         */
        public ActivationRequestBuilder setActionOptions(List<XmlNode> actionOptions) {
            request.actionOptions = actionOptions;
            if (actionOptions != null) {
                for (XmlNode optionEntry : actionOptions) {
                    if (optionEntry.getName().equals("actoption")) {
                        request.activationOption = ActivationType2.valueOf(optionEntry.getValue());
                    }
                }
            }
            return this;
        }

        public ActivationRequestBuilder setExtraOption(XmlNode extraOption) {
            request.extraOption = extraOption;
            return this;
        }

        public ActivationRequestBuilder setActivationData(AppComponents activationData) {
            request.activationData = activationData;
            return this;
        }

        public ActivationRequestBuilder setPromoCode(String promoCode) {
            request.promoCode = promoCode;
            return this;
        }

        public ActivationRequestBuilder setMainOption(XmlNode mainOption) {
            request.mainOption = mainOption;
            return this;
        }
    }
}
