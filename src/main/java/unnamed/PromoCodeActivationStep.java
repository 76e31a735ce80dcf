package unnamed;

/**
 * Tracks the completion step of the promo-code.
 */
public class PromoCodeActivationStep extends AnalyticsStep {

    @Override
    public void onPageShown() {
        // The base step runs first, then the completion is reported.
        super.onPageShown();
        navigate("ID_PROMO_CODE_ACTIVATION_COMPLETE_STEP");
    }
}
