/*
 * Wraps an upgrade button in a page component built from
 * eis_upgrade_button_with_description_component, and lets a caller attach a click handler to that
 * button.
 */
package com.quanorix.ems.activation.newgui.license.pages.eis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import unnamed.LifecycleHolder;

public class EisUpgradeButtonWithDescriptionComponent extends PageComponent {

    public TextView upgradeButton = findViewById(R.id.upgrade_button);

    public EisUpgradeButtonWithDescriptionComponent(@NonNull Context context) {
        this(context, null);
    }

    public EisUpgradeButtonWithDescriptionComponent(@NonNull Context context,
                                                    @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycle,
                                @NonNull Context context) {
        super.onAttachContext(lifecycle, context);
    }

    @Override
    public int getLayout() {
        return R.layout.eis_upgrade_button_with_description_component;
    }

    @Override
    public void onAttached(LifecycleHolder lifecycle) {
        super.onAttached(lifecycle);

        // Repeats the lookup once attached, so later listener calls use the view found at this
        // point.
        upgradeButton = findViewById(R.id.upgrade_button);
    }

    /**
     * The call is ignored while no button view has been found. A null listener is passed through
     * to setOnClickListener, which on Android clears any handler.
     */
    public void setUpgradeButtonClickListener(@Nullable View.OnClickListener upgradeButtonClickListener) {
        if (upgradeButton != null) {
            upgradeButton.setOnClickListener(upgradeButtonClickListener);
        }
    }

}
