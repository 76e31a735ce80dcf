/*
 * Keeps an unsorted list of scheduled items, each holding either a command or an action, together
 * with a due time and flag bits. The schedule, insert, remove and cancel methods change that list,
 * and the insert and cancel paths then call updateAlarm. updateAlarm finds the earliest pending
 * time per category, sets an in-process delayed callback, and asks WakeUpScheduler for waking or
 * non-waking alarms. When the callback fires or onAlarmTriggered is called, scheduleRunDue posts
 * runDueActions. runDueActions takes the due items whose network needs are met, hands commands to
 * ApkScanTask and posts actions to DelayedTaskController. Due times use LegacyTimestampProvider's
 * clock. The list has no locking, and calls from other threads are only logged.
 */
package unnamed;

import android.os.Looper;

import com.quanorix.commoncore.androidapi.WakeUpScheduler;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.TimeZone;

public class ExternalModule extends BaseService implements KeepAwakeTarget {
    /**
     * Items are appended in insertion order, not sorted by time. They leave the list when
     * collected for execution, removed, replaced, or cleared by release().
     */
    public final LinkedList<ScheduledItem> scheduledItems = new LinkedList<>();
    /**
     * Created once in the constructor, so every setAlarm call schedules the same listener
     * instance.
     */
    public Callback2 alarmListener;

    /**
     * Exactly one of command and action is set, depending on the constructor. In flags, bits 1, 2
     * and 4 give the required network state, bit 8 keeps older entries for the same command or
     * action when inserting, 0x10 marks a waking alarm, and 0x20 marks a thread-handler item.
     */
    public class ScheduledItem {
        public final TimeoutEvent command;
        public final Callback2 action;
        public final long sendAtTime;
        public final int flags;
        public String title;
        /**
         * Set only by collectDueActions, when an item is due but its network requirement is not
         * met. The item then stays listed, but updateAlarm ignores it, and nothing ever clears the
         * flag.
         */
        public boolean executed = false;

        public ScheduledItem(final TimeoutEvent command, final long sendAtTime, final int flags) {
            this.sendAtTime = sendAtTime;
            this.command = command;
            this.action = null;
            this.flags = flags;
        }

        public ScheduledItem(final String title, final Callback2 action, final long sendAtTime, final int flags) {
            this.sendAtTime = sendAtTime;
            this.title = title;
            this.action = action;
            this.command = null;
            this.flags = flags;
        }

        public final boolean isThreadHandlerFlag() {
            return (flags & 0x20) != 0;
        }

        public final boolean isWakingAlarm() {
            return (flags & 0x10) != 0;
        }

        /**
         * Returns the command's name for command items, the stored title for action items, and ""
         * if neither is set.
         */
        public final String getDescription() {
            if (command != null) {
                return command.getCommand().getName();
            } else if (action != null) {
                return title;
            } else {
                return "";
            }
        }

        public final void markExecuted() {
            executed = true;
        }

        public final boolean isExecuted() {
            return executed;
        }

        @Override
        public String toString() {
            final StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Scheduled command,");
            if (command != null) {
                stringBuilder.append("[");
                stringBuilder.append(command.toString());
                stringBuilder.append("]");
            }
            if (action != null) {
                stringBuilder.append("[");
                stringBuilder.append(title + " - ");
                stringBuilder.append(action.getClass().getName());
                stringBuilder.append("]");
            }
            stringBuilder.append("]\n");
            stringBuilder.append("sendAtTime=" + sendAtTime + "\n");
            stringBuilder.append("flags=" + flags + "\n");
            return stringBuilder.toString();
        }
    }

    /**
     * Formats the time in the device's default time zone, and is used only for log text.
     */
    public static String formatTime(final long time) {
        return DateUtils2.formatDateTimeInZone(time, TimeZone.getDefault());
    }

    private void onAlarmMessage() {
        getLogger().send(SchedulerTask.class, "ATM", "alarm triggered via message");
        scheduleRunDue();
    }

    public ExternalModule() {
        alarmListener = () -> onAlarmMessage();
    }

    // removes the first scheduled item holding the given command
    public final boolean removeCommand(final LegacyParamTask taskParams) {
        for (final Iterator<ScheduledItem> it = scheduledItems.iterator(); it.hasNext(); ) {
            final ScheduledItem edThis = it.next();
            final TimeoutEvent command = edThis.command;
            // The item's underlying command is matched with equals. Only the first match is
            // removed, so entries added with flag 8 need one call each.
            if ((command != null) && (edThis.command.getCommand().equals(taskParams))) {
                getLogger().send(SchedulerTask.class, "RMC", "removed scheduled command:", edThis.getDescription());
                it.remove();
                return true;
            }
        }
        return false;
    }

