/*
 * When the page is shown, opens submit_sample_page with path and email copied from Bundle data,
 * using empty strings for missing keys and an empty bundle otherwise.
 */
package unnamed;

import android.os.Bundle;

public class SubmitSampleFeature extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();
        Bundle bundle = new Bundle();
        Object args = getData();
        if (args instanceof Bundle) {
            Bundle reqBundle = (Bundle) args;
            bundle.putString("path", reqBundle.getString("path", ""));
            bundle.putString("email", reqBundle.getString("email", ""));
        }
        navigateWithArguments("submit_sample_page", bundle);
    }
}
