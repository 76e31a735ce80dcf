package com.quanorix.framework.modules;

/**
 * Marks a legacy module of the application core.
 */
@Deprecated
public interface ICoreModule extends IModule {
}
