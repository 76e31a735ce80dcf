/*
 * Switch menu item whose toggle is drawn as a checkbox, with all check, click and dimming
 * behaviour taken unchanged from the parent.
 */
package com.quanorix.ems.guipages.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import unnamed.ResourceUtils;

public class CheckboxMenuItemView extends SwitchMenuItemView {

    public CheckboxMenuItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, where initViews has already found the checkbox.
        getMenuItemCheckbox().setButtonDrawable(ResourceUtils.getDrawable(R.drawable.checkbox_on_off));
    }

}
