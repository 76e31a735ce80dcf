/*
 * Mutable holder for a scan's status: scanning, paused, progress, finished, cancelled, alarm and
 * connection values, plus an integer bitfield. Every field starts false or 0 and is changed
 * directly through its setter; only two bits of the bitfield have setters, and both go through
 * BitFlags.setFlag.
 */
package unnamed;

public class StatusFlags {
    public boolean scanning = false;
    public boolean paused = false;
    public int progress = 0;
    public boolean finished = false;
    public boolean cancelled = false;
    public boolean alarmSet = false;
    public boolean connected = false;
    /**
     * Changed here only by setFlagBit4 and setFlagBit2, each of which stores the value returned by
     * BitFlags.setFlag.
     */
    public int flags = 0;

    public boolean getFinished() {
        return finished;
    }

    public int getProgress() {
        return progress;
    }

    public boolean getCancelled() {
        return cancelled;
    }

    public int getFlags() {
        return flags;
    }

    public boolean getScanning() {
        return scanning;
    }

    public boolean getPaused() {
        return paused;
    }

    public boolean getConnected() {
        return connected;
    }

    public boolean getAlarmSet() {
        return alarmSet;
    }

    public void setFinished(boolean isFinished) {
        finished = isFinished;
    }

    /**
     * The result is assigned back because an int argument cannot be changed in place by the call.
     */
    public void setFlagBit4(boolean isSet) {
        flags = BitFlags.setFlag(flags, 4, isSet);
    }

    public void setFlagBit2(boolean isSet) {
        flags = BitFlags.setFlag(flags, 2, isSet);
    }

    public void setProgress(int value) {
        progress = value;
    }

    public void setCancelled(boolean is) {
        cancelled = is;
    }

    public void setScanning(boolean in) {
        scanning = in;
    }

    public void setConnected(boolean connect) {
        connected = connect;

    }

    public void setAlarmSet(boolean flag) {
        alarmSet = flag;
    }
    public void setPaused(boolean isPaused) {
        paused = isPaused;
    }
}
