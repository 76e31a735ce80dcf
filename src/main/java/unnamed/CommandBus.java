/*
 * Routes commands and events to handler methods found by scanning registered modules, and keeps
 * lookup tables of module instances, module descriptors and parameter overrides. Modules enter
 * through register or registerModuleInternal, where a MethodScanner turns their methods into
 * MethodBinding entries in handlerTable. Later, process and addInvocations pick the applicable
 * bindings for an event through collectHandlersFor and run them with invokeSingleHandler. Handlers
 * run only while the service is running and after markInitialized, which collectDeferredHandlers
 * calls before building the startup batch. Service-handler events can be queued on
 * eventDispatcher, which the last step of that batch marks ready, and release runs shutdown
 * handlers before resetting the table and the dispatcher.
 */
package unnamed;

import com.quanorix.framework.proguard.KeepForTests;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Dispatches commands and events to the annotated handler methods of the
 * registered modules.
 */
@Deprecated
public class CommandBus extends BaseService implements ApkScanTask, KeepAwakeTarget {

    /**
     * Registered handler annotation parsers
     */
    public HandlerRegistry eventQueue = new HandlerRegistry();

    /**
     * Table of handlers registered
     */
    public HandlerTable handlerTable = new HandlerTable();

    /**
     * Registered module instances by their step class
     */
    public Map<Class<? extends LegacyWizardStep>, LegacyWizardStep> moduleInstances =
        new ConcurrentHashMap<Class<? extends LegacyWizardStep>, LegacyWizardStep>();

    {
        // The bus is itself the module that ApkScanTask lookups find.
        moduleInstances.put(ApkScanTask.class, this);
    }

    /**
     * Parameter value overrides
     */
    public Map<ServiceHandler, Object> valueOverrides = new HashMap<ServiceHandler, Object>();

    // Stats

    /**
     * Stats: # of commands handled
     */
    public long invokedCommandCount = 0;

    /**
     * Stats: # of command handlers invoked
     */
    public long invokedHandlerCount = 0;

    /**
     * Map of available module descriptors
     */
    public Map<Class<?>, ModuleDescriptor> moduleDescriptors = new HashMap<Class<?>, ModuleDescriptor>();

    /**
     * Event dispatcher
     */
    public ActionQueue eventDispatcher = new ActionQueue(this);

    /**
     * Named command handlers
     */
    public Map<String, CallbackHandler> namedKeys =
        new ConcurrentHashMap<String, CallbackHandler>();

    /**
     * Defines if module has been initialized.
     */
    public boolean initialized = false;

    /**
     * Processes an event. Event handlers are invoked by this method.
     *
     * @param event Event to process
     */
    @Override
    public TimeoutEvent process(TimeoutEvent event) {
        // When the service is not running, the event comes back unchanged and no handler result is
        // set on it.
        if (!isRunning()) {
            Logger2.logDebug(CommandBus.class, "${166}");
            return event;
        }

        // The thread check only logs, so a call from a background thread still goes on to
        // dispatch.
        checkCommandPreconditions(event);

        // Until markInitialized has run (collectDeferredHandlers does this), events are logged and
        // dropped here.
        if (!initialized) {
            Logger2.logDebug(CommandBus.class, "${165}");
            return event;
        }

        List<MethodBinding> invocations = collectHandlersFor(event);

        // collectHandlersFor returns null when the table has no bindings for the command, and an
        // empty list when every binding was filtered out; neither case counts as a handled
        // command.
        if (null != invocations && invocations.size() > 0) {
            invokedCommandCount++;
            CallbackHandler handler = event.getCommand();

            // The trace label is prefixed E: for ServiceHandler commands and C: for others, so a
            // plain command with key "save" traces as C:save.
            String traceName = ((handler instanceof ServiceHandler) ? "E:" : "C:")
                + handler.getKey();
            Tracer.begin(Tracer.Category.COMMAND, traceName);

            // Bindings run in list order on the calling thread; a failing handler is logged inside
            // invokeSingleHandler and does not stop the ones after it.
            for (MethodBinding binding : invocations) {
                invokeSingleHandler(event, binding);
            }

            Tracer.end(Tracer.Category.COMMAND, traceName);
        }

        return event;
    }

