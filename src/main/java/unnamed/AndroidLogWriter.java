/*
 * Writes events whose code bits overlap a configured mask to the Android log under a fixed tag;
 * getState returns that mask.
 */
package unnamed;

import android.util.Log;

public class AndroidLogWriter implements ScanController3 {

    public final int level;
    public final String tag;

    public AndroidLogWriter(int level, String tag) {
        this.level = level;
        this.tag = tag;
    }

    @Override
    public int getState() {
        return level;
    }

    @Override
    public void setListener(ErrorInfo event) {
        int eventLevel = event.getCode();
        String msg = event.getMessage();

        if ((eventLevel & level) != 0) {
            // Bit 0x10 takes precedence over bit 8, so a code of 0x18 logs as an error. Only the
            // error and warning calls pass the throwable.
            if ((eventLevel & 0x10) != 0) {
                Log.e(tag, msg, event.getThrowable());
            } else if ((eventLevel & 8) != 0) {
                Log.w(tag, msg, event.getThrowable());
            } else {
                Log.d(tag, msg);
            }
        }
    }
}
