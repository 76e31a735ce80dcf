package unnamed;

import com.quanorix.framework.proguard.KeepForTests;

@Deprecated
@KeepForTests
public class CommandDispatcher implements LegacyContract2 {
    /**
     * Forwards unchanged to LegacyEvents; kept for tests although the class is deprecated.
     */
    @KeepForTests
    public void send(Class<? extends LogFormatter> logger, Object... params) {
        LegacyEvents.dispatch(logger, params);
    }
}