    /**
     * Builds the startup batch without running it: STARTUP handlers, then FIRST_START and
     * FIRST_START_FINISHED handlers on a first run, and finally a step that marks eventDispatcher
     * ready. If the caller runs the list in order, the dispatcher turns ready only after every
     * startup handler has run.
     */
    public List<Callback2> collectDeferredHandlers(boolean isFirstRun) {
        // Named keys gathered by earlier module scans are discarded; registerModuleInternal
        // refills this map for modules registered afterwards.
        namedKeys.clear();

        // Must come before the addInvocations calls, which add nothing while initialized is false.
        markInitialized();

        List<Callback2> invocations = new ArrayList<>();
        addInvocations(invocations, new TimeoutEvent(CoreEvents.STARTUP));

        if (isFirstRun) {
            addInvocations(invocations, new TimeoutEvent(CoreEvents.FIRST_START));
            addInvocations(invocations, new TimeoutEvent(CoreEvents.FIRST_START_FINISHED));
        }

        // Added last so the dispatcher is marked ready after all handler steps above it.
        invocations.add(this::flushDispatcher);
        return invocations;
    }

    private void flushDispatcher() {
        eventDispatcher.setReady();
    }

    /**
     * Applies the same gating as process, but appends one deferred call per applicable binding
     * instead of invoking it. The handled-command count rises when the batch is built, not when
     * its calls run.
     */
    public final void addInvocations(List<Callback2> invocations, final TimeoutEvent event) {
        if (!isRunning()) {
            return;
        }

        checkCommandPreconditions(event);

        if (!initialized) {
            Logger2.logDebug(CommandBus.class, "${167}");
            return;
        }

        List<MethodBinding> batchInvocations = collectHandlersFor(event);
        if (null == batchInvocations || batchInvocations.size() <= 0) {
            return;
        }

        invokedCommandCount++;

        for (final MethodBinding binding : batchInvocations) {
            invocations.add(() -> invokeSingleHandler(event, binding));
        }
    }

    /**
     * With no target module on the event every binding is a candidate; otherwise only bindings
     * whose validator equals that module. A candidate is kept when isHandlerApplicable passes; a
     * rejected one sets skipped, which tells logMismatch that an empty result came from filtering.
     * Returns null, not an empty list, when the table holds no bindings for the command.
     */
    public final List<MethodBinding> collectHandlersFor(TimeoutEvent event) {
        boolean skipped = false;
        LegacyParamTask handler = event.getCommand();
        ModuleType module = event.getTargetModule();

        // Locate the individual handlers for their validation
        List<MethodBinding> invocations = null;
        List<MethodBinding> handlers = handlerTable.getBindings(event.getCommand());

        if (null != handlers) {
            invocations = new ArrayList<>(handlers.size());
            for (MethodBinding binding : handlers) {
                if (null == module || module.equals(binding.getValidator())) {
                    if (isHandlerApplicable(binding)) {
                        invocations.add(binding);
                    } else {
                        skipped = true;
                    }
                }
            }
        }

        logMismatch(handler, module, invocations, skipped);

        return invocations;
    }

    /**
     * Logs only for non-optional commands: when no binding matched and none was skipped, or when
     * more than one binding matched. Optional commands log nothing.
     */
    public final void logMismatch(LegacyParamTask handler, ModuleType module, List<MethodBinding> invocations, boolean skipped) {
        final Class<CommandBus> logTag = CommandBus.class;

        if (handler.isOptional()) {
            if (skipped || null == invocations) {
                return;
            }

            invocations.size();
        } else if ((null == invocations || invocations.size() == 0) && !skipped) {
            if (handler instanceof ModuleCommand) {
                Logger2.logDebug(logTag, "${173}", handler, (null == module) ? "${174}" : module.getValue());
            } else {
                Logger2.logDebug(logTag, "${175}", handler);
            }
        } else if (invocations.size() > 1) {
            Logger2.logDebug(logTag, "${176}", handler, "${177}", invocations);
        }
    }

    /**
     * Only a diagnostic; nothing blocks or re-posts a call made off the main thread.
     */
    public void checkCommandPreconditions(TimeoutEvent event) {
        if (!ThreadUtils.isMainThread()) {
            Logger2.logDebug(CommandBus.class, "${168}", event.getCommand());
        }
    }

