/*
 * A text view that reports each change of its text size from onDraw to one optional listener, so
 * size changes made while laying out can be observed.
 */
package com.quanorix.ems.guipages.pagecomponents.dashboardbanner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SizeAwareTextView extends AppCompatTextView {

    public float lastTextSize;
    public OnTextSizeChangedListener textSizeListener;

    public SizeAwareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Seeded with the size at construction, so the first draw reports only if the size has
        // changed since then.
        lastTextSize = getTextSize();
    }

    public interface OnTextSizeChangedListener {
        void onTextSizeChanged(SizeAwareTextView view, float textSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Notify only when the text size differs from the one seen on the last draw
        if (lastTextSize != getTextSize()) {
            lastTextSize = getTextSize();
            if (textSizeListener != null) {
                textSizeListener.onTextSizeChanged(this, lastTextSize);
            }
        }
    }

    public void setOnTextSizeChangedListener(OnTextSizeChangedListener listener) {
        this.textSizeListener = listener;
    }
}
