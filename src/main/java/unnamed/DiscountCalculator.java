package unnamed;

/**
 * Discount in whole percent (truncated toward zero) of an offer price against a regular price
 * paid for the same number of periods. Prices are micro-units as given by the store.
 */
public final class DiscountCalculator {

    private DiscountCalculator() {
    }

    /** Percent saved when the offer price replaces {@code periods} payments of the regular price. */
    public static int calculate(long regularPriceMicros, long offerPriceMicros, int periods) {
        long regularTotal = regularPriceMicros * periods;
        // The store gives 0 for an introductory price that is not set: no discount then.
        if (regularTotal <= 0 || offerPriceMicros <= 0) {
            return 0;
        }
        return (int) ((1.0f - ((float) offerPriceMicros / regularTotal)) * 100.0f);
    }

    public static int calculateOfferDiscount(long regularPriceMicros, long offerPriceMicros, int periods) {
        return calculate(regularPriceMicros, offerPriceMicros, periods);
    }

    public static int getDiscountPercent(long regularPriceMicros, long offerPriceMicros, int periods) {
        return calculate(regularPriceMicros, offerPriceMicros, periods);
    }

    /** Percent saved by the yearly price against twelve monthly payments. */
    public static int calculateDiscount(long monthlyPriceMicros, long yearlyPriceMicros) {
        return calculate(monthlyPriceMicros, yearlyPriceMicros, 12);
    }
}
