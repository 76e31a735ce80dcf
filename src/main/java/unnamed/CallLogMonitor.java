/*
 * Turns phone call events into screen events and reports whether the call log feature is
 * available. Once requestPermission registers with the PhoneCallEventSource, each event is routed
 * by direction: outgoing calls become a DelayedAction on resultsRelay, and incoming calls pass a
 * filter before becoming an IncomingCallLogEvent, which on start removes the call log entry in the
 * background when WRITE_CALL_LOG is granted. Availability depends on the latest ActivityState
 * received through provideScreen and on READ_CALL_LOG; observeAvailability creates its
 * BehaviorSubject on first call and republishes to it whenever the permission or screen state
 * changes. stop unregisters the event callback.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.core.Single;

// Monitors call log state and triggers UI availability updates.
@Singleton
public class CallLogMonitor implements PermissionGate,ScreenProvider{

   /**
    * An inner class, so that start can use the monitor's permissionChecker, numberFormatter and
    * preferences.
    */
   public class IncomingCallLogEvent extends DelayedAction{

       public IncomingCallLogEvent(CallEvents.EventDirection direction,String number,CallHandler callHandler){
           super(direction,number,callHandler);
       }

       public static void onComplete() throws Throwable{
       }

       public static void logError(Throwable th) throws Throwable{
           ActivityLogger.getInstance().forClass(CallLogMonitor.class).withThrowable(th).log("${336}");
       }

       @Override
       public void start(){
           super.start();
           if (permissionChecker.checkPermission("android.permission.WRITE_CALL_LOG")) {
               // Each attempt, including a resubscription by retry, starts 1000 ms after
               // subscription; the work is resubscribed up to 10 times on error, and only an error
               // after the last retry reaches logError.
               ActionHandler.submit(new RemoveCallLogCompletable(numberFormatter,getToken(),preferences.getOffsetMillis())).delay(1000L, TimeUnit.MILLISECONDS).retry(10L).subscribe(() -> onComplete(),e -> logError(e));
           }
       }
   }

   /**
    * Latest ActivityState from provideScreen; null until the first one arrives, which makes
    * isCallLogAvailable false.
    */
   public ActivityState activity;

   /**
    * Created lazily by observeAvailability and null before that call.
    */
   public BehaviorSubject<PermissionGate.Availability> availabilityRelay;

   public final PhoneCallEventSource callStateSource;

   public final CallHandler numberFormatter;

   public final PermissionCache permissionChecker;

   public final TimeProvider preferences;

   /**
    * State for shouldProcessCall: from API 28 on, firstCheck flips on each call and wasBlocked
    * records whether the previous call had a number.
    */
   public boolean firstCheck =true;
    public boolean wasBlocked =false;

    /**
     * Returned by observeEvents; gets one DelayedAction per outgoing call and per incoming call
     * that passes the filter.
     */
    public final SubjectRelay<ScreenLifecycle> resultsRelay=SubjectRelay.create();

    @Inject
    public CallLogMonitor(@NonNull CallHandler numberFormatter,@NonNull PhoneCallEventSource callStateSource,@NonNull PermissionCache permissionChecker,@NonNull TimeProvider preferences){
        this.numberFormatter=numberFormatter;
        this.callStateSource=callStateSource;
        this.permissionChecker=permissionChecker;
        this.preferences=preferences;
        CallLogMonitor monitor=this;
        // This subscription only stores the state; reacting to screen changes is set up in
        // observeAvailability.
        provideScreen(ActivityState.class).subscribe(state -> monitor.setActivity(state));
    }

    private void handleCallEvent(PhoneCallEventSource.CallEvent event) throws Throwable{
        // Any direction other than IN is handled as outgoing.
        if (event.getDirection() == CallEvents.EventDirection.IN) {
            onIncomingCall(event.getNumber());
        } else {
            onOutgoingCall(event.getNumber());
        }
    }

    /**
     * Both handlers ignore their argument and recompute availability; they are subscribed only
     * inside observeAvailability, after availabilityRelay exists.
     */
    private void onLogPermissionChanged(Boolean granted) throws Throwable{
        availabilityRelay.onNext(getAvailability());
    }

    private void onPermissionChanged(Boolean screenState) throws Throwable{
        availabilityRelay.onNext(getAvailability());
    }

    private void watchActivityState(ActivityState state) throws Throwable{
        CallLogMonitor monitor=this;
        state.getScreenState().subscribe(screenState -> monitor.onPermissionChanged(screenState));
    }

    private void setActivity(ActivityState state)throws Throwable{
        activity=state;
    }

    @Override
    public Availability getAvailability(){
        // PERMISSION_NEEDED only when the app is not both foreground and interactive and
        // READ_CALL_LOG is also not granted; either condition alone gives AVAILABLE.
        if (!isCallLogAvailable() && !permissionChecker.checkPermission("android.permission.READ_CALL_LOG")){
            return PermissionGate.Availability.PERMISSION_NEEDED;
        }
        return PermissionGate.Availability.AVAILABLE;
    }

    @Override
    public Observable<PermissionGate.Availability> observeAvailability(){
        // The subscriptions are made once, on the first call; later calls return the same subject,
        // which replays the latest availability to new observers.
        if (availabilityRelay == null) {
            availabilityRelay= BehaviorSubject.createDefault(getAvailability());
            CallLogMonitor monitor=this;
            permissionChecker.observePermission("android.permission.READ_CALL_LOG").subscribe(granted -> monitor.onLogPermissionChanged(granted));
            provideScreen(ActivityState.class).subscribe(state -> monitor.watchActivityState(state));
        }
        return availabilityRelay;
    }

    @Override
    public void requestPermission(){
        CallLogMonitor monitor=this;
        // Call events are handled from here until stop unregisters the callback.
        callStateSource.register(event -> monitor.handleCallEvent(event));
    }

    @Override
    public Observable<ScreenLifecycle> observeEvents(){
        return resultsRelay;
    }

    @Override
    public void stop(){
        callStateSource.unregister();
    }

    /**
     * Determines if call log is currently available based on app state.
     */
    public final boolean isCallLogAvailable() {
        // Both conditions are needed: a foreground but non-interactive state counts as
        // unavailable.
        return activity != null && activity.isForeground() && activity.isInteractive();
    }

    public final void logNumberAnalytics(String number,String normalized) {
        String prefix1;
        // Only the first three characters are logged, e.g. 5551234 gives 555 and 12 stays 12;
        // blank values become hidden.
        if (StringUtils.isBlank(number)) {
            prefix1 = "hidden";
        } else {
            prefix1 = number.substring(0, Math.min(3, number.length()));
        }
        String prefix2;
        if (StringUtils.isBlank(normalized)) {
            prefix2 = "hidden";
        } else {
            prefix2 = normalized.substring(0, Math.min(3, normalized.length()));
        }
        ComponentBuilders.newServiceBuilder(CallBlockLabels.class)
                .addField("validated number", prefix2)
                .addField("original number", prefix1)
                .log(CallBlockLabels.conversationRecordPrefix);
    }

    /**
     * Handles incoming call: applies normalization and permission checks.
     */
    public final void onIncomingCall(String number) {
        boolean hasNumber = (number != null);
        // shouldProcessCall is evaluated first on every call, so its toggle advances even when a
        // number is present; a call with a number always passes, one without only when the filter
        // allows.
        if (shouldProcessCall(hasNumber) || hasNumber) {
            String normalizedNumber = CallHandler.normalizeNumber(number);
            resultsRelay.onNext(new IncomingCallLogEvent(CallEvents.EventDirection.IN, normalizedNumber, numberFormatter));
            logNumberAnalytics(number, normalizedNumber);
        }
    }

    public final void onOutgoingCall(String number) {
        resultsRelay.onNext(new DelayedAction(CallEvents.EventDirection.OUT, number, numberFormatter));
    }

    // From API 28 on, passes only every other call, and none directly after a call with a number.
    public final boolean shouldProcessCall(boolean hasNumber){
        boolean result = true;
        // Starting from firstCheck true and wasBlocked false, the first call flips firstCheck to
        // false and is rejected; the second flips it back to true and passes if the first call had
        // no number. Below API 28 every call passes and the state is untouched.
        if (Build.VERSION.SDK_INT >= 28){
            boolean toggled=!firstCheck;
            firstCheck=toggled;
            if (wasBlocked || !toggled){
                result = false;
            }
            wasBlocked=hasNumber;
        }
        return result;
    }

    @Override
    public Single provideScreen(Class screenClass){
        return RxFlowHelper.createSingle(this, screenClass);
    }

    @Override
    public int getStatus(){
        return 0;
    }
}
