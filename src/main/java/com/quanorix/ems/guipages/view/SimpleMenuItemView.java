/*
 * Menu row built from an icon, a title and an optional description, filled from XML attributes.
 * The constructor inflates the layout named by getLayoutId, caches the child views in initViews,
 * then hands the styled attributes to readAttributes. Subclasses override these three steps to add
 * their own views and attributes. A status value swaps the row background to flag risks or
 * warnings.
 */
package com.quanorix.ems.guipages.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import unnamed.ColorUtils;
import unnamed.StringUtils;

public class SimpleMenuItemView extends RelativeLayout {
    public ImageView iconView;
    public TextView titleView, descriptionView;
    public Drawable iconDrawable;
    /**
     * Colour resource used to tint the icon, or -1 when none is set, in which case setIcon leaves
     * the icon untinted.
     */
    @ColorRes
    public int iconColorRes;
    public Drawable disabledIconDrawable;

    public SimpleMenuItemView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleMenuItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflating first matters: initViews looks the children up by id, and readAttributes
        // writes into them. Both are overridable and run inside this constructor, before any
        // subclass constructor body.
        inflate(context, getLayoutId(), this);
        initViews();

        final TypedArray a = context.obtainStyledAttributes(attrs, com.quanorix.ems2.megafon.R.styleable.SimpleMenuItemView);
        try {
            readAttributes(a);
        } finally {
            // Recycled in finally so the TypedArray is returned even if readAttributes throws.
            a.recycle();
        }
    }

    public void readAttributes(TypedArray a) {
        iconDrawable = a.getDrawable(5);
        disabledIconDrawable = a.getDrawable(3);
        // Resource id lookups default to -1, which marks an attribute as absent here.
        iconColorRes = a.getResourceId(6, -1);

        int titleColorRes = a.getResourceId(8, -1);
        int descriptionColorRes = a.getResourceId(2, -1);

        if (titleColorRes != -1) {
            titleView.setTextColor(getResources().getColor(titleColorRes));
        }
        if (descriptionColorRes != -1) {
            descriptionView.setTextColor(getResources().getColor(descriptionColorRes));
        }

        // Comes after iconColorRes is read, because setIcon applies that tint.
        setIcon(iconDrawable);
        setTitle(a.getString(7));
        setDescription(a.getString(1));
    }

    public void initViews() {
        iconView = findViewById(R.id.menu_item_icon);
        titleView = findViewById(R.id.menu_item_title);
        descriptionView = findViewById(R.id.menu_item_description);
    }

    public int getLayoutId() {
        return R.layout.view_simple_menu_item;
    }

    public TextView getDescription() {
        return descriptionView;
    }

    public Drawable getDisabledIconDrawable() {
        return disabledIconDrawable;
    }

    public ImageView getIcon() {
        return iconView;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public TextView getTitle() {
        return titleView;
    }

    public void setDescription(CharSequence description) {
        // Descriptions that StringUtils.isEmptyChars treats as empty hide the view rather than
        // leaving a blank line.
        if (!StringUtils.isEmptyChars(description)) {
            descriptionView.setText(description);
            descriptionView.setVisibility(View.VISIBLE);
        } else {
            descriptionView.setVisibility(View.GONE);
        }
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
        // A null icon collapses the icon view so it takes no space.
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
        if (iconColorRes != -1) {
            // MULTIPLY keeps the drawable's shape and shading while colouring it; the filter is
            // applied again on every call.
            iconView.setColorFilter(ColorUtils.getColor(getContext(), iconColorRes), PorterDuff.Mode.MULTIPLY);
        }
    }

    public void setStatus(MenuItemStatus status) {
        int resId;
        switch (status) {
            case SECURITY_RISK:
                resId = R.drawable.menu_item_security_risk_background;
                break;
            case ATTENTION_REQUIRED:
                resId = R.drawable.menu_item_warning_background;
                break;
            // NORMAL, and any other value, gets the plain clickable background.
            default:
                resId = R.drawable.aura_clickable_bg;
                break;
        }

        setBackgroundResource(resId);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public enum MenuItemStatus {
        NORMAL,
        ATTENTION_REQUIRED,
        SECURITY_RISK
    }

}
