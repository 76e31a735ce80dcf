/*
 * Menu row with a checkbox that acts as an on/off switch: checking it lights the title,
 * description and icon, and unchecking dims them and may swap in a disabled icon. Clicking the row
 * toggles the box unless an outside click listener is set. Every actual change of the box is
 * passed on to an optional CheckedChangeListener.
 */
package com.quanorix.ems.guipages.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class SwitchMenuItemView extends SimpleMenuItemView implements Checkable {

    public CheckBox checkBox;
    public boolean toggleOnClick;
    public CheckedChangeListener checkedChangeListener;

    public SwitchMenuItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Attached only after the base constructor, so the initial setChecked from readAttributes
        // does not reach the listener.
        checkBox.setOnCheckedChangeListener(this::onCheckboxChanged);

        setClickable(true);
        toggleOnClick = true;
    }

    private void onCheckboxChanged(CompoundButton compoundButton, boolean checked) {
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, checked);
        }

        // Uses the raw checked value; when the change comes from setChecked, that method then
        // corrects it for the enabled state right after.
        updateEnabledState(checked);
    }

    @Override
    public void readAttributes(TypedArray a) {
        super.readAttributes(a);

        // Unchecked unless the XML says otherwise; checkBox is already set because initViews ran
        // earlier in the same constructor.
        setChecked(a.getBoolean(0, false));
    }

    @Override
    public void initViews() {
        super.initViews();
        checkBox = findViewById(R.id.menu_item_checkbox);
    }

    public void updateEnabledState(boolean checked) {
        // Full opacity when on and half when off, so an unchecked row draws its text at 0.5.
        final float alpha = checked ? 1 : 0.5f;

        getTitle().setAlpha(alpha);
        getDescription().setAlpha(alpha);

        final Drawable normalIconDrawable = getIconDrawable();

        if (checked) {
            setIcon(normalIconDrawable);
        } else {
            final Drawable disabledIconDrawable = getDisabledIconDrawable();

            // Without a disabled icon, the normal icon is kept as it is.
            setIcon(disabledIconDrawable != null ? disabledIconDrawable : normalIconDrawable);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_switch_menu_item;
    }

    public CheckBox getMenuItemCheckbox() {
        return checkBox;
    }

    @Override
    public boolean isChecked() {
        return getMenuItemCheckbox().isChecked();
    }

    /**
     * Toggles the checkbox unless an external click listener has been set.
     */
    @Override
    public boolean performClick() {
        if (toggleOnClick) {
            setChecked(!isChecked());
        }

        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        final CheckBox checkBox = getMenuItemCheckbox();
        checkBox.setChecked(checked);
        // A disabled row stays dimmed even when checked: enabled false with checked true gives
        // alpha 0.5.
        updateEnabledState(isEnabled() && checked);
    }

    public void setCheckedChangeListener(@Nullable CheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getMenuItemCheckbox().setEnabled(enabled);
        updateEnabledState(enabled && isChecked());
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        // Any non-null listener takes over the click, and passing null restores toggling.
        toggleOnClick = l == null;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(SwitchMenuItemView switchMenuItemView, boolean checked);
    }
}
