/*
 * Builds Google data transport CreationContext objects that share one application context, a
 * wall-time clock and a monotonic clock, all injected and selected by the WallTime and Monotonic
 * qualifiers. Each create call yields a new context that differs only in the key passed in.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.backends.CreationContext;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Monotonic;
import com.google.android.datatransport.runtime.time.WallTime;

import javax.inject.Inject;

public class TimedContextFactory{

    public final Context applicationContext;

    public final Clock wallClock;

    public final Clock monotonicClock;

    @Inject
    public TimedContextFactory(Context applicationContext,@WallTime Clock wallClock,@Monotonic Clock monotonicClock){
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }

    public CreationContext create(String key) {
        return CreationContext.create(applicationContext, wallClock, monotonicClock, key);
    }
}
