/*
 * A navigation page gated by a confirmation flag held in the resolved ScanRiskEvaluator. The page
 * stays applicable until that flag is set. A result of exactly Boolean.TRUE sets the flag before
 * the normal handling runs. When shown, the page navigates to "ROOT" with its data. All resolve
 * methods perform the same component lookup.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class RootNavigationFragment extends BaseNavigationFragment implements ComponentHolder2 {
    @Override
    public void handle(int i, @Nullable Object obj) {
        // Null, false and non-Boolean objects all fail this check, so only an explicit true marks
        // the evaluator confirmed.
        if (Boolean.TRUE.equals(obj)) {
            resolveEntry(ScanRiskEvaluator.class).setConfirmed(true);
        }
        super.handle(i, obj);
    }

    @Override
    public boolean isApplicable() {
        return !resolveEntry(ScanRiskEvaluator.class).isConfirmed();
    }

    @Override
    public void onPageShown() {
        // The page data must be a Bundle or null; any other type fails this cast at runtime.
        navigateWithArguments("ROOT", (Bundle) getData());
    }

    public ComponentHolder getInjector() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T resolveComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T resolveSubcomponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T resolveScope(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T resolveEntry(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }
}
