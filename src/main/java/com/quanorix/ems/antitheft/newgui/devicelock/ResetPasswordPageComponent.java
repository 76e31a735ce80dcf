/*
 * A static lock-screen page that only inflates the reset-password layout and wires no views or
 * state of its own.
 */
package com.quanorix.ems.antitheft.newgui.devicelock;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.AsyncPageComponent;

@AnalyticsName("Lock Screen - Reset Password")
public class ResetPasswordPageComponent extends AsyncPageComponent {
    @Override
    public int getLayout() {
        return R.layout.reset_password_page_component;
    }

    public ResetPasswordPageComponent(@NonNull Context context) {
        super(context);
    }
}
