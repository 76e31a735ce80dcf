/*
 * Keeps Google Play subscription product IDs in three fixed arrays and returns each as a List.
 * allSkus is the full set, since every entry of the other two arrays also appears in it.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class SubscriptionProducts {

    // All subscription IAB products
    public static final String[] allSkus = {
        "ems.gp.subscription.monthly",
        "eset.gp.subscription.yearly",
        "eset.gp.subscription.yearly.ems",
        "eset.gp.subscription.yearly.special",
        "eset.gp.subscription.yearly.special.2",
        "ems.gp.subscription.monthly.eis",
        "eset.gp.subscription.yearly.eis",
        "eset.gp.subscription.yearly.notrial.eis",
        "ems.gp.subscription.monthly.notrial.eis",
    };

    // Non-EIS SKUs
    public static final String[] nonEisSkus = {
        "ems.gp.subscription.monthly",
        "eset.gp.subscription.yearly",
        "eset.gp.subscription.yearly.ems",
        "eset.gp.subscription.yearly.special",
        "eset.gp.subscription.yearly.special.2"
    };

    // Yearly SKUs
    public static final String[] yearlySkus = {
        "eset.gp.subscription.yearly",
        "eset.gp.subscription.yearly.ems",
        "eset.gp.subscription.yearly.special",
        "eset.gp.subscription.yearly.special.2",
        "eset.gp.subscription.yearly.eis",
        "eset.gp.subscription.yearly.notrial.eis",
    };

    /**
     * Arrays.asList gives a fixed-size view backed by the public array: add or remove throw
     * UnsupportedOperationException, and set writes through to the array that every caller shares.
     */
    public static List<String> nonEisSkuList() {
        return Arrays.asList(nonEisSkus);
    }

    public static List<String> allSkuList() {
        return Arrays.asList(allSkus);
    }

    public static List<String> yearlySkuList() {
        return Arrays.asList(yearlySkus);
    }
}