    // removes the first scheduled item holding the given action
    public final boolean removeAction(final Callback2 action) {
        for (final Iterator<ScheduledItem> it = scheduledItems.iterator(); it.hasNext(); ) {
            final ScheduledItem edThis = it.next();
            // Actions are matched by reference, not by equals, so an equal but different callback
            // object is not removed.
            if ((edThis.action != null) && (edThis.action == action)) {
                getLogger().send(SchedulerTask.class, "RMA", "removed scheduled action:", edThis.getDescription());
                it.remove();
                return true;
            }
        }
        return false;
    }

    public void runNow() {
        scheduleRunDue();
    }

    /**
     * Posting defers the run to the runtime scheduler. Each call posts its own run, so two quick
     * calls lead to two passes over the list.
     */
    public final void scheduleRunDue() {
        AppRuntime
                .getInstance().getScheduler().post(this::runDueActions);
    }

    /**
     * Removes the command from the schedule and updates the alarm if it was scheduled.
     *
     * @param cmd The command to remove.
     */
    public void cancelCommand(final LegacyParamTask cmd) {
        // An off-main-thread call is logged but then continues normally.
        logOffMainThread(cmd.getName());
        if (removeCommand(cmd)) {
            // The alarm is recomputed only when an entry was actually removed.
            updateAlarm();
        }
    }

    /**
     * Removes the action from the schedule and updates the alarm if it was scheduled.
     *
     * @param action The action to remove.
     */
    public void cancelAction(final Callback2 action) {
        logOffMainThread(action.getClass().toString());

        if (removeAction(action)) {
            updateAlarm();
        }
    }

    /**
     * Schedules the command to run at or after the current time plus timeoutInMilliseconds.
     */
    public void scheduleCommand(final TimeoutEvent cmd, final long timeoutInMilliseconds, final int flags) {
        // Timeouts above this fixed bound are logged with a stack trace but are still scheduled.
        if (timeoutInMilliseconds > 31104000000L) {
            Logger2.logErrorWithTrace(ExternalModule.class, "${1351}");
        }
        // The due time is the provider's current timestamp plus the timeout. For example,
        // timestamp 1000 with timeout 500 gives sendAtTime 1500.
        insertCommand(cmd, getSettingsComponent(LegacyTimestampProvider.class).getTimestamp() + timeoutInMilliseconds, flags);
    }

    /**
     * Schedules the action to run at or after the current time plus timeoutInMilliseconds.
     */
    public void scheduleAction(final Callback2 action, final long timeoutInMilliseconds, final int flags, final String description) {
        if (timeoutInMilliseconds > 31104000000L) {
            Logger2.logErrorWithTrace(ExternalModule.class, "${1352}");
        }
        insertAction(action, getSettingsComponent(LegacyTimestampProvider.class).getTimestamp() + timeoutInMilliseconds, flags, description);
    }

    /**
     * Schedules the command to run at or after sendAtTime. Unless flag 8 is set,
     * an already scheduled item for the same command is replaced.
     */
    public void insertCommand(final TimeoutEvent cmd, final long sendAtTime, final int flags) {
        logOffMainThread(cmd.getCommand().getName());

        // With flags 0x10, (0x10 & 8) is 0, so an existing entry for the same command is dropped
        // first. The new entry replaces it instead of sitting beside it.
        if ((flags & 8) == 0) {
            removeCommand(cmd.getCommand());
        }
        // A due time of 0 or less is only logged and not added. Any older entry was already
        // removed above, and updateAlarm still runs.
        if (sendAtTime > 0) {
            getLogger().send(SchedulerTask.class, "SCHC", "scheduling command", cmd.getCommand().getName(), " at ", formatTime(sendAtTime));
            scheduledItems.add(new ScheduledItem(cmd, sendAtTime, flags));
        } else {
            Logger2.logErrorValues(ExternalModule.class, "${1349}", cmd.getCommand());
        }
        updateAlarm();
    }

