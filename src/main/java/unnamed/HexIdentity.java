/*
 * Adapts a hex string and a label to ProductInfo: the parsed hex value serves as timestamp, the
 * label as token and the raw hex text as source.
 */
package unnamed;

public class HexIdentity implements ProductInfo {
    public long numericId;

    public String hexId;

    public String label;

    public HexIdentity(String hexId, String label) {
        this.hexId = hexId;
        this.label = label;
        if (!StringUtils.isBlank(hexId)) {
            // A blank hexId leaves numericId at 0; for example "1f" gives 31, while non-hex text
            // or a value past int range makes parseInt throw NumberFormatException.
            this.numericId = Integer.parseInt(hexId, 16);
        }
    }

    @Override
    public long getTimestamp() {
        return this.numericId;
    }

    @Override
    public String getToken() {
        return this.label;
    }

    @Override
    public String getSource() {
        return this.hexId;
    }

    @Override
    public boolean isValid() {
        return ProductInfoDefaults.isValid(this);
    }
}
