/*
 * A shared, stateless Runnable whose run method calls the static a() method of the transport
 * runtime's alarm scheduler broadcast receiver.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmRetryTask implements Runnable {
    public static final AlarmRetryTask instance = new AlarmRetryTask();

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        AlarmManagerSchedulerBroadcastReceiver.a();
    }
}
