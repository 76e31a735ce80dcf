package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.android.gms.location.ActivityRecognitionResult;

public class ActivityRecognitionReceiver implements BroadcastCallback {

    @Override
    public void onReceive(@Nullable BroadcastReceiver receiver, Intent controlParam, String action) {
        // Any other action is ignored without logging.
        if ("com.quanorix.ems2.androidapi.activityrecognition.ACTIVITY_RECOGNIZED_ACTION".equals(action)) {
            if (ActivityRecognitionResult.hasResult(controlParam)) {
                ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(controlParam);
                if (result != null) {
                    MotionState motionState = toMotionState(result.getMostProbableActivity().getType());
                    EventBus2.publish(Settings2.statusKey, motionState);
                }
            } else {
                // Taken when the check above fails; nothing is published in that case.
                Logger2.logErrorValues(ActivityRecognitionReceiver.class, "${1254}", "${1255}");
            }
        }
    }

    /**
     * Codes 3 and 5 map to STATIONARY, 0 to 2 map to IN_MOTION, and every other code maps to
     * UNKNOWN.
     */
    public final MotionState toMotionState(int activityType) {
        switch (activityType) {
            case 3:
            case 5:
                return MotionState.STATIONARY;

            case 0:
            case 1:
            case 2:
                return MotionState.IN_MOTION;

            default:
                return MotionState.UNKNOWN;
        }
    }

}
