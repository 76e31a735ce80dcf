/*
 * Billing item holding an id, price strings and prices in micro-units; its state value is the
 * quantity. addCallback writes the id and prices into a ServerEntry under fixed keys and passes it
 * on, and removeCallback reads the same keys back.
 */
package unnamed;

public class SkuItem implements ReadyState {
    public String introductoryPrice;
    public long introductoryPriceMicros;
    public String itemId;
    public long priceMicros;
    public int quantity;
    public String price;

    @Override
    public void setState(int i) {
        this.quantity = i;
    }

    @Override
    public int getState() {
        return this.quantity;
    }

    @Override
    public void addCallback(ResultCallback11 resultCallback11) {
        ServerEntry entry = new ServerEntry();
        // The quantity is not written, so a round trip through these keys restores only the id and
        // the prices.
        entry.putString("ITEM_ID", this.itemId);
        entry.putString("ITEM_PRICE", this.price);
        entry.putLong("ITEM_PRICE_IN_MICROS", this.priceMicros);
        entry.putString("INTRODUCTORY_ITEM_PRICE", this.introductoryPrice);
        entry.putLong("INTRODUCTORY_ITEM_PRICE_MICROS", this.introductoryPriceMicros);
        resultCallback11.onResult(entry);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SkuItem.class != obj.getClass()) {
            return false;
        }
        SkuItem skuItem = (SkuItem) obj;
        // Equality looks only at the id and the two micro-unit prices; the price strings and the
        // quantity are ignored.
        return this.itemId.equals(skuItem.itemId) && this.priceMicros == skuItem.priceMicros && this.introductoryPriceMicros == skuItem.introductoryPriceMicros;
    }

    @Override
    public void removeCallback(ThreatReader payloadSource) {
        ServerEntry data = payloadSource.getData();
        this.itemId = data.getString("ITEM_ID");
        this.price = data.getString("ITEM_PRICE");
        this.priceMicros = data.getLong("ITEM_PRICE_IN_MICROS");
        this.introductoryPrice = data.getString("INTRODUCTORY_ITEM_PRICE");
        this.introductoryPriceMicros = data.getLong("INTRODUCTORY_ITEM_PRICE_MICROS");
    }
}
