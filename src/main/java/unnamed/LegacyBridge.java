/*
 * Deprecated contract for timeout events and legacy tasks: it processes, removes or cancels
 * TimeoutEvent objects, dispatches or queues LegacyParamTask work under a LegacyMarker, and
 * registers or unregisters LegacyContract objects, on top of DeprecatedValueStore.
 */
package unnamed;

@Deprecated
public interface LegacyBridge extends DeprecatedValueStore {
    @Deprecated
    TimeoutEvent process(TimeoutEvent timeoutEvent);

    @Deprecated
    void dispatch(LegacyMarker legacyMarker,CallbackHandler callbackHandler,LegacyParamTask ... legacyParamTasks);

    @Deprecated
    void queue(LegacyMarker legacyMarker, LegacyParamTask legacyParamTask, boolean flag);

    @Deprecated
    void remove(TimeoutEvent timeoutEvent);

    @Deprecated
    void register(LegacyContract legacyContract);

    @Deprecated
    void cancel(TimeoutEvent timeoutEvent);

    @Deprecated
    void unregister(LegacyContract legacyContract);
}
