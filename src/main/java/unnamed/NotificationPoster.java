package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * Posts the app's notifications with the application context.
 */
public class NotificationPoster {
    @NonNull
    public final Context context;

    @Inject
    public NotificationPoster(@NonNull @ApplicationContext Context context) {
        this.context = context;
    }
}
