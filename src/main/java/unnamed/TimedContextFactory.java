package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Monotonic;
import com.google.android.datatransport.runtime.time.WallTime;

import javax.inject.Inject;

public class TimedContextFactory{

    public final Context applicationContext;

    public final Clock2 wallClock;

    public final Clock2 monotonicClock;

    @Inject
    public TimedContextFactory(Context applicationContext,@WallTime Clock2 wallClock,@Monotonic Clock2 monotonicClock){
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }

    public TimedContext create(String key) {
        return TimedContext.create(applicationContext, wallClock, monotonicClock, key);
    }
}
