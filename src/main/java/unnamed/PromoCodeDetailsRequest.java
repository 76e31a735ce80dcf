/*
 * Sends the get-promo-code-details request with an empty body and reads the response's code
 * elements into a PromoCodeResult. A code owned as GIVER is preferred, and otherwise a TAKER code
 * is used; the result, possibly null, goes out through postResult.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class PromoCodeDetailsRequest extends BaseApiRequest<PromoCodeResult> {
    public PromoCodeResult promoCode;

    public PromoCodeDetailsRequest(BaseApiRequest.ResponseCallback<PromoCodeResult> responseCallback) {
        super(responseCallback);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return RetryPolicy.RETRY_LAST_ONLY;
    }

    @Override
    public String getRequestName() {
        return "get-promo-code-details";
    }

    @Override
    public void writeBody(XmlNode xmlNode) {
    }

    /**
     * The used, max and benefit/value children are read with fallbacks of 1, 1 and 30 passed to
     * parseIntOrDefault.
     */
    public final PromoCodeResult parsePromoCode(String str, XmlNode xmlNode) {
        return new PromoCodeResult(str, StringUtils.parseIntOrDefault(xmlNode.addChild("used").getValue(), 1), StringUtils.parseIntOrDefault(xmlNode.addChild("max").getValue(), 1), StringUtils.parseIntOrDefault(xmlNode.addChild("benefit").addChild("value").getValue(), 30));
    }

    @Override
    public void readResponse(VersionedItem reader, NodeRepository nodeRepository) {
        List<XmlNode> pathNodes = reader.findChildren("code");
        // With no code elements the field is posted unchanged, and it is null unless an earlier
        // response set it.
        if (pathNodes == null || pathNodes.isEmpty()) {
            postResult(new CommandResult<>(this.promoCode));
            return;
        }
        List<PromoCodeResult.PromoCode> linkedList = new LinkedList<>();
        PromoCodeResult promoCode = null;
        for (XmlNode xmlNode : pathNodes) {
            String ownership = xmlNode.addChild("ownership").getValue();
            String type = xmlNode.addChild("type").getValue();
            if ("GIVER".equals(ownership)) {
                String value = xmlNode.addChild("id").getValue();
                if (!StringUtils.isBlank(value)) {
                    this.promoCode = parsePromoCode(value, xmlNode);
                }
            } else if ("TAKER".equals(ownership)) {
                linkedList.add(new PromoCodeResult.PromoCode(type, xmlNode.addChild("id").getValue()));
                // Every TAKER read while the field is still null overwrites the fallback, so the
                // last such TAKER wins, but a GIVER anywhere in the list replaces it. For example,
                // codes TAKER A then GIVER B give result B with promo codes [A].
                if (this.promoCode == null) {
                    promoCode = parsePromoCode(xmlNode.addChild("id").getValue(), xmlNode);
                }
            }
        }
        if (this.promoCode == null && promoCode != null) {
            this.promoCode = promoCode;
        }
        PromoCodeResult promoCodeResult = this.promoCode;
        if (promoCodeResult != null) {
            promoCodeResult.setPromoCodes(linkedList);
        }
        postResult(new CommandResult<>(this.promoCode));
    }
}
