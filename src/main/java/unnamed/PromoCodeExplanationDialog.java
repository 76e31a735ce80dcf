/*
 * Shows a dialog with three how-it-works steps, each filled from a string resource, and closes it
 * when the OK button is tapped. The third step's text depends on the subscription flag. That flag
 * is read only in onViewCreated, so setSubscription must be called before the view is created.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class PromoCodeExplanationDialog extends BaseDialogFragment {

    /**
     * Chooses the third step's text. True picks the subscription wording and false the default
     * one.
     */
    public boolean subscription = false;

    @Override
    public int getLayoutId() {
        return R.layout.promo_code_explanation_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView stepOne = view.findViewById(R.id.info_step_one);
        stepOne.setText(ResourceUtils.getString(R.string.promo_code_share_code_how_to_works_description_one));
        TextView stepTwo = view.findViewById(R.id.info_step_two);
        stepTwo.setText(ResourceUtils.getString(R.string.promo_code_share_code_how_to_works_description_two));
        TextView stepThird = view.findViewById(R.id.info_step_third);
        stepThird.setText(ResourceUtils.getString( subscription ?
                R.string.promo_code_share_code_how_to_works_description_third_subscription :
                R.string.promo_code_share_code_how_to_works_description_third)
        );

        view.findViewById(R.id.ok_button).setOnClickListener(this::onOkClicked);
    }

    private void onOkClicked(View view) {
        dismiss();
    }

    /**
     * Only switches the flag on. Once the view exists, calling this leaves the shown text as it
     * is.
     */
    public void setSubscription() {
        this.subscription = true;
    }
}
