/*
 * Turns the list's scroll position into a coarse 0-or-100 value for a VerticalScrollable listener.
 * Registering a callback attaches a scroll listener, which reads the first visible item position
 * each time the scroll state changes. Position 0 reports 0, and any other position reports 100.
 */
package com.quanorix.ems.gui.dashboard.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.IntValueCallback;
import unnamed.VerticalScrollable;

public class RecyclerContainer extends RecyclerView implements VerticalScrollable{

    public RecyclerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVerticalScrollListener(IntValueCallback callback) {
        // A null callback registers nothing, and each call adds one more listener without removing
        // earlier ones, so the same callback can fire several times.
        if(callback != null){
            addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    int idx;

                    // An empty list gives a first visible position of -1 (NO_POSITION), so it
                    // reports 100.
                    if(getLayoutManager() instanceof LinearLayoutManager){
                        idx = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                    } else if (getLayoutManager() instanceof GridLayoutManager){
                        idx = ((GridLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                    } else {
                        // Other layout managers always count as being at the first item and report
                        // 0.
                        idx = 0;
                    }

                    // Reports 0 while the list is at its first item, 100 otherwise
                    if(idx == 0){
                        callback.onValueChanged(0);
                    }else{
                        callback.onValueChanged(100);
                    }
                }
            });
        }
    }
}