    /**
     * Schedules the action to run at or after sendAtTime. Unless flag 8 is set,
     * an already scheduled item for the same action is replaced.
     */
    public void insertAction(final Callback2 action, final long sendAtTime, final int flags, final String description) {
        logOffMainThread(action.getClass().toString());

        // Same replace rule as insertCommand, but the action is matched by reference.
        if ((flags & 8) == 0) {
            removeAction(action);
        }
        if (sendAtTime > 0) {
            getLogger().send(SchedulerTask.class, "SCHA", "scheduling action ", description, " at ", formatTime(sendAtTime));
            scheduledItems.add(new ScheduledItem(description, action, sendAtTime, flags));
        } else {
            Logger2.logErrorValues(ExternalModule.class, "${1350}", description);
        }
        updateAlarm();
    }

    @Override
    public void release() {
        // Pending items are dropped before the parent releases, so later runs find nothing to
        // execute.
        scheduledItems.clear();
        super.release();
    }

    /**
     * Executes all due items and reschedules the alarm if anything was executed.
     */
    public final void runDueActions() {
        // When the service is not running, nothing is collected, and due items stay in the list
        // for a later run.
        if (!isRunning()) {
            return;
        }

        // collectDueActions has already removed these items from the list, so each one is taken at
        // most once even if processing it fails.
        final LinkedList<ScheduledItem> actions = collectDueActions();

        for (final ScheduledItem edNext : actions) {

            final TimeoutEvent command = edNext.command;
            if (command != null) {
                getLogger().send(SchedulerTask.class, "EXC", "executing command ", edNext.getDescription());
                // Commands are processed synchronously inside this loop, while actions are only
                // posted to DelayedTaskController and run later.
                getSettingsComponent(ApkScanTask.class).process(edNext.command);
            }

            final Callback2 action = edNext.action;
            if (action != null) {
                getLogger().send(SchedulerTask.class, "EXA", "executing action ", edNext.getDescription());
                DelayedTaskController.getInstance().post2(action);
            }
        }

        // The alarm is rearmed only when something ran. A pass that finds only network-blocked
        // items leaves the alarms as they were.
        if (actions.size() > 0) {
            updateAlarm();
        }
    }

    public final LinkedList<ScheduledItem> collectDueActions() {
        // The network state is read once per pass and applied to every item.
        final int netFlags = getNetworkFlags();
        final long now = getSettingsComponent(LegacyTimestampProvider.class).getTimestamp();
        final LinkedList<ScheduledItem> readyToExecute = new LinkedList<>();
        for (final ScheduledItem edThis : scheduledItems) {
            if (edThis.sendAtTime <= now) {
                // the lowest three flag bits give the network state the item requires
                final int requiredFlags = (edThis.flags) & 7;
                // Example: required bits 6 with netFlags 2 give 6 & 2 = 2, which is not 6, so the
                // item waits. With netFlags 6 it runs. Required bits 0 always pass.
                if ((requiredFlags & netFlags) == requiredFlags) {
                    // Items found more than 60 seconds past their due time are logged as delayed
                    // but still run.
                    if (now > edThis.sendAtTime + 60000L) {
                        getLogger().send(SchedulerTask.class, "EXDL", "Delayed execution: ", edThis.getDescription(), "expected time was: ", formatTime(edThis.sendAtTime));
                    }
                    readyToExecute.add(edThis);
                } else {
                    if (!edThis.isExecuted()) {
                        getLogger().send(SchedulerTask.class, "EXPD", "Pending execution (no network): ", edThis.getDescription());
                        edThis.markExecuted();
                    }
                }
            }
        }

        // ScheduledItem does not override equals, so removeAll removes exactly these instances.
        scheduledItems.removeAll(readyToExecute);

        return readyToExecute;
    }

    /**
     * The flags are 1 when disconnected, 2 when connected, and 6 when connected and also
     * available. An item whose required bits are 1 therefore runs only while there is no
     * connection.
     */
    public final int getNetworkFlags() {
        int netFlags;
        if (getCallComponent(NetworkStateProvider.class).isNetworkConnected()) {
            netFlags = 2;
            if (getCallComponent(NetworkStateProvider.class).isNetworkAvailable()) {
                netFlags = 6;
            }
        } else {
            netFlags = 1;
        }
        return netFlags;
    }