    /**
     * Returns a dump of the handler table state and statistics
     */
    public String dumpState() {
        StringBuilder ret = new StringBuilder();

        ret.append("Current handler descriptors:" + handlerTable.getDescriptors());
        ret.append("\n");
        ret.append("Current handlers:" + handlerTable.getHandlers());
        ret.append("\n");
        ret.append("Current event handlers:" + handlerTable.getEventHandlers());
        ret.append("\n");
        ret.append("Invoked commands:" + invokedCommandCount);
        ret.append("\n");
        ret.append("Invoked command handlers:" + invokedHandlerCount);
        ret.append("\n");

        ret.append("--------[Registered event handlers]--------\n");
        // Counts registered targets per concrete class, so two instances of one module class print
        // as "  Name(2)"; classes are listed in HashMap iteration order, which is unspecified.
        Map<Class<?>, Integer> counter = new HashMap<>();

        for (LegacyMarker target : handlerTable.getTargets()) {
            if (!counter.containsKey(target.getClass())) {
                counter.put(target.getClass(), 0);
            }

            counter.put(target.getClass(), counter.get(target.getClass()) + 1);
        }

        for (Class<?> key : counter.keySet()) {
            ret.append("  " + key.getSimpleName() + "(" + counter.get(key) + ")\n");
        }

        return ret.toString();
    }

    /**
     * Adds the provided bindings to the handler table
     *
     * @param handlers Bindings to add
     */
    public final void unregisterHandlers(List<MethodBinding> handlers) {
        // Adds each accepted binding to handlerTable. Bindings with a service handler are always
        // accepted; others only when BindingLists.canRegister allows them next to the bindings
        // already held for the same handler.
        for (MethodBinding binding : handlers) {
            boolean unregister = true;
            if (!binding.hasServiceHandler()) {
                List<MethodBinding> eventHandlers = handlerTable.getBindings(binding.getHandler());
                unregister = BindingLists.canRegister(eventHandlers, binding);
            }

            if (unregister) {
                handlerTable.add(binding);
            }
        }
    }

    /**
     * Invokes a single handler
     *
     * @param event   Command event that was issued
     * @param binding Binding descriptor to invoke
     */
    public void invokeSingleHandler(TimeoutEvent event, MethodBinding binding) {
        CallbackHandler handler = event.getCommand();

        // Any exception is logged and swallowed, leaving the event's result as it was, so the
        // other handlers of the same dispatch still run.
        try {
            // Raised before the call, so failed invocations are counted as well.
            invokedHandlerCount++;
            TraceSection handlerTracing = new TraceSection(handler.getKey() + " for " + binding.getTarget().getClass().getSimpleName());
            Object result;

            // Four call shapes: when the command type is SharedInstanceHolder or the binding is
            // cacheable the command argument is left out, and a retained binding gets the event
            // itself as first argument. For example, a retained, non-cacheable binding receives
            // (event, argument).
            if (handler.getType().equals(SharedInstanceHolder.class) || binding.isCacheable()) {
                if (binding.isRetained()) {
                    result = binding.getMethod().invoke(binding.getTarget(), event);
                } else {
                    result = binding.getMethod().invoke(binding.getTarget());
                }
            } else {
                if (binding.isRetained()) {
                    result = binding.getMethod().invoke(binding.getTarget(), event, event.getArgument());
                } else {
                    result = binding.getMethod().invoke(binding.getTarget(), event.getArgument());
                }
            }

            // Each successful handler overwrites the result, so with several bindings the event
            // keeps the last return value, which is null for a void method.
            event.setResult(result);
            handlerTracing.finish();
        } catch (InvocationTargetException e) {
            Throwable eventException = null;
            // Unwraps the handler's own exception so the log shows the real cause instead of the
            // reflection wrapper.
            if (null != e.getTargetException()) {
                eventException = e.getTargetException();
            } else {
                eventException = e;
            }

            Logger2.logDebug(CommandBus.class, "${169}", handler, binding, eventException);
        } catch (Exception e) {
            Logger2.logDebug(CommandBus.class, "${170}", handler, binding, e);
        }
    }

