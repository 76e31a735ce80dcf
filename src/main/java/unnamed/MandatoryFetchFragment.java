/*
 * Shows a wait page until the promo code view model publishes its configuration, then ends itself
 * by sending result code -1 with no data. The view model is fetched in onCreate so it exists
 * before onViewCreated subscribes.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("DONT_TRACK")
public class MandatoryFetchFragment extends WaitPageFragment {
    public PromoCodeViewModel viewModel;
    /**
     * Stores the flag under "mandatory_fetch"; this class never reads it back.
     */
    public static Bundle createArguments(boolean mandatoryFetch) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("mandatory_fetch", mandatoryFetch);
        return arguments;
    }

    /**
     * The result's content is ignored, so any emission ends the page.
     */
    private void finishOnResult(PromoCodeResult promoCodeResult) {
        sendResult(-1, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewModel.getPromoConfigLiveData().observe(this, this::finishOnResult);
        this.viewModel.setAutoApply(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = getViewModel(PromoCodeViewModel.class);
    }
}
