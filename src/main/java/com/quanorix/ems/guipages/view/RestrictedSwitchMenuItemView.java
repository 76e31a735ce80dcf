/*
 * Switch menu item that can be put into a restricted mode. In that mode the toggle is hidden, a
 * premium badge is shown, check changes are ignored, and a separate description and click listener
 * replace the normal ones. The restricted description and listener are stored even while not
 * restricted, and applied when setRestrictedMode turns the mode on.
 */
package com.quanorix.ems.guipages.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class RestrictedSwitchMenuItemView extends SwitchMenuItemView {

    public boolean restricted;
    public View.OnClickListener restrictedClickListener;
    public String restrictedDescription;

    public RestrictedSwitchMenuItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void readAttributes(TypedArray a) {
        super.readAttributes(a);
        // Called from the base constructor while restricted is still false, so the text is only
        // stored until restricted mode is switched on.
        setRestrictedModeDescription(a.getString(4));
    }

    public final void updateClickListener() {
        if (restricted) {
            setOnClickListener(restrictedClickListener);
            // Goes through the parent's setOnClickListener, so a non-null listener also stops the
            // row toggling itself on click.
            setClickable(restrictedClickListener != null);
        }
    }

    public final void updateDescription() {
        if (restricted) {
            setDescription(restrictedDescription);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Drops every check change while restricted, including those from performClick and toggle.
        if (!restricted) {
            super.setChecked(checked);
        }
    }

    public void setRestrictedMode(boolean restrictedMode) {
        this.restricted = restrictedMode;

        updateClickListener();

        findViewById(R.id.premium_badge).setVisibility(restrictedMode ? View.VISIBLE : View.GONE);
        getMenuItemCheckbox().setVisibility(restrictedMode ? View.GONE : View.VISIBLE);
        // Restricted always dims the row; otherwise dimming follows the current checked state.
        updateEnabledState(!restrictedMode && isChecked());
        updateDescription();
    }

    public void setRestrictedModeDescription(String restrictedDescription) {
        this.restrictedDescription = restrictedDescription;
        updateDescription();
    }

    public void setRestrictedModeOnClickListener(View.OnClickListener clickListener) {
        this.restrictedClickListener = clickListener;
        updateClickListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_switch_restricted_menu_item;
    }

}
