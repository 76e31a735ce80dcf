package unnamed;

/**
 * The command bus as modules and view models reach it: the bus registers itself as the module of
 * this class. Every send form processes the command (or event) with its argument through the bus
 * and returns the processed event, whose result the last handler set.
 */
@Deprecated
public interface ApkScanTask extends LegacyBridge, LegacyWizardStep {

    @Override
    default Class<? extends LegacyWizardStep> getStepClass() {
        return ApkScanTask.class;
    }

    default TimeoutEvent send(LegacyParamTask command) {
        return process(new TimeoutEvent(command));
    }

    default TimeoutEvent send(LegacyParamTask command, Object argument) {
        return process(new TimeoutEvent(command, argument));
    }

    default TimeoutEvent execute(LegacyParamTask command) {
        return send(command);
    }

    default TimeoutEvent execute(LegacyParamTask command, Object argument) {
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
        return send(command, value);
    }

    default TimeoutEvent putInt(LegacyParamTask command, int value) {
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
        return send(command, value);
    }

    /**
     * Adds the handlers of the target to the bus.
     */
    default void registerHandlers(LegacyContract target) {
        register(target);
    }

    default <T> void putValue(LegacyParameter<T> parameter, T value) {
        setValue(parameter, value);
    }
}
