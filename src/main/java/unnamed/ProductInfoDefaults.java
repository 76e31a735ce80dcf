package unnamed;

/**
 * Shared implementation of ProductInfo.isValid.
 */
public final class ProductInfoDefaults {
    private ProductInfoDefaults() {
    }

    /**
     * Valid when a nonzero code is set and it is below CommandResult.CODE_LIMIT or a multiple of
     * 16, the rule of CommandResult.isValid.
     */
    public static boolean isValid(ProductInfo info) {
        long code = info.getTimestamp();
        return code != 0 && (code < CommandResult.CODE_LIMIT || code % 16 == 0);
    }
}
