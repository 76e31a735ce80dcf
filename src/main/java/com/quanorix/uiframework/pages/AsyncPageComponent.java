/*
 * Page component whose layout is not inflated during construction: the empty inflateLayout skips
 * that step, and inflateAsync later inflates getLayout into this view, then adds the result and
 * attaches to the given owner.
 */
package com.quanorix.uiframework.pages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AsyncViewInflater;
import unnamed.LifecycleHolder;

public class AsyncPageComponent extends PageComponent {

    public AsyncPageComponent(@NonNull Context context) {
        super(context);
    }

    @Override
    public void inflateLayout(@NonNull Context context,
                              @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        // do nothing - we'll inflate layout asynchronously
    }

    public void inflateAsync(LifecycleHolder owner) {
        new AsyncViewInflater(getContext()).inflate(getLayout(), this,
                (view, resource, parent) -> {
                    // Without a parent the inflated view is dropped and attachToOwner never runs;
                    // attachToOwner in turn needs a non-zero id to start lifecycle observation.
                    if (parent != null) {
                        parent.addView(view);
                        attachToOwner(owner);
                    }
                });
    }
}
