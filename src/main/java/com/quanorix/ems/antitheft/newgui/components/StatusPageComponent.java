/*
 * Shows a colored status banner with an icon and a text for a given status level, or hides itself
 * entirely for NORMAL. The background and text views are looked up in onAttached, so calling
 * setStatus with any other level needs onAttached to have run first. Clicks on the inner
 * background view are relayed to the listener stored by setOnClickListener, with this component
 * passed as the clicked view.
 */
package com.quanorix.ems.antitheft.newgui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.widget.TextViewCompat;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import unnamed.LifecycleHolder;
import unnamed.ResourceUtils;

public class StatusPageComponent extends PageComponent implements View.OnClickListener {
    /**
     * Starts as NORMAL; setStatus stores the level even when it hides the component, so getStatus
     * reports the last level set.
     */
    public StatusLevel status = StatusLevel.NORMAL;
    public View backgroundView;
    public TextView statusText;
    /**
     * Holds the listener given to setOnClickListener; it is never handed to the superclass.
     */
    public View.OnClickListener clickListener;

    public StatusPageComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onAttached(LifecycleHolder view) {
        super.onAttached(view);
        backgroundView = findViewById(R.id.status_background);
        // Only the inner background view reports clicks, and onClick relays them.
        backgroundView.setOnClickListener(this);
        statusText = (TextView)findViewById(R.id.status_text);
    }

    public void setStatus(StatusLevel status, @StringRes int resourceId) {
        this.status = status;
        int colorId = 0;
        int textColorId = 0;
        int icon = 0;

        // NORMAL has no case here, so all three ids stay 0 for it.
        switch (status) {
            case INFO:
                colorId = R.color.aura_background_normal;
                textColorId = R.color.aura_normal;
                icon = R.drawable.log_info;
                break;
            case SUCCESS:
                colorId = R.color.aura_background_success;
                textColorId = R.color.aura_success;
                icon = R.drawable.log_ok;
                break;
            case WARNING:
                colorId = R.color.aura_background_warning;
                textColorId = R.color.aura_warning;
                icon = R.drawable.log_warning;
                break;
            case SECURITY_RISK:
                colorId = R.color.aura_background_security_risk;
                textColorId = R.color.aura_security_risk;
                icon = R.drawable.log_risk;
                break;
        }

        // Reached for NORMAL: setStatus(NORMAL, anyId) hides the component, ignores resourceId and
        // leaves colors, text and icon as they were.
        if (colorId == 0) {
            setVisibility(GONE);
        } else {
            backgroundView.setBackgroundColor(ResourceUtils.getColor(colorId));
            statusText.setTextColor(ResourceUtils.getColor(textColorId));
            statusText.setText(resourceId);
            // Puts the icon at the start edge at its intrinsic size and clears the top, end and
            // bottom drawables.
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(statusText, icon, 0, 0, 0);
            setVisibility(VISIBLE);
        }
    }

    public StatusLevel getStatus() {
        return status;
    }

    @Override
    public int getLayout() {
        return R.layout.status_page_component;
    }

    public StatusPageComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            // Passes this component rather than the background view, so the listener sees the
            // component as the source.
            clickListener.onClick(this);
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        // Replaces View's own listener handling; the component itself gets no click listener, only
        // the background view does.
        clickListener = listener;
    }

    public enum StatusLevel {
        NORMAL, WARNING, SECURITY_RISK, SUCCESS, INFO
    }
}
