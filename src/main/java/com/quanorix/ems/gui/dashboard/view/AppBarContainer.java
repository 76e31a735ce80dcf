/*
 * Forwards the app bar's vertical offset to one registered IntValueCallback as a scroll distance
 * that is not negative.
 */
package com.quanorix.ems.gui.dashboard.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.IntValueCallback;
import unnamed.VerticalScrollable;

public class AppBarContainer extends AppBarLayout implements VerticalScrollable {

    public IntValueCallback scrollListener;

    public AppBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::dispatchOffset);
    }

    private void dispatchOffset(AppBarLayout layout, int verticalOffset) {
        if (scrollListener != null) {
            // AppBarLayout reports 0 when fully expanded and negative offsets as it collapses, so
            // an offset of -120 is passed on as 120. With no listener set, the change is dropped.
            scrollListener.onValueChanged(-verticalOffset);
        }
    }

    @Override
    public void setVerticalScrollListener(IntValueCallback scrollListener) {
        this.scrollListener = scrollListener;
    }
}
