/*
 * Screens calls on API 29 and later by wrapping each in a ScreenedCallHandler and publishing it to
 * the injected CallScreeningManager. The handler carries the direction and number read through the
 * injected CallHandler; on start it rejects the call when getSettings() equals EventDirection.IN
 * and otherwise defers to DelayedAction.start, and on stop it allows the call.
 */
package unnamed;

import android.telecom.Call;
import android.telecom.CallScreeningService.CallResponse;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
@RequiresApi(29)
public class CallScreener extends InjectingCallScreeningService {

    public static final CallResponse ALLOW_CALL_RESPONSE = new CallResponse.Builder()
            .setDisallowCall(false)
            .build();
    /**
     * Disallows the call and also skips the notification for it.
     */
    public static final CallResponse REJECT_CALL_RESPONSE = new CallResponse.Builder()
            .setDisallowCall(true)
            .setSkipNotification(true)
            .build();

    public static CallResponse getRejectResponse() {
        return REJECT_CALL_RESPONSE;
    }

    public static CallResponse getAllowResponse() {
        return ALLOW_CALL_RESPONSE;
    }

    @Inject
    public CallHandler callInfoProvider;


    @Inject
    public CallScreeningManager callHandler;

    @Override
    public void onScreenCall(@NonNull Call.Details callDetails) {
        // No response is sent here; in this class respondToCall is only called from the handler's
        // start and stop.
        callHandler.publishRefresh(new ScreenedCallHandler(callInfoProvider, callDetails));
    }

    public class ScreenedCallHandler extends DelayedAction {
        public final Call.Details callDetails;

        public ScreenedCallHandler(CallHandler callInfoProvider, Call.Details details) {
            super(
                    callInfoProvider.getCallDirection(details),
                    callInfoProvider.getHandleNumber(details),
                    callInfoProvider
            );
            this.callDetails = details;
        }

        @Override
        public void start() {
            if (getSettings().equals(CallEvents.EventDirection.IN))
                CallScreener.this.respondToCall(callDetails, getRejectResponse());
            else
                super.start();
        }

        @Override
        public void stop() {

            CallScreener.this.respondToCall(callDetails, getAllowResponse());
        }
    }
}
