/*
 * Gives a command bus many entry points that collapse onto a few abstract operations. Every
 * send-style method ends in send with or without an argument, which wraps the command in a
 * TimeoutEvent and hands it to process. The value accessors end in setValue or getValue, the
 * registration forms in register, and the subscription toggles in queue. getStepClass keys any
 * implementation under this interface's class.
 */
package unnamed;

import java.util.List;

/**
 * The command bus as modules and view models reach it: the bus registers itself as the module of
 * this class. Every send form processes the command (or event) with its argument through the bus
 * and returns the processed event, whose result the last handler set.
 */
@Deprecated
public interface ApkScanTask extends LegacyBridge, LegacyWizardStep {

    @Override
    default Class<? extends LegacyWizardStep> getStepClass() {
        // Returns the interface class rather than the implementing one, so every implementation is
        // found under ApkScanTask.
        return ApkScanTask.class;
    }

    default TimeoutEvent send(LegacyParamTask command) {
        // No argument, so no parameter value is stored.
        return process(new TimeoutEvent(command));
    }

    /**
     * A parameter also keeps the argument as its last value.
     */
    default TimeoutEvent send(LegacyParamTask command, Object argument) {
        // Only parameters keep a value; the raw cast lets any argument object through to setValue.
        // The value is stored before process runs, so handlers reached during processing already
        // read the new value through getValue.
        if (command instanceof LegacyParameter) {
            setValue((LegacyParameter) command, argument);
        }
        // Plain commands and parameters alike are processed with the argument.
        return process(new TimeoutEvent(command, argument));
    }

    default TimeoutEvent execute(LegacyParamTask command) {
        // Same as send without an argument; every command-only alias in this interface does the
        // same.
        return send(command);
    }

    default TimeoutEvent execute(LegacyParamTask command, Object argument) {
        // Every alias taking a command and an Object argument ends in send with that argument.
        return send(command, argument);
    }

    default TimeoutEvent query(LegacyParamTask command) {
        return send(command);
    }

    default TimeoutEvent query(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent post(LegacyParamTask command) {
        return send(command);
    }

    default TimeoutEvent post(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent dispatch(LegacyParamTask command) {
        return send(command);
    }

    default TimeoutEvent dispatch(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent request(LegacyParamTask command) {
        return send(command);
    }

    default TimeoutEvent request(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent publish(LegacyParamTask command) {
        return send(command);
    }

    default TimeoutEvent publish(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent put(LegacyParamTask command, Object argument) {
        // Unlike putValue, this both stores a parameter's value and processes an event.
        return send(command, argument);
    }

    default TimeoutEvent getSetting(LegacyParamTask command) {
        return send(command);
    }

    default TimeoutEvent getEntry(LegacyParamTask command) {
        return send(command);
    }

    default TimeoutEvent getOption(LegacyParamTask command) {
        return send(command);
    }

    default TimeoutEvent read(LegacyParamTask command) {
        return send(command);
    }

    default TimeoutEvent with(LegacyParamTask command) {
        return send(command);
    }

    default TimeoutEvent sendCommand(LegacyParamTask command) {
        return send(command);
    }

    default TimeoutEvent sendCommand(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent fire(LegacyParamTask command) {
        return send(command);
    }

    default TimeoutEvent fireWith(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent executeWith(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent emit(LegacyParamTask command) {
        return send(command);
    }

    default TimeoutEvent emit(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent signal(LegacyParamTask command) {
        return send(command);
    }

    default TimeoutEvent signal(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent postEvent(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent setBoolean(LegacyParamTask command, boolean value) {
        // The boolean is boxed to Boolean and takes the argument path, so a parameter stores a
        // Boolean.
        return send(command, value);
    }

    default TimeoutEvent putInt(LegacyParamTask command, int value) {
        // Boxed to Integer the same way.
        return send(command, value);
    }

    default TimeoutEvent broadcast(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent trigger(LegacyParamTask command) {
        return send(command);
    }

    default TimeoutEvent handleEvent(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent publishValue(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent publishFlag(LegacyParamTask command, boolean value) {
        // Same boxing path as setBoolean.
        return send(command, value);
    }

    /**
     * Adds the handlers of the target to the bus.
     */
    default void registerHandlers(LegacyContract target) {
        // Same as register; the other registration aliases below also end there.
        register(target);
    }

    default <T> void putValue(LegacyParameter<T> parameter, T value) {
        // Stores the value without processing any event, so no handler hears of the change.
        setValue(parameter, value);
    }

    default <T> T get(LegacyParameter<T> parameter) {
        // Reads the stored value only; no event is processed.
        return getValue(parameter);
    }

    default <T> T getLastValue(LegacyParameter<T> parameter) {
        // getLastValue, getEventValue, getCurrentValue, getFlag and getFeature all read through
        // getValue exactly as get does.
        return getValue(parameter);
    }

    default <T> T getEventValue(LegacyParameter<T> parameter) {
        return getValue(parameter);
    }

    default <T> T getCurrentValue(LegacyParameter<T> parameter) {
        return getValue(parameter);
    }

    default <T> T getFlag(LegacyParameter<T> parameter) {
        return getValue(parameter);
    }

    default <T> T getFeature(LegacyParameter<T> parameter) {
        return getValue(parameter);
    }

    default TimeoutEvent submit(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent write(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent set(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    default TimeoutEvent fireEvent(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    /**
     * Enables or disables the target's handlers of the given events.
     */
    default void setSubscribed(LegacyMarker target, List<? extends LegacyParamTask> events, boolean enabled) {
        // Each event is queued with the same flag, in list order; an empty list queues nothing.
        for (LegacyParamTask event : events) {
            queue(target, event, enabled);
        }
    }

    default void setSubscribed(LegacyMarker target, LegacyParamTask event, boolean enabled) {
        // Single-event form of the loop above.
        queue(target, event, enabled);
    }

    default void setHandlersActive(LegacyMarker target, List<? extends LegacyParamTask> events, boolean enabled) {
        // Same as setSubscribed for a list.
        setSubscribed(target, events, enabled);
    }

    default void handleCommand4(LegacyMarker target, List<? extends LegacyParamTask> events, boolean enabled) {
        setSubscribed(target, events, enabled);
    }

    default void addObserver(LegacyContract target) {
        register(target);
    }

    default void subscribe(LegacyContract target) {
        register(target);
    }

    default void registerListener(LegacyContract target) {
        register(target);
    }

    default void addListener(LegacyContract target) {
        register(target);
    }

    default void inject(LegacyContract target) {
        register(target);
    }
}
