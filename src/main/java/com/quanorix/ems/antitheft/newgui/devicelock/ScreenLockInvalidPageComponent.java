/*
 * A variant of the device-locked page whose buttons turn into a single try-again action calling
 * logoutUser on the parent's LoginViewModel.
 */
package com.quanorix.ems.antitheft.newgui.devicelock;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Lock Screen - Screen Lock Invalid")
public class ScreenLockInvalidPageComponent extends DeviceLockedPageComponent {

    private void onTryAgainClick(View view) {
        getDeviceLockViewModel().logoutUser();
    }

    @Override
    public void setupButtons() {
        findViewById(R.id.ok_button).setVisibility(GONE);
        Button button = (Button)findViewById(R.id.secondary_action_button);
        button.setText(R.string.lock_try_again);
        button.setOnClickListener(this::onTryAgainClick);
    }

    public ScreenLockInvalidPageComponent(@NonNull Context context) {
        super(context);
    }
}
