/*
 * WorkManager constraint controller reading the network store from ComponentRegistry3. It applies
 * to work that requires an UNMETERED network type. isSatisfied returns true exactly when the
 * device is disconnected or on a metered connection, that is, when no unmetered network is
 * available.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.constraints.NetworkState;

public class UnmeteredNetworkController2
        extends ConstraintController<NetworkState> {

    public UnmeteredNetworkController2(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        super(ComponentRegistry3.getInstance(context, taskExecutor).getNetworkStore());
    }

    @Override
    public boolean isConstrained(@NonNull Event event) {
        return event.constraints.getRequiredNetworkType() == androidx.work.NetworkType.UNMETERED;
    }

    @Override
    public boolean isSatisfied(@NonNull NetworkState tableState) {
        return !tableState.isConnected() || tableState.isMetered();
    }
}
