package com.quanorix.framework.modules;

/**
 * Marks a legacy module of the user interface.
 */
@Deprecated
public interface IGuiModule extends IModule {
}
