/*
 * An analytics step that navigates to the promo-code fetch step each time its page is shown.
 */
package unnamed;

import androidx.annotation.Nullable;

public class PromoCodeStep extends AnalyticsStep {

    @Override
    public void handle(int i, @Nullable Object obj) {

        super.handle(i, obj);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();

        navigate("ID_FETCH_PROMO_CODE_STEP");
    }
}
