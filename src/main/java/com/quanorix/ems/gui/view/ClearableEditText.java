/*
 * Shows a clear button as the end compound drawable of an EditText while it has focus and holds
 * text, and empties the text when a touch on the button ends. The view registers itself as its own
 * touch, focus and text listener through the superclass setters, while the overridden setters only
 * store external listeners that it calls afterward. The button is the drawable found in the end
 * slot, or a default icon. Right-to-left layout, detected or forced, moves that slot to the left.
 */
package com.quanorix.ems.gui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import com.quanorix.ems2.megafon.R;

@SuppressLint("AppCompatCustomView")
public class ClearableEditText extends EditText implements View.OnTouchListener, View.OnFocusChangeListener,
        TextWatcher {
    public View.OnFocusChangeListener externalFocusListener;
    public boolean forceRtl;
    /**
     * Kept while hidden, because hiding empties the end slot; setClearButtonVisible puts it back.
     */
    public Drawable clearButton;
    public View.OnTouchListener externalTouchListener;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    /**
     * This is called when text is changed by user or programatically.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Text changes on an unfocused field leave the button hidden.
        if (isFocused()) {
            setClearButtonVisible(!TextUtils.isEmpty(s));
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearButtonVisible(!TextUtils.isEmpty(getText()));
        } else {
            setClearButtonVisible(false);
        }
        // Forwarded after the button is updated, so the external listener sees the final
        // drawables.
        if (externalFocusListener != null) {
            externalFocusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean clearButtonPressed = false;
        if (getDisplayedButton() != null) {
            final int left = (int) event.getX();
            final int top = (int) event.getY();

            int minX;
            int maxX;

            // The hit area spans the full height and, horizontally, the padding plus the icon
            // width at the button's edge.
            if (isRtlLayout()) {
                minX = 0;
                maxX = getPaddingLeft() + clearButton.getIntrinsicWidth();
            } else {
                minX = getWidth() - getPaddingRight() - clearButton.getIntrinsicWidth();
                maxX = getWidth();
            }


            int minY = 0;
            int maxY = getBottom() - getTop();
            clearButtonPressed = left >= minX && left <= maxX && top >= minY && top <= maxY;
            // Text is cleared only on the UP event of a touch inside the area.
            if (clearButtonPressed && MotionEvent.ACTION_UP == event.getAction()) {
                setText(null);
            }
        }

        // An external listener decides consumption; otherwise returning true for touches on the
        // button keeps EditText from handling them.
        return externalTouchListener != null ? externalTouchListener.onTouch(v, event) : clearButtonPressed;
    }

    private Drawable getDisplayedButton() {
        // Slot 0 is left and slot 2 is right in getCompoundDrawables; non-null means the button is
        // showing.
        return getCompoundDrawables()[isRtlLayout() ? 0 : 2];
    }

    public final boolean isRtlLayout() {
        return forceRtl || ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    @SuppressLint("RtlHardcoded")
    public final void initView() {
        // The super setters are used because the overrides would store this view as its own
        // external listener.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        updateClearButton();
        setClearButtonVisible(false);
        setGravity(isRtlLayout() ? Gravity.RIGHT : Gravity.LEFT);
    }

    public final void updateClearButton() {
        // A drawable already in the end slot becomes the button; bounds are set because
        // setCompoundDrawables draws with the drawable's existing bounds.
        clearButton = getCompoundDrawables()[isRtlLayout() ? 0 : 2];
        if (clearButton == null) {
            clearButton = getResources().getDrawable(R.drawable.ic_action_cancel);
        }

        clearButton.setBounds(0, 0, clearButton.getIntrinsicWidth(), clearButton.getIntrinsicHeight());

        // Raises the minimum height so the icon plus vertical padding fits.
        int minimumHeight = getPaddingTop() + clearButton.getIntrinsicHeight() + getPaddingBottom();

        if (minimumHeight > getSuggestedMinimumHeight()) {
            setMinimumHeight(minimumHeight);
        }
    }

    private void setClearButtonVisible(boolean visible) {
        boolean isClearButtonVisible = getDisplayedButton() != null;
        if (visible != isClearButtonVisible) {
            // Current state is different from the target state
            Drawable[] compoundDrawables = getCompoundDrawables();
            Drawable resultDrawable = null;
            if (visible) {
                resultDrawable = clearButton;
            }
            // Calls super to skip updateClearButton, which would read the slot being changed; the
            // other three slots are kept.
            super.setCompoundDrawables(
                    isRtlLayout() ? resultDrawable : compoundDrawables[0],
                    compoundDrawables[1],
                    isRtlLayout() ? compoundDrawables[2] : resultDrawable,
                    compoundDrawables[3]);
        }
    }


    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // Drawables set from outside can replace the button, since updateClearButton reads the end
        // slot again.
        updateClearButton();
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        this.externalFocusListener = listener;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        this.externalTouchListener = listener;
    }

    public void setForceRtlEnabled(boolean forceRtl) {
        this.forceRtl = forceRtl;
        // Runs setup again so the button slot, the gravity and the listener wiring follow the new
        // direction.
        initView();
    }
}
