/*
 * Registers a fixed set of per-event rate limits with the factory when init runs. Three are
 * SimpleRateLimit stores built from an event key, a number and a window in milliseconds. The other
 * seven are WindowRateLimit stores with one more limit argument, which is
 * RateLimitDefaults.DEFAULT_LIMIT in all but one of them.
 */
package unnamed;

import android.content.Context;

public class DefaultRateLimits extends ViewModelFactory {
    public DefaultRateLimits(Context context) {
        super(context);
    }

    @Override // unnamed.ViewModelFactory
    public void init() {
        // Windows are in milliseconds: 86400000 is 24 × 60 × 60 × 1000, which is one day.
        addStore(new SimpleRateLimit(EventKeys2.activationCount, 40, 86400000L));
        addStore(new SimpleRateLimit(EventKeys2.invalidCredentialsCount, 2, 86400000L));
        addStore(new SimpleRateLimit(EventKeys2.applicationStartCount, 100, 86400000L));
        addStore(new WindowRateLimit(EventKeys2.ecpSendParametrized, 200, RateLimitDefaults.DEFAULT_LIMIT, 86400000L));
        // 31104000000 ms is 360 × 86400000, or 360 days.
        addStore(new WindowRateLimit(EventKeys2.notificationOneTime, 2, RateLimitDefaults.DEFAULT_LIMIT, 31104000000L));
        // This is the only store that passes an explicit second limit, 150, instead of the shared
        // default.
        addStore(new WindowRateLimit(EventKeys2.notificationDefault, 50, 150, 86400000L));
        addStore(new WindowRateLimit(EventKeys2.notificationYearly, 13, RateLimitDefaults.DEFAULT_LIMIT, 86400000L));
        // 2592000000 ms is 30 days.
        addStore(new WindowRateLimit(EventKeys2.notificationMonthly, 3, RateLimitDefaults.DEFAULT_LIMIT, 2592000000L));
        // 604800000 ms is 7 days.
        addStore(new WindowRateLimit(EventKeys2.notificationWeekly, 3, RateLimitDefaults.DEFAULT_LIMIT, 604800000L));
        addStore(new WindowRateLimit(EventKeys2.notificationDaily, 30, RateLimitDefaults.DEFAULT_LIMIT, 86400000L));
    }
}