    /**
     * Checks conditions given for this method whether they are met.
     */
    public final boolean allConditionsMet(MethodBinding binding) {
        // A binding that declares no parameters passes; otherwise every parameter must pass
        // checkCondition, stopping at the first failure.
        List<ArgumentSpec> parameters = binding.getParameters();
        if (null != parameters) {
            for (ArgumentSpec param : parameters) {
                if (!checkCondition(binding, param)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Checks one condition.
     */
    public final boolean checkCondition(MethodBinding binding,
                                        ArgumentSpec param) {
        // A parameter passes only when a descriptor is registered for its type, that descriptor is
        // enabled, and it supports at least one of the parameter's names; names {"a","b"} pass if
        // the descriptor supports "b". A missing or disabled descriptor is logged and fails.
        ModuleDescriptor desc =
            moduleDescriptors.get(param.getParamType());
        if (null == desc) {
            Logger2.logDebug(CommandBus.class,
                "${185}", binding.getTarget().getClass(),
                "${186}", binding.getMethod().getName(),
                "${187}", param.getParamType());
        } else if (desc.isEnabled()) {
            // Any of the parameter names has to be supported by the descriptor
            String[] names = param.getParamNames();
            for (String name : names) {
                if (desc.supports(name)) {
                    return true;
                }
            }

            return false;
        } else {
            Logger2.logDebug(CommandBus.class,
                "${188}", binding.getTarget().getClass(),
                "${190}", binding.getMethod().getName(),
                "${191}", param.getParamType());
        }

        return false;
    }

    /**
     * Adds the specified annotation parser to the handler registry.
     */
    public void addFilter(AnnotationParser projectFilter) {
        // Parsers added here are used by later MethodScanner runs; modules already registered are
        // not rescanned by this call.
        eventQueue.addHandler(projectFilter);
    }

    public void registerModuleFeature(ModuleDescriptor desc) {
        // The first descriptor for a type wins; a later one for the same type is logged and
        // ignored, so checkCondition keeps using the original.
        Class<?> type = desc.getType();
        if (moduleDescriptors.containsKey(type)) {
            Logger2.logDebug(CommandBus.class, "${178}");
        } else {
            moduleDescriptors.put(type, desc);
        }
    }

    /**
     * Looks up the instance of the specified module
     */
    public <T extends ObjectResolver> T getModule(Class<T> clazz) {
        // Unchecked cast of whatever is stored under clazz; returns null when nothing is stored
        // for it.
        return (T) moduleInstances.get(clazz);
    }

    /**
     * Invokes the shutdown handlers and removes all event handlers.
     */
    @Override
    public void release() {
        // Shutdown handlers run only when the service is running and initialized, but the table
        // and dispatcher below are reset in every case.
        if (isRunning() && initialized) {
            // Shutdown handlers are called in reverse order
            final TimeoutEvent event = new TimeoutEvent(CoreEvents.SHUTDOWN);
            List<MethodBinding> invocations = new ArrayList<>(collectHandlersFor(event));

            if (invocations.size() > 0) {
                Collections.reverse(invocations);
                for (MethodBinding binding : invocations) {
                    invokeSingleHandler(event, binding);
                }
            }
        }

        super.release();
        // A fresh table drops every target and binding, so modules must register again to handle
        // events; initialized is not cleared here.
        handlerTable = new HandlerTable();
        eventDispatcher.reset();
    }

    @Override
    public void remove(final TimeoutEvent event) {
        // Only ServiceHandler events reach the dispatcher; anything else is logged and dropped.
        if (event.getCommand() instanceof ServiceHandler) {
            eventDispatcher.enqueue(event);
        } else {
            Logger2.logDebug(CommandBus.class, "${172}");
        }
    }

    @Override
    public void cancel(final TimeoutEvent event) {
        // Same filter as remove, but the event goes to the dispatcher through addItem instead of
        // enqueue.
        if (event.getCommand() instanceof ServiceHandler) {
            eventDispatcher.addItem(event);
        } else {
            Logger2.logDebug(CommandBus.class, "${171}");
        }
    }

    @Override
    public void unregister(final LegacyContract contract) {
        Tracer.Category tracer = Tracer.Category.CORE;
        final String traceName = "HANDLER_RELEASE";
        Tracer.begin(tracer, traceName);
        handlerTable.removeTarget(contract);
        Tracer.end(tracer, traceName);
    }

    @Override
    public void register(LegacyContract module) {
        Tracer.Category tracer = Tracer.Category.CORE;
        final String traceName = "GUI_EVENT_HANDLER_REGISTRATION";
        Tracer.begin(tracer, traceName);

        // Methods are scanned only when addTarget returns true.
        boolean added = handlerTable.addTarget(module);
        if (added) {
            // Unlike registerModuleInternal, this scan runs in strict mode with no module type and
            // no named-key map.
            MethodScanner handlers = new MethodScanner(
                eventQueue, module, null, null
            );
            handlers.setStrictMode(true);
            unregisterHandlers(handlers.scanMethods());
        }

        Tracer.end(tracer, traceName);
    }

    /**
     * Registers the specified module.
     *
     * @param module Module to register
     */
    @Deprecated
    public ModuleComponent registerModule(ModuleComponent module) {
        registerModuleInternal(module);
        return module;
    }

    /**
     * Registers the specified legacy module
     *
     * @param module Module to register
     */
    @Deprecated
    public void registerLegacyModule(LegacyComponent module) {
        registerModuleInternal(module);
    }

    public void registerModuleInternal(LegacyMarker2 module) {
        final Class<CommandBus> logTag = CommandBus.class;

        // A wizard step is stored under its step class; an instance already stored there is logged
        // and then replaced.
        if (module instanceof LegacyWizardStep) {
            LegacyWizardStep wizardStep = (LegacyWizardStep) module;
            Class<? extends LegacyWizardStep> type = wizardStep.getStepClass();
            LegacyWizardStep existingStep = moduleInstances.get(type);
            if (null != existingStep) {
                Logger2.logDebug(
                    logTag,
                    "${183}", type.getName(),
                    "${184}", existingStep.getClass().getName()
                );
            }

            moduleInstances.put(type, wizardStep);
        }

        if (module instanceof LegacyMarker) {
            LegacyMarker marker = (LegacyMarker) module;

            // Methods are scanned only when addTarget returns true; ModuleComponent targets pass
            // their module type to the scanner along with the shared namedKeys map.
            boolean added = handlerTable.addTarget(marker);

            if (added) {
                Tracer.Category tracer = Tracer.Category.CORE;
                final String traceName = "MODULE_REGISTRATION";
                Tracer.begin(tracer, traceName);

                ModuleType moduleType = null;
                if (marker instanceof ModuleComponent) {
                    ModuleComponent moduleRequest = (ModuleComponent) marker;
                    moduleType = moduleRequest.getModuleType();
                }

                MethodScanner handlers = new MethodScanner(
                    eventQueue, marker, moduleType, namedKeys
                );
                unregisterHandlers(handlers.scanMethods());

                Tracer.end(tracer, traceName);
            }
        }

        Tracer.end(Tracer.Category.CORE, "MODULE_REGISTRATION");
    }

    public void markInitialized() {
        initialized = true;
    }

    /**
     * Returns the overridden parameter value or the parameter's default value when not specified
     */
    @Override
    public <T> T getValue(LegacyParameter<T> parameter) {
        // Uses containsKey rather than a null check, so an override explicitly set to null returns
        // null instead of the default value.
        if (valueOverrides.containsKey(parameter)) {
            return (T) valueOverrides.get(parameter);
        }

        return parameter.getDefaultValue();
    }

    /**
     * Sets the value of the supplied parameter
     */
    @Override
    public <T> void setValue(LegacyParameter<T> parameter,
                             T value) {
        valueOverrides.put(parameter, value);
    }

    /**
     * Enables or disables the handler of the specified command in the module
     */
    @Override
    @Deprecated
    public void queue(LegacyMarker module, LegacyParamTask command, boolean enabled) {
        // The flag is read by isHandlerApplicable, so the change applies from the next dispatch; a
        // missing binding is only logged.
        MethodBinding handler = handlerTable.findBinding(module, command);
        if (handler == null) {
            Logger2.logDebug(CommandBus.class, "${179}", command, module);
        } else {
            handler.setEnabled(enabled);
        }
    }

    /**
     * Binds the module's handler of the specified command to each of the override commands
     */
    @Override
    @Deprecated
    public void dispatch(LegacyMarker module, CallbackHandler command,
                         LegacyParamTask... overrides) {
        // Uses the first binding of command whose target is this exact module instance (compared
        // by identity) and adds one copy of it per override command.
        List<MethodBinding> current = handlerTable.getBindings(command);
        if (current == null) {
            Logger2.logDebug(CommandBus.class, "${181}", command);
            return;
        }

        MethodBinding first = null;
        for (MethodBinding b : current) {
            if (b.getTarget() == module) {
                first = b;
                break;
            }
        }

        if (first == null) {
            Logger2.logDebug(CommandBus.class, "${180}", module, command);
            return;
        }

        boolean mismatch = false;
        for (LegacyParamTask handler : overrides) {
            // Check whether any override differs from the command
            if (handler.getType() != command.getType() || handler.getScope() != command.getScope()) {
                mismatch = true;
                break;
            }
        }

        for (final LegacyParamTask handler : overrides) {
            MethodBinding md2 = new MethodBinding.Builder()
                    .withValidatorAndTarget(first.getValidator(), module)
                    .withHandler(handler)
                    .withMethod(first.getMethod())
                    .withParameters(first.getParameters())
                    .withEnabled(true)
                    .withRetained(first.isRetained())
                    .withCacheable(mismatch)
                    .build();
            // Copies go straight into the table, without the BindingLists.canRegister check that
            // unregisterHandlers applies.
            handlerTable.add(md2);
        }
    }

    /**
     * Removes the current handlers for the specific module instance
     */
    @KeepForTests
    public void unregisterLegacy(LegacyComponent module) {
        unregisterModule(module);
    }

    @KeepForTests
    public void unregisterModule(LegacyMarker2 module) {
        Tracer.Category tracer = Tracer.Category.CORE;
        final String traceName = "HANDLER_RELEASE";
        Tracer.begin(tracer, traceName);

        // Handlers are dropped for this instance; the wizard-step entry is removed only if this
        // same instance is still stored, so one registered later under the same step class stays.
        if (module instanceof LegacyMarker) {
            LegacyMarker moduleTask = (LegacyMarker) module;
            handlerTable.removeTarget(moduleTask);
        }

        if (module instanceof LegacyWizardStep) {
            LegacyWizardStep wizardStep = (LegacyWizardStep) module;
            Class<? extends LegacyWizardStep> type = wizardStep.getStepClass();
            if (moduleInstances.get(type) == module) {
                moduleInstances.remove(type);
            }
        }

        Tracer.end(tracer, traceName);
    }

    @KeepForTests
    public boolean hasModule(Class<? extends ModuleComponent> clazz) {
        // Delegates to removeModuleInstances, so the call removes every target and stored instance
        // of clazz and returns whether anything was removed.
        return removeModuleInstances(clazz);
    }

    /**
     * Removes the handlers and module instances of the specified class
     */
    public final boolean removeModuleInstances(Class<? extends LegacyMarker2> clazz) {
        boolean removed = false;
        Tracer.Category tracer = Tracer.Category.CORE;
        final String traceName = "HANDLER_RELEASE";
        Tracer.begin(tracer, traceName);

        // Works by type, not by instance: every table target of the type and every stored instance
        // of clazz, subclasses included, is removed. Removing through the iterator is supported
        // because the map is a ConcurrentHashMap.
        if (LegacyMarker.class.isAssignableFrom(clazz)) {
            removed = handlerTable.removeTargetsOfType((Class<? extends LegacyMarker>) clazz);
        }

        if (LegacyWizardStep.class.isAssignableFrom(clazz)) {
            Iterator<Map.Entry<Class<? extends LegacyWizardStep>, LegacyWizardStep>> entries = moduleInstances.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<Class<? extends LegacyWizardStep>, LegacyWizardStep> entry = entries.next();
                if (clazz.isInstance(entry.getValue())) {
                    entries.remove();
                    removed = true;
                }
            }
        }

        Tracer.end(tracer, traceName);
        return removed;
    }

    /**
     * Checks whether the binding is enabled and all its conditions are met
     */
    public final boolean isHandlerApplicable(MethodBinding binding) {
        // A disabled binding fails before any parameter condition is checked.
        return binding.isEnabled() && allConditionsMet(binding);
    }
}
