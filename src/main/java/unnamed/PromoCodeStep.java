/*
 * Analytics step that starts the promo-code fetch step on start and otherwise keeps the base event
 * handling.
 */
package unnamed;

import androidx.annotation.Nullable;

public class PromoCodeStep extends AnalyticsStep {

    @Override
    public void onEvent(int i, @Nullable Object obj) {

        super.onEvent(i, obj);
    }

    @Override
    public void onStart() {
        super.onStart();

        startStep("ID_FETCH_PROMO_CODE_STEP");
    }
}
