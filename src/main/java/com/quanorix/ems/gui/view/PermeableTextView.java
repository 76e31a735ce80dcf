/*
 * Lets touches pass through a text view except where they land on a clickable span, so the parent
 * or the views beneath receive them. Returning false from dispatchTouchEvent declines the event;
 * text without spans and events before layout use normal dispatch.
 */
package com.quanorix.ems.gui.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class PermeableTextView extends AppCompatTextView {
    public PermeableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event != null) {
            Layout layout = getLayout();
            if (layout != null) {
                // Maps the touch to a character offset; an offset equal to the text length means
                // the touch is past the last character and counts as no link.
                int line = layout.getLineForVertical((int) event.getY());
                int offset = layout.getOffsetForHorizontal(line, event.getX()); // get letter which was touched
                CharSequence text = getText();
                if (text instanceof Spanned) {
                    Spanned spanned = (Spanned) text;
                    ClickableSpan[] link =  spanned.getSpans(offset, offset, ClickableSpan.class);
                    if (link.length == 0 || text.length() == offset) {
                        return false;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
