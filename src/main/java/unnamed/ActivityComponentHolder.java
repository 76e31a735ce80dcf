/*
 * Lazily builds and caches the component of one activity. getValue uses double-checked locking on
 * lock and the volatile component field, so createComponent runs at most once per holder even when
 * called from several threads. createComponent gets a builder from the retained component through
 * the provider made in the constructor, binds the activity to it and builds. If the application
 * does not implement Provider5, it throws an IllegalStateException instead.
 */
package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

/**
 * Creates, caches, and returns the component of an activity.
 */
public class ActivityComponentHolder implements Provider5<Object> {
    public final Activity activity;

    public final Provider5<ActivityRetainedComponent> retainedProvider;
    public final Object lock = new Object();
    public volatile Object component;

    public ActivityComponentHolder(Activity activity) {
        this.activity = activity;
        // The cast requires a ComponentActivity; any other Activity subclass throws
        // ClassCastException here, at construction time.
        this.retainedProvider = new ActivityRetainedComponentManager((ComponentActivity) activity);
    }

    public Object createComponent() {
        // Only an application that implements Provider5 can serve the entry point; every other
        // application reaches one of the two exceptions below.
        if (activity.getApplication() instanceof Provider5) {
            ActivityComponentBuilder activityComponentBuilder =
                    ComponentResolver.resolveComponent(retainedProvider, ActivityEntryPoint.class).builder();
            return activityComponentBuilder.activity(activity).build();
        }
        // An application whose class is exactly android.app.Application means no custom
        // application class was declared, so this case gets the more specific message.
        if (Application.class.equals(activity.getApplication().getClass())) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application."
                    + " Did you forget to specify your Application's class name in your manifest's <application />'s"
                    + " android:name attribute?");
        }
        throw new IllegalStateException("Hilt Activity must be attached to an @AndroidEntryPoint Application. Found: "
                + activity.getApplication().getClass());
    }

    @Override
    public Object getValue() {
        // The first, unlocked check skips locking once the component exists, and the second check
        // inside the lock stops a thread that waited from building a second one.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    /**
     * Entry point on the retained component, used only to fetch the activity component builder.
     */
    @EntryPoint
    @InstallIn(ActivityRetainedComponent.class)
    public interface ActivityEntryPoint {
        ActivityComponentBuilder builder();
    }

}
