/*
 * A banner with an action button that is visible only while setWifiEnabled reports false; clicks
 * on the button go to the listener set through setOnClickListener. That override stores the
 * listener instead of calling super, so clicking the component itself does nothing, and the
 * listener fires only through the button wired in onAttached.
 */
package com.quanorix.ems.connectedhome.gui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import unnamed.LifecycleHolder;
import unnamed.ViewUtils;

public class WifiStatusPageComponent extends PageComponent implements View.OnClickListener {

    public OnClickListener clickListener;

    public WifiStatusPageComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.wifi_status;
    }

    @Override
    public void onAttached(LifecycleHolder owner) {
        super.onAttached(owner);

        findViewById(R.id.wifi_status_action_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        this.clickListener = l;
    }

    public void setWifiEnabled(boolean enabled) {
        // true hides the banner and false shows it.
        ViewUtils.setVisible(this, !enabled);
    }
}
