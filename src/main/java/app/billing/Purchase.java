package app.billing;

/**
 * A purchase of one item from the store.
 */
public class Purchase {
    private final String itemType;
    private final String sku;

    public Purchase(String itemType, String sku) {
        this.itemType = itemType;
        this.sku = sku;
    }

    public String getSkuType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }
}
