/*
 * Runs a ModuleDownloader for one ScanModule as a background condition. The two-argument
 * constructor makes a normal step, and create makes a forced step whose condition passes whatever
 * the load gives.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.ScanModule;

public class ModuleLoadStep implements BackgroundCondition {
    public final ScanModule module;
    public final ModuleDownloader loader;
    public final boolean forced;

    public ModuleLoadStep(ScanModule module, ModuleDownloader loader) {
        this(module, loader, false);
    }

    public static ModuleLoadStep create(ScanModule module, ModuleDownloader loader) {
        return new ModuleLoadStep(module, loader, true);
    }

    public ModuleLoadStep(ScanModule module, ModuleDownloader loader, boolean forced) {
        this.module = module;
        this.loader = loader;
        this.forced = forced;
    }

    /**
     * A forced step counts as met even when loading returns false or throws. Any Throwable is
     * logged and treated as a failure.
     */
    @Override
    public boolean isConditionMet() {
        // Starts as false, so a throw leaves the step unmet unless it is forced.
        boolean success = false;
        try {
            success = this.loader.ensureModule(module);
        } catch (Throwable e) {
            ActivityLogger.getInstance().withThrowable(e).error("${1380}");
        }
        return forced || success;
    }

    @Override
    public String toString() {
        // Shows only the module, not whether the step is forced.
        return "LoadModuleStep{" + this.module + "}";
    }
}
