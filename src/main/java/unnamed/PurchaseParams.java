package unnamed;

import androidx.annotation.NonNull;

/**
 * Params object carrying a purchase token, built with {@link PurchaseParams.Builder}.
 */
public final class PurchaseParams {
  public String purchaseToken;

  public static Builder newBuilder() {
    return new Builder();
  }

  public final String getPurchaseToken() {
    return this.purchaseToken;
  }

  /**
   * Builder for {@link PurchaseParams}
   */
  public static final class Builder {
    public String purchaseToken;

    /** Sets the purchase token for purchase. */
    public final Builder setPurchaseToken(@NonNull String purchaseToken) {
      this.purchaseToken = purchaseToken;
      return this;
    }

    /**
     * Returns an instance of {@link PurchaseParams}.
     */
    public final PurchaseParams build() {
      // Only a missing token is rejected; an empty token passes.
      if (purchaseToken == null) {
        throw new IllegalArgumentException("Purchase token must be set");
      }

      PurchaseParams purchaseParams = new PurchaseParams();
      purchaseParams.purchaseToken = purchaseToken;

      return purchaseParams;
    }
  }
}
