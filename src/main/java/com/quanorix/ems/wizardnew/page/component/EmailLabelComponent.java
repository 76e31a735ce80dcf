/*
 * Shows an email address next to a round avatar holding its first letter in upper case, on a
 * background color derived from the address. setEmail accepts only addresses that
 * StringUtils.isValidEmail approves, and then redraws the avatar.
 */
package com.quanorix.ems.wizardnew.page.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import unnamed.StringUtils;

public class EmailLabelComponent extends PageComponent {

    public TextView emailValueView;
    public TextView capitalView;
    public View capitalBackground;
    public boolean hasEmail;

    public EmailLabelComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmailLabelComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.emailValueView = findViewById(R.id.email_value);
        this.capitalView = findViewById(R.id.email_capital);
        this.capitalBackground = findViewById(R.id.email_capital_background);
    }

    @Override
    public int getLayout() {
        return R.layout.component_email_label;
    }

    // Derives a stable color from the first six characters of the value.
    public final int toColor(String value) {
        StringBuilder raw = new StringBuilder("#");
        char padding = 'a';
        final String hexChars = "0123456789ABCDEF";
        // Each position takes a character, or 'a' past the end, and picks hex digit char % 16. For
        // "ab" that gives 97%16=1, then 98%16=2, then four padding 1s, so "#121111".
        for (int i = 0; i < 6; ++i) {
            char colorChar = i < value.length() ? value.charAt(i) : padding;
            raw.append(hexChars.charAt(colorChar % hexChars.length()));
        }
        return Color.parseColor(raw.toString());
    }

    public final void updateAvatar() {
        String email = getEmailValue();
        int color = toColor(email);
        // Both gradient stops are the same color, so the oval is filled flat.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {color, color});
        drawable.setShape(GradientDrawable.OVAL);
        capitalBackground.setBackgroundDrawable(drawable);
        capitalView.setText(String.valueOf(email.charAt(0)).toUpperCase());
    }

    public String getEmailValue() {
        if (hasEmail) {
            return emailValueView.getText().toString();
        }
        return "";
    }

    public void setEmail(String email) {
        // An invalid address is ignored and leaves the previous text and avatar in place.
        if (StringUtils.isValidEmail(email)) {
            emailValueView.setText(email);
            // hasEmail must be set before updateAvatar, since getEmailValue returns an empty
            // string while it is false.
            hasEmail = true;
            updateAvatar();
        }
    }
}
