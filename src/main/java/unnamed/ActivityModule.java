package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ActivityContext;

/**
 * Provides the activity as its context and as a FragmentActivity to the activity component.
 */
@Module
@InstallIn(ActivityComponent.class)
abstract class ActivityModule {

    @Binds
    @ActivityContext
    abstract Context provideContext(Activity activity);

    @Provides
    static FragmentActivity provideFragmentActivity(Activity activity) {
        try {
            return (FragmentActivity) activity;
        } catch (ClassCastException e) {
            throw new IllegalStateException("Expected activity to be a FragmentActivity: " + activity, e);
        }
    }
}
