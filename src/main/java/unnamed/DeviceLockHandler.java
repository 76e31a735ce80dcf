/*
 * Routes device-lock commands, each bound by its @Handler key, to navigation calls. These show or
 * re-show DeviceLockActivity, go to the home screen or the default activity, and pass a phone
 * number to IntentLauncher.callPhone. openIfEnabled allows that call only when telephony is
 * supported and the SIM is ready, and onShowDeviceLock delegates to launchDeviceLockScreen.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.quanorix.commoncore.androidapi.SimInfoProvider;
import com.quanorix.ems.antitheft.newgui.devicelock.DeviceLockActivity;
import com.quanorix.framework.commands.Handler;

public class DeviceLockHandler extends BaseCommandHandler {

    @Handler(declaredIn = DeviceLockCommands.class, key = "${1450}")
    public void onShowDeviceLock() {
        launchDeviceLockScreen();
    }

    @Handler(declaredIn = DeviceLockCommands.class, key = "${1451}")
    public void launchUrl(String url) {
        // A blank string is logged with a trace instead of being passed on; this method itself
        // does not check telephony.
        if (!StringUtils.isBlank(url)) {
            IntentLauncher.callPhone(url);
        } else {
            Logger2.logErrorWithTrace(DeviceLockHandler.class, "${92}");
        }
    }

    @Handler(declaredIn = DeviceLockCommands.class, key = "${1452}")
    public boolean openIfEnabled(String phoneNumber) {
        boolean result = false;
        // Both checks must pass; otherwise nothing is launched and false is returned. The number
        // is URI-encoded first, so "+1 555" becomes "%2B1%20555".
        if (requireComponent(SimInfoProvider.class).isTelephonySupported()) {
            if (requireComponent(SimInfoProvider.class).isSimReady()) {
                launchUrl(Uri.encode(phoneNumber));
                result = true;
            }
        }

        return result;
    }

    @Handler(declaredIn = DeviceLockCommands.class, key = "${1448}")
    public void launchDeviceLockScreen() {
        // REORDER_TO_FRONT brings an existing DeviceLockActivity forward instead of stacking
        // another, and NEW_TASK allows starting from a non-activity context.
        new IntentLauncher.IntentBuilder()

                .setActivityClass(DeviceLockActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION
                        | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        | Intent.FLAG_ACTIVITY_NEW_TASK)
                .startWithFallback();
    }

    @Handler(declaredIn = DeviceLockCommands.class, key = "${1454}")
    public void closeDeviceLock() {
        IntentLauncher.goHome();
    }

    @Handler(declaredIn = FeatureKeys.class, key = "${703}")
    public void lockDevice() {
        IntentLauncher.launchDefaultActivity();
    }

    @Handler(declaredIn = DeviceLockCommands.class, key = "${1449}")
    public void launchDeviceLockWithExtras() {
        // Unlike launchDeviceLockScreen, this sets no REORDER_TO_FRONT flag, and the intent
        // carries the proactive-protection extra.
        final IntentLauncher.IntentBuilder builder = new IntentLauncher.IntentBuilder()
                        .setActivityClass(DeviceLockActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION
                                | Intent.FLAG_ACTIVITY_NEW_TASK);

        final Bundle bundle = new Bundle();
        DeviceLockActivity.putProactiveProtectionExtra(bundle);
        // The extras go on the builder's intent before the start, so the activity receives them.
        builder.getIntent().putExtras(bundle);

        builder.startWithFallback();
    }
}
