package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * Hands notifications to the poster, with the registry of the channels they are shown in.
 */
public class NotificationDispatcher {
    @NonNull
    public final Context context;
    @NonNull
    public final NotificationPoster poster;
    @NonNull
    public final NotificationChannelRegistry channelRegistry;

    @Inject
    public NotificationDispatcher(@NonNull @ApplicationContext Context context, @NonNull NotificationPoster poster,
            @NonNull NotificationChannelRegistry channelRegistry) {
        this.context = context;
        this.poster = poster;
        this.channelRegistry = channelRegistry;
    }
}
