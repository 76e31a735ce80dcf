/*
 * Shows a card with a title, a description, a status line and a row of buttons that callers add at
 * runtime. The constructor inflates the layout into this frame, keeps references to the child
 * views, then empties the button container. Callers style the text and status line through the
 * getters, and add buttons one call at a time.
 */
package com.quanorix.ems.gui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import unnamed.DrawableUtils;
import unnamed.ResourceUtils;

public class SimpleNotificationCardView extends FrameLayout {
    public LinearLayout mBtnContainer;
    public TextView mCardDescription;
    public TextView mCardTitle;
    public View mStatusLine;

    public SimpleNotificationCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Because attachToRoot is true, the inflated children are added to this FrameLayout, and
        // the returned view is the parent that findViewById searches.
        View view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.view_simple_notification_card, this, true);
        this.mCardTitle = (TextView) view.findViewById(R.id.tv_card_title);
        this.mCardDescription = (TextView) view.findViewById(R.id.tv_card_description);
        this.mStatusLine = view.findViewById(R.id.v_status_line);
        this.mBtnContainer = (LinearLayout) view.findViewById(R.id.ll_btn_container);
        // Removes any children the layout file defines, so the container holds only buttons added
        // through addButton.
        this.mBtnContainer.removeAllViews();
    }

    public void addButton(int buttonId, String buttonText, int buttonTextColor, @NonNull OnClickListener onClickListener) {
        Button button = new Button(getContext());
        // A buttonId of -1 means no id is wanted, and the button keeps whatever id a new Button
        // has by default.
        if (buttonId != -1) {
            button.setId(buttonId);
        }
        button.setText(buttonText);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setTextColor(buttonTextColor);
        button.setBackgroundResource(R.drawable.aura_button_default_secondary);
        // The dimension resource is read, converted with DrawableUtils.pxToDp, and then passed to
        // setTextSize, which reads a bare float in scaled pixels.
        button.setTextSize(DrawableUtils.pxToDp(ResourceUtils.getDimension(R.dimen.aura_button_text_size)));
        button.setAllCaps(true);
        button.setOnClickListener(onClickListener);
        // Each button is appended after the ones already there, so the order of the calls sets the
        // display order.
        this.mBtnContainer.addView(button);
    }

    public void addButtonWithoutId(String buttonText, int buttonTextColor, @NonNull OnClickListener onClickListener) {
        addButton(-1, buttonText, buttonTextColor, onClickListener);
    }

    public LinearLayout getBtnContainer() {
        return this.mBtnContainer;
    }

    public TextView getCardDescription() {
        return this.mCardDescription;
    }

    public TextView getCardTitle() {
        return this.mCardTitle;
    }

    public View getStatusLine() {
        return this.mStatusLine;
    }
}