    /**
     * Finds the earliest thread-handler, waking and non-waking times of the pending
     * items and reschedules the alarms for them.
     */
    public void updateAlarm() {
        if (!isRunning()) {
            return;
        }

        long nextNonWakingAlarm = Long.MAX_VALUE;
        long nextWakingAlarm = Long.MAX_VALUE;
        long nextThreadHandlerAlarm = Long.MAX_VALUE;

        for (final ScheduledItem edThis : scheduledItems) {
            // Items blocked on the network are skipped here, so they do not rearm any alarm.
            if (!edThis.isExecuted()) {
                // The thread-handler bit takes precedence, so an item with both 0x20 and 0x10
                // counts only toward the thread-handler time.
                if (edThis.isThreadHandlerFlag()) {
                    nextThreadHandlerAlarm = Math.min(nextThreadHandlerAlarm, edThis.sendAtTime);
                } else if (edThis.isWakingAlarm()) {
                    nextWakingAlarm = Math.min(nextWakingAlarm, edThis.sendAtTime);
                } else {
                    nextNonWakingAlarm = Math.min(nextNonWakingAlarm, edThis.sendAtTime);
                }
            }
        }

        rescheduleAlarm(nextThreadHandlerAlarm, nextWakingAlarm, nextNonWakingAlarm);
    }

    public final void rescheduleAlarm(final long nextThreadHandlerAlarm, final long nextWakingAlarm, final long nextNonWakingAlarm) {

        // This is the offset between the wall clock and the provider's timestamp, used to turn due
        // times into wall-clock times for WakeUpScheduler. For example, wall 10000 and provider
        // 4000 give an offset of 6000, so an item due at 5000 is requested for 11000.
        final long timeDiffDueToSleep = System.currentTimeMillis() - getSettingsComponent(LegacyTimestampProvider.class).getTimestamp();

        // The in-process callback is set for the earliest time across all three categories, so it
        // also covers waking and non-waking items on the provider clock.
        final long nextThreadingAlarm = Math.min(nextThreadHandlerAlarm, Math.min(nextWakingAlarm, nextNonWakingAlarm));
        if (nextThreadingAlarm != Long.MAX_VALUE) {
            setAlarm(nextThreadingAlarm);
            getLogger().send(SchedulerTask.class, "RESTH", "rescheduled thread-handler managed alarm at ", formatTime(nextThreadingAlarm));
        }

        if (nextWakingAlarm != Long.MAX_VALUE) {
            final long nextWakeUpTime = nextWakingAlarm + timeDiffDueToSleep;
            // The log entry is written only when scheduleWakeUp reports success.
            if (getComponent(WakeUpScheduler.class).scheduleWakeUp(nextWakeUpTime)) {
                getLogger().send(SchedulerTask.class, "RESW", "scheduled waking alarm at ", formatTime(nextWakeUpTime));
            }
        }

        if (nextNonWakingAlarm != Long.MAX_VALUE) {
            final long nextSchedulerTaskWakeUpTime = nextNonWakingAlarm + timeDiffDueToSleep;
            if (getComponent(WakeUpScheduler.class).scheduleSchedulerAlarm(nextSchedulerTaskWakeUpTime)) {
                getLogger().send(SchedulerTask.class, "RESNW", "scheduled non-waking alarm at ", formatTime(nextSchedulerTaskWakeUpTime));
            }
        }
    }

    /**
     * Sets the next alarm time.
     *
     * @param time time of the alarm
     */
    public final void setAlarm(final long time) {
        // A non-negative delay is used as it is. A delay between -1000 and -1 becomes 0. Anything
        // earlier than that waits 1000 ms; for example, a time 2500 ms in the past gives waitTime
        // 1000.
        final long delay = time - getSettingsComponent(LegacyTimestampProvider.class).getTimestamp();
        long waitTime;
        if (delay < 0) {
            if (delay + 1000 < 0) {
                waitTime = 1000;
            } else {
                waitTime = 0;
            }
        } else {
            waitTime = delay;
        }

        final DelayedTaskController mainLoop = DelayedTaskController.getInstance();
        mainLoop.schedule(alarmListener, waitTime, true);
    }

    public final void logOffMainThread(final String s) {
        // scheduling calls are expected on the main thread
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            Logger2.logErrorValues(ExternalModule.class, "${1353}", s);
        }
    }

    /**
     * Does the same as onAlarmMessage, but logs under a different tag.
     */
    public void onAlarmTriggered() {
        getLogger().send(SchedulerTask.class, "AT", "alarm triggered");
        scheduleRunDue();
    }

    /**
     * Every log call in this class goes through the resolved CommandDispatcher and uses
     * SchedulerTask.class as its source.
     */
    public final CommandDispatcher getLogger() {
        return getSettingsComponent(CommandDispatcher.class);
    }
}
