package unnamed;

/**
 * Tracks the completion step of the promo-code.
 */
public class PromoCodeActivationStep extends AnalyticsStep {

    @Override
    public void onEnter() {
        // The base step runs first, then the completion is reported.
        super.onEnter();
        reportStep("ID_PROMO_CODE_ACTIVATION_COMPLETE_STEP");
    }
}
