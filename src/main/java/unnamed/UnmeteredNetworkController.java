/*
 * Reads network state from the shared network store, selects work specs whose required network
 * type is CONNECTED, and decides whether the current state meets their requirement.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.impl.constraints.NetworkState;

public class UnmeteredNetworkController extends ConstraintController<NetworkState> {

    public UnmeteredNetworkController(Context context, TaskExecutor taskExecutor) {
        super(ComponentRegistry3.getInstance(context, taskExecutor).getNetworkStore());
    }

    @Override
    public boolean matchesConstraint(@NonNull Event workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == androidx.work.NetworkType.CONNECTED;
    }

    @Override
    public boolean isRequirementMet(@NonNull NetworkState value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a metered network still passes when isNotRoaming is false. For example,
            // a metered, roaming state passes on API 26 and later but fails on earlier versions,
            // where only an unmetered network passes.
            return !value.isMetered() || !value.isNotRoaming();
        } else {
            return !value.isMetered();
        }
    }
}
