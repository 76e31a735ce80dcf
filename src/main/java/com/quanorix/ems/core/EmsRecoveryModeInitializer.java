/*
 * Builds a minimal runtime. It registers a command bus, event dispatcher, external module and
 * keep-alive scheduler with Scheduler, places file, account, delayed-task and uninstall helpers
 * into AppRuntime, and initialises native crash handling in the app's files directory. It then
 * registers four modules, one view model and a log-rotation scheduler on the command bus, binds
 * the event bus to it, starts it, and always returns SUCCESS. Whether the initializer is ready is
 * decided by FeatureFlags for this instance.
 */
package com.quanorix.ems.core;

import com.quanorix.commoncore.core.module.modules.SupportModule;
import com.quanorix.ems2.core.broadcast.AdminReceiver;
import com.quanorix.ems2.nativeapi.crashreporting.NativeCrashHandler;
import com.quanorix.framework.proguard.KeepName;
import com.quanorix.framework.proguard.NotShrinkable;

import unnamed.AccountHelper;
import unnamed.AppEventBus;
import unnamed.AppRuntime;
import unnamed.BackgroundScheduler;
import unnamed.BooleanSettingController;
import unnamed.CommandBus;
import unnamed.DelayedTaskController;
import unnamed.EventDispatcher;
import unnamed.ExternalModule;
import unnamed.FeatureFlags;
import unnamed.FileHelper;
import unnamed.KeepAliveScheduler;
import unnamed.LockoutViewModel;
import unnamed.LogRotateScheduler;
import unnamed.Outcome;
import unnamed.Scheduler;
import unnamed.ScreenStateAwareModule;
import unnamed.ServiceLocator;
import unnamed.UninstallController;
import unnamed.UninstallHandler;

@KeepName
@NotShrinkable
public class EmsRecoveryModeInitializer implements Outcome {
    @Override
    public Outcome.Result result() {
        CommandBus commandBus = new CommandBus();
        // The same CommandBus instance registered here is configured and started below, so
        // anything that looks it up through Scheduler gets the started bus.
        Scheduler.register(CommandBus.class, commandBus);
        Scheduler.register(EventDispatcher.class, new EventDispatcher());
        Scheduler.register(ExternalModule.class, new ExternalModule());
        Scheduler.register(BackgroundScheduler.class, new KeepAliveScheduler());

        final AppRuntime appRuntime = AppRuntime.getInstance();

        /**
         * Setup app runtime
         */

        appRuntime.put(FileHelper.class, new FileHelper());
        appRuntime.put(AccountHelper.class, new AccountHelper());
        appRuntime.put(DelayedTaskController.class, new DelayedTaskController());
        UninstallHandler uninstallHandler = new UninstallHandler(AdminReceiver.class);
        appRuntime.put(UninstallHandler.class, uninstallHandler);

        // Native crash handling is initialised before the command bus starts, so it is already
        // active when the modules begin running.
        NativeCrashHandler.initialize(ServiceLocator.getAppContext().getFilesDir());

        /**
         * Configure Command Bus
         */
        commandBus.registerModule(new BooleanSettingController());
        commandBus.registerModule(new ScreenStateAwareModule());
        commandBus.registerModule(new SupportModule());
        commandBus.registerModule(new UninstallController());
        commandBus.registerViewModel(new LockoutViewModel());
        commandBus.registerScheduler(new LogRotateScheduler());

        /**
         * Configure Event Bus
         */
        AppEventBus.init(commandBus);
        // Started only after every module, view model and scheduler is registered and the event
        // bus is bound to it.
        commandBus.start();

        return Outcome.SUCCESS;
    }

    @Override
    public boolean isReady() {
        // Readiness is not computed here; FeatureFlags decides it, given this instance.
        return FeatureFlags.isEnabled(this);
    }
}
