/*
 * Shows a text label and an icon laid out like a closed spinner, with no dropdown of its own. The
 * constructor inflates the layout and binds the text, icon and container fields that setText and
 * setEnabled rely on. Tapping the icon calls performClick on this whole view, so a click listener
 * set on this view also fires for taps on the icon.
 */
package com.quanorix.ems.gui.aura.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class AuraSpinnerLikeTextView extends FrameLayout {
    public View containerLayout;
    public TextView text;
    public ImageView icon;

    public AuraSpinnerLikeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuraSpinnerLikeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), R.layout.aura_spinner_like_textview, this);
        containerLayout = findViewById(R.id.container_layout);
        text = findViewById(R.id.text);
        icon = findViewById(R.id.icon);
        icon.setClickable(true);
        icon.setOnClickListener(this::onIconClicked);
    }

    private void onIconClicked(View icon){
        performClick();
    }

    public void setText(String name) {
        text.setText(name);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabling the container does not reach its children by itself, so the label, the icon and
        // the inner container are each set to match.
        super.setEnabled(enabled);
        text.setEnabled(enabled);
        icon.setEnabled(enabled);
        containerLayout.setEnabled(enabled);
    }
}
