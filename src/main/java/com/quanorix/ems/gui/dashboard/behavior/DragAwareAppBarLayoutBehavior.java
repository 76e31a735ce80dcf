/*
 * Lets the app bar be dragged only while its scrolling content calls for it. Each intercepted
 * touch first recomputes the public draggable flag from the app bar's first dependent view, and
 * the drag callback installed in the constructor then just reads that flag. With no dependents,
 * the flag keeps its last value, which starts as true.
 */
package com.quanorix.ems.gui.dashboard.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import unnamed.CollectionUtils;

public class DragAwareAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public boolean draggable = true;

    public DragAwareAppBarLayoutBehavior() {
        this(null, null);
    }

    public DragAwareAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The callback is asked before each drag, so it always sees the flag set by the latest
        // intercepted touch.
        setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return isDragEnabled(DragAwareAppBarLayoutBehavior.this);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        final List<View> dependencies = parent.getDependents(child);
        if (!CollectionUtils.isEmpty(dependencies)) {
            final View dependency = dependencies.get(0);
            // Dragging is allowed when the dependent's bottom extends past the parent's bottom
            // (for example 1200 against 1000), or when the parent's top is below the app bar's
            // top.
            draggable = parent.getBottom() < dependency.getBottom() ||
                    parent.getTop() > child.getTop();
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    public static boolean isDragEnabled(DragAwareAppBarLayoutBehavior behavior) {
        return behavior.draggable;
    }
}
