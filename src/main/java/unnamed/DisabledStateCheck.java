/*
 * Boolean check backed by the settings store from ComponentRegistry3. Each item reports its
 * enabled state, and transform inverts a candidate, so true becomes false.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class DisabledStateCheck extends BooleanCheck<Boolean> {
    public DisabledStateCheck(Context context, TaskExecutor taskExecutor) {
        super(ComponentRegistry3.getInstance(context, taskExecutor).getSettingsStore());
    }

    @Override
    public boolean checkItem(@NonNull ItemContext itemContext) {
        return itemContext.state.isEnabled();
    }

    @Override
    public boolean transform(@NonNull Boolean candidate) {
        return !candidate;
    }
}
