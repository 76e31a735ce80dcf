/*
 * Holds activation key data read from an XML node. parse fills a new instance tag by tag and the
 * getters return the stored values. After parsing, the name can still be changed through setName.
 */
package unnamed;

public class ActivationKeyInfo {

    public String key;
    public String name;

    /**
     * Filled from the activeonlineqty and totalonlineqty tags by parse.
     */
    public int activeOnlineQty;
    public int totalOnlineQty;
    /**
     * Whatever DateUtils2.parseDateTime returns for the expdate tag; its unit follows that method.
     */
    public long expirationDate;

    /**
     * Builds a new instance from parentNode. For each tag it gets the child node through addChild
     * and reads its text with getValue. Quantity tags go through Integer.valueOf, so a non-numeric
     * value throws NumberFormatException and no instance is returned. Date tags go through
     * DateUtils2.parseDateTime and status through Severity.fromLabel, so those can make parse fail
     * too.
     */
    public static ActivationKeyInfo parse(XmlNode parentNode) {
        ActivationKeyInfo activationKeyInfo = new ActivationKeyInfo();

        {
            XmlNode node = parentNode.addChild("pkey");
            activationKeyInfo.key = node.getValue();
        }
        {
            XmlNode node = parentNode.addChild("name");
            activationKeyInfo.name = node.getValue();
        }
        {
            XmlNode node = parentNode.addChild("oname");
            node.getValue();
        }
        {
            XmlNode node = parentNode.addChild("oemail");
            node.getValue();
        }
        {
            XmlNode node = parentNode.addChild("activeonlineqty");
            activationKeyInfo.activeOnlineQty = Integer.valueOf(node.getValue());
        }
        {
            XmlNode node = parentNode.addChild("totalonlineqty");
            activationKeyInfo.totalOnlineQty = Integer.valueOf(node.getValue());
        }
        {
            XmlNode node = parentNode.addChild("offlineqty");
            Integer.valueOf(node.getValue()).intValue();
        }
        {
            XmlNode node = parentNode.addChild("expdate");
            activationKeyInfo.expirationDate = DateUtils2.parseDateTime(node.getValue());
        }
        {
            XmlNode node = parentNode.addChild("status");
            Severity.fromLabel(node.getValue());
        }
        {
            XmlNode node = parentNode.addChild("associatedon");
            DateUtils2.parseDateTime(node.getValue());
        }

        return activationKeyInfo;
    }

    public int getActiveOnlineQty() {
        return activeOnlineQty;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public int getTotalOnlineQty() {
        return totalOnlineQty;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfflineQty(int offlineQty) {
    }
}
