/*
 * Launches a Play Core confirmation flow by starting the wrapper activity with the confirmation
 * intent and a result receiver. Request info is fetched from the manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

public final class PlayCoreDialogLauncherImpl implements FlowLauncher {

    public final PlayCoreManager manager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    public PlayCoreDialogLauncherImpl(@NonNull PlayCoreManager manager) {
        this.manager = manager;
    }


    @NonNull
    @Override
    public final PageInfo<Void> startFlow(@NonNull Activity activity, @NonNull ConfirmationInfo confirmationInfo) {
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", confirmationInfo.getConfirmationIntent());
        ResultCallback13<Void> resultCallback = new ResultCallback13<>();
        // The receiver is built with a main-looper handler and the callback. startFlow returns
        // that callback's result right after starting the activity, without waiting.
        intent.putExtra("result_receiver", new ConfirmationResultReceiver(mainHandler, resultCallback));
        activity.startActivity(intent);
        return resultCallback.getResult();
    }

    @NonNull
    @Override
    public final PageInfo<ConfirmationInfo> fetchRequest() {
        return manager.requestInfo();
    }

}
