/*
 * Row of an icon and a label that draws one of three rule states. initView inflates the row layout
 * into this view, looks up both children and draws the DEFAULT state. setRuleState stores a new
 * state and redraws through updateAppearance, which sets the label color, the icon image and the
 * icon padding for that state. DEFAULT and ERROR pad the icon by the same converted dimension,
 * while COMPLIANT removes the padding.
 */
package com.quanorix.myeset.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ColorCompat;
import unnamed.ColorRes;
import unnamed.DialogStyle;
import unnamed.DimenRes;
import unnamed.DrawableUtils;
import unnamed.IconRes;
import unnamed.ResourceIds;
import unnamed.ResourceUtils;
import unnamed.RuleState;

/**
 * Password rule view content
 */
public class MyEsetPasswordRuleView extends RelativeLayout {
    public ImageView icon;
    public TextView label;
    public RuleState state;

    public MyEsetPasswordRuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyEsetPasswordRuleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    /**
     * The state is stored before the redraw. A null state makes the switch in updateAppearance
     * throw NullPointerException.
     */
    public void setRuleState(RuleState state) {
        this.state = state;

        updateAppearance();
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }

    public final void updateAppearance() {
        switch (state) {
            case DEFAULT:
                label.setTextColor(ColorCompat.getColor(getContext(), ColorRes.TEXT_DEFAULT));
                icon.setImageResource(IconRes.DEFAULT);
                // The padding dimension goes through toPixels and is applied the same on all four
                // sides. ERROR repeats this below.
                final int padding = toPixels(ResourceUtils.getDimensionValue(DimenRes.ICON_PADDING));
                icon.setPadding(padding, padding, padding, padding);
                break;

            case ERROR:
                label.setTextColor(ColorCompat.getColor(getContext(), ColorRes.TEXT_ERROR));
                icon.setImageResource(IconRes.ERROR);
                final int paddingError = toPixels(ResourceUtils.getDimensionValue(DimenRes.ICON_PADDING));
                icon.setPadding(paddingError, paddingError, paddingError, paddingError);
                break;

            case COMPLIANT:
                label.setTextColor(ColorCompat.getColor(getContext(), ColorRes.TEXT_DEFAULT));
                icon.setImageResource(IconRes.COMPLIANT);
                icon.setPadding(0, 0, 0, 0);
                break;
        }
    }

    /**
     * Halves the dpToPx result and adds 0.5 before the int cast, so a non-negative value rounds to
     * nearest instead of truncating. For example, a halved value of 7.5 becomes 8 and 7.4 becomes
     * 7.
     */
    public final int toPixels(int density) {
        return (int) (DrawableUtils.dpToPx(density) / 2 + 0.5f);
    }

    public final void initView(Context context) {
        inflate(getContext(), DialogStyle.LAYOUT_RULE_VIEW, this);

        icon = findViewById(ResourceIds.RULE_ICON);
        label = findViewById(ResourceIds.RULE_TEXT);

        // The field has no initializer, so it is set here before updateAppearance, whose switch
        // needs a non-null state.
        state = RuleState.DEFAULT;

        updateAppearance();
    }
}
