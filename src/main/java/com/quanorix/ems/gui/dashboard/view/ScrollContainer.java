/*
 * A NestedScrollView that passes its current vertical scroll position to one registered
 * IntValueCallback whenever that position changes.
 */
package com.quanorix.ems.gui.dashboard.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import unnamed.IntValueCallback;
import unnamed.VerticalScrollable;

public class ScrollContainer extends NestedScrollView implements VerticalScrollable{
    public IntValueCallback scrollListener;

    public ScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollListener != null) {
            // t is the new top scroll offset in pixels, and it is reported before super runs.
            // Setting a new listener replaces the old one, and setting null stops the reports.
            scrollListener.onValueChanged(t);
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void setVerticalScrollListener(IntValueCallback scrollListener) {
        this.scrollListener = scrollListener;
    }
}
