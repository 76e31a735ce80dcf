/*
 * Variant of the verify-email screen that shows a resend link and an OK button. Finishing and
 * resending both raise event 10; the boolean tells them apart, with false for finishing and true
 * for resending.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

@FirstDive("MyEset - Verify Email Required")
public class VerifyEmailRequiredPage extends VerifyEmailScreen {

    @Override
    public void finishScreen() {
        // Instead of closing the screen directly, finishing reports event 10 with false.
        onEvent(10, Boolean.FALSE);
    }

    private void onResendClicked(View view) {
        onEvent(10, Boolean.TRUE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View resendView = view.findViewById(R.id.email_resend);
        // Made visible here, so this variant always offers the resend action.
        resendView.setVisibility(View.VISIBLE);
        resendView.setOnClickListener(view1 -> onResendClicked(view1));

        ButtonBarHost buttonBar = (ButtonBarHost) getBottomBar();
        buttonBar.setRightButtonText(R.string.common_ok);

        LocaleUtils.applyLegacyRtl(view);
    }
}
