/*
 * Boolean check built on the alarm store from ComponentRegistry3: it reports whether the item's
 * protection state is enabled, and invert negates a Boolean, which must not be null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class ProtectionStateCondition extends BooleanCheck<Boolean> {
    public ProtectionStateCondition(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        super(ComponentRegistry3.getInstance(context, taskExecutor).getAlarmStore());
    }

    @Override
    public boolean check(@NonNull ItemContext databaseAccessor) {
        return databaseAccessor.protectionState.isEnabled();
    }

    @Override
    public boolean invert(@NonNull Boolean bool) {
        return !bool.booleanValue();
    }
}
