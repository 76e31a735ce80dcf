package com.quanorix.framework.modules;

/**
 * Marks a legacy module class that ModuleRegistrar instantiates and registers with the command bus.
 */
@Deprecated
public interface IModule {
}
