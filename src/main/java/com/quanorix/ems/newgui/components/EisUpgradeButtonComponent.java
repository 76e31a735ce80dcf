/*
 * Shows or hides an upgrade button panel according to the premium state. When the component gets
 * its context, it obtains PremiumStatusViewModel, observes its state for the holder's lifecycle
 * and applies the current value at once. The layout comes from getLayout and onAttached looks up
 * the button view. Callers attach their click handler through setUpgradeButtonClickListener.
 */
package com.quanorix.ems.newgui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import unnamed.PremiumStatusViewModel;
import unnamed.LifecycleHolder;

public class EisUpgradeButtonComponent extends PageComponent {
    public TextView upgradeButton = findViewById(R.id.share_description);

    public EisUpgradeButtonComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttached(LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);

        // Replaces the field's initial lookup with the upgrade_button view from this component's
        // layout. setUpgradeButtonClickListener sets its handler on whatever view this field holds
        // at call time, so a listener set before this line runs goes to the earlier view.
        upgradeButton = findViewById(R.id.upgrade_button);
    }

    public final void hide() {
        this.setVisibility(View.GONE);
    }

    public final void setVisibleState(boolean visibleState) {
        if (visibleState) {
            show();
        } else {
            hide();
        }
    }

    public final void show() {
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayout() {
        return R.layout.eis_upgrade_button_component;
    }

    public void setUpgradeButtonClickListener(OnClickListener clickListener) {
        upgradeButton.setOnClickListener(clickListener);
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context) {
        super.onAttachContext(lifecycleHolder, context);
        PremiumStatusViewModel stateViewModel = obtainViewModel(PremiumStatusViewModel.class);
        LifecycleHolder lifecycle = lifecycleHolder;
        stateViewModel.getState().observe(lifecycle, visibleState -> setVisibleState(visibleState));
        setVisibleState(stateViewModel.getState().getValue());
    }
}
