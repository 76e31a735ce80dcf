/*
 * Abstract module base that reloads itself when it is destroyed and when a modules-update-finished
 * event arrives with a disabled period. It reads its numeric status from the module settings, and
 * it fetches byte buffers from native code through an asynchronous request whose result
 * extractBuffer unwraps.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.ScanModule;
import com.quanorix.framework.commands.Handler;
import com.quanorix.nativeapi.framework.NativeController;

import java.nio.ByteBuffer;

public abstract class BaseModule2 extends BaseComponent2 {

    public abstract void reload();

    public int getStatus() {
        return ((ModuleStatus) getModuleSettings().getSetting(ModuleSettingKeys.STATUS, ScanModule.UTILS).getValue()).getCode();
    }

    @Handler(
        key = "MODULES_UPDATE_FINISHED",
        declaredIn = SecuritySettings.class
    )
    public void onModulesUpdateFinished(final DurationSetting period) {
        // Only a disabled period triggers a reload here; any other period leaves the module as it
        // is.
        if (period.isDisabled()) {
            reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        reload();
    }

    public AsyncValue<ByteBuffer> requestBuffer(int bufferIdx) {
        return getComponent(NativeController.class).newRequest()
            .setLongParameter(2, 0)
            .setLongParameter(3, bufferIdx)
            .start(121)
            .runOn(MainThreadScheduler.get())
            .deliverOn(MainThreadSchedulers.getMainScheduler())
            .map(actionResult -> extractBuffer(actionResult));
    }

    public final ByteBuffer extractBuffer(ActionResult actionResult) {
        ByteBuffer resultData = ByteBuffer.allocate(0);
        // Entry 0 of the result is a status code read with a default of 1, so a missing entry
        // counts as failure. Only the value 0 wraps the byte array at entry 1; otherwise the
        // caller gets the empty buffer.
        if (actionResult.getResult().getInt(0, 1) == 0) {
            resultData = ByteBuffer.wrap(actionResult.getResult().getByteArray(1));
        }
        return resultData;
    }
}
