package unnamed;

/**
 * A command sent through the command bus: the command key, its argument, the module it is
 * addressed to (null for every module) and the result the last handler returned.
 */
public class TimeoutEvent<T> {
    public final LegacyParamTask<T, ?> command;
    public final T argument;
    public ModuleType targetModule;
    public Object result;

    public TimeoutEvent(LegacyParamTask<T, ?> command) {
        this(command, null);
    }

    public TimeoutEvent(LegacyParamTask<T, ?> command, T argument) {
        this.command = command;
        this.argument = argument;
    }

    public LegacyParamTask<T, ?> getCommand() {
        return command;
    }

    public T getArgument() {
        return argument;
    }

    public ModuleType getTargetModule() {
        return targetModule;
    }

    public Object getResult() {
        return result;
    }

    public Object get() {
        return result;
    }

    public Object getValue() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return command + "(" + argument + ")";
    }
}
