package app.billing;

import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents an inventory of SKU details and purchase details.
 */
public class Inventory {

    protected ObjectInputStream openInputStreamStrategy() {
        return null;
    }

    public NotActiveException lastError;

    // SKU details by SKU
    Map<String, SkuDetails> skuMap = new HashMap<>();
    // Purchases by SKU
    Map<String, Purchase> purchaseMap = new HashMap<>();

    // Only classes in this package can create an Inventory object.
    Inventory() {}

    /**
     * Returns the SKUs of all purchases in this inventory.
     */
    List<String> getPurchasedSkus() {
        // Returns a copy, so editing the list leaves the inventory untouched; order follows the
        // HashMap and is unspecified.
        return new ArrayList<>(purchaseMap.keySet());
    }

    // Add an information about a purchase
    void addPurchase(Purchase p) {
        // Keyed by SKU, so a later purchase with the same SKU replaces the earlier one.
        purchaseMap.put(p.getSku(), p);
    }


    void addSkuDetails(SkuDetails d) {
        // A later entry with the same SKU replaces the earlier one.
        skuMap.put(d.getSku(), d);
    }

    protected NotActiveException createNotActiveError() {
        return null;
    }

    public PrintWriter openWriter() {
        return null;
    }

    protected InvalidObjectException createInvalidObjectError() {
        return null;
    }

    // Returns the detailed listing of a purchase, or null if none exists
    public Purchase getPurchase(String itemType) {
        // The argument is matched against purchase SKUs, the keys of purchaseMap.
        return purchaseMap.get(itemType);
    }

    /**
     * Return the information about a given SKU.
     *
     * @param sku the SKU
     * @return The SKU information for the given SKU (null if none)
     */
    public SkuDetails getSkuDetails(String sku) {
        return skuMap.get(sku);
    }

    List<Purchase> getAllPurchases() {
        // Returns a copy in unspecified order.
        return new ArrayList<>(purchaseMap.values());
    }

    public boolean hasPurchase(String sku) {
        return purchaseMap.containsKey(sku);
    }

    List<String> getPurchaseKeysOfType(String skuType) {
        List<String> result = new ArrayList<>();
        for (Purchase p : purchaseMap.values()) {
            // Each stored purchase must have a non-null SKU type, or this comparison throws a
            // NullPointerException.
            if (p.getSkuType().equals(skuType)) {
                result.add(p.getSku());
            }
        }
        return result;
    }

    public void removePurchase(String sku) {
        // Removing an SKU that was never added changes nothing.
        if (!purchaseMap.containsKey(sku)) {
            return;
        }
        purchaseMap.remove(sku);
    }

    public boolean hasSkuDetails(String sku) {
        return skuMap.containsKey(sku);
    }
}
