package unnamed;

/**
 * Static access to the application's command bus: every command goes to
 * {@link CommandBus#process}, parameters are read from and written to the bus' value store.
 * The bus is handed over once at start ({@link #attach}).
 */
@Deprecated
public class EventBus2 implements ObjectResolver {

    private static ApkScanTask bus;

    protected EventBus2() {
    }

    public static void attach(ApkScanTask commandBus) {
        bus = commandBus;
    }

    public static void init(ApkScanTask commandBus) {
        attach(commandBus);
    }

    public static TimeoutEvent send(LegacyParamTask command) {
        return bus.process(new TimeoutEvent(command));
    }

    public static TimeoutEvent send(LegacyParamTask command, Object argument) {
        return bus.process(new TimeoutEvent(command, argument));
    }

    /** Sends the command to the given module only. */
    public static TimeoutEvent send(ModuleType target, LegacyParamTask command, Object argument) {
        TimeoutEvent event = new TimeoutEvent(command, argument);
        event.targetModule = target;
        return bus.process(event);
    }

    public static TimeoutEvent postTo(ModuleType target, LegacyParamTask command, Object argument) {
        return send(target, command, argument);
    }

    public static TimeoutEvent sendToModule(ModuleType target, LegacyParamTask command, Object argument) {
        return send(target, command, argument);
    }

    public static TimeoutEvent sendToService(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent post(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent post(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent query(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent query(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent execute(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent execute(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent dispatch(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent dispatch(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent request(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent request(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent publish(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent publish(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent call(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent call(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent get(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent getSetting(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent getHolder(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent getLiveValue(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent read(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent broadcast(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent broadcast(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent emit(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent emit(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent fire(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent fireWith(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent trigger(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent sendEvent(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent sendEventWithData(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent sendCommand(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent sendCommand(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent sendCommand(ModuleType target, LegacyParamTask command, Object argument) {
        return send(target, command, argument);
    }

    public static TimeoutEvent sendCommandWithArgument(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent sendWith(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent sendValue(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent postEvent(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent wrapInPost(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent put(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    public static TimeoutEvent set(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    /** The parameter's value on the bus, or its default. */
    public static <T> T getValue(LegacyParameter<T> parameter) {
        return bus.getValue(parameter);
    }

    public static <T> T get(LegacyParameter<T> parameter) {
        return getValue(parameter);
    }

    public static <T> T getLast(LegacyParameter<T> parameter) {
        return getValue(parameter);
    }

    public static boolean getBoolean(LegacyParameter<Boolean> parameter) {
        return Boolean.TRUE.equals(getValue(parameter));
    }

    public static boolean getFlag(LegacyParameter<Boolean> parameter) {
        return getBoolean(parameter);
    }

    public static <T> void setValue(LegacyParameter<T> parameter, T value) {
        bus.setValue(parameter, value);
    }

    public static <T> void set(LegacyParameter<T> parameter, T value) {
        setValue(parameter, value);
    }

    public static void setFlag(LegacyParameter<Boolean> parameter, boolean value) {
        setValue(parameter, value);
    }

    public static TimeoutEvent notifyChange(LegacyParamTask command) {
        return send(command);
    }

    public static TimeoutEvent notifyChange(LegacyParamTask command, Object argument) {
        return send(command, argument);
    }

    /** Binds the module's handler of the command to each of the other commands as well. */
    public static void subscribe(LegacyMarker module, CallbackHandler command, LegacyParamTask... others) {
        bus.dispatch(module, command, others);
    }

    /** Enables or disables the module's handlers of the given commands. */
    public static void deliver(LegacyMarker module, java.util.List<LegacyParamTask> commands, boolean enabled) {
        for (LegacyParamTask command : commands) {
            bus.queue(module, command, enabled);
        }
    }

    public static void register(LegacyContract target) {
        bus.register(target);
    }

    public static void unregister(LegacyContract target) {
        bus.unregister(target);
    }
}
