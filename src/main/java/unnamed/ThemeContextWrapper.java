/*
 * Wraps a Context so its resources go through appcompat's tint-aware Resources, reusing one
 * wrapper per base context. wrap decides whether wrapping is needed, then looks up or creates the
 * wrapper in a static list of weak references guarded by cacheLock. On the vector-enabled path the
 * wrapper owns a copy of the base theme, which setTheme changes in place. Otherwise theme calls go
 * to the base ContextWrapper.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.TintResources;
import androidx.appcompat.widget.VectorEnabledTintResources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ThemeContextWrapper extends ContextWrapper {

    public final Resources wrappedResources;

    public final Resources.Theme wrappedTheme;

    public static final Object cacheLock = new Object();

    /**
     * Weak references let wrappers whose contexts are gone be collected; cleared entries are
     * dropped on the next wrap call.
     */
    public static ArrayList<WeakReference<ThemeContextWrapper>> wrappers;

    public ThemeContextWrapper(@NonNull Context base) {
        super(base);
        if (VectorEnabledTintResources.shouldBeUsed()) {
            this.wrappedResources = new VectorEnabledTintResources(this, base.getResources());
            this.wrappedTheme = this.wrappedResources.newTheme();
            // Copies the base theme into one created from the wrapped resources, so styled
            // attributes resolve through them.
            this.wrappedTheme.setTo(base.getTheme());
        } else {
            this.wrappedResources = new TintResources(this, base.getResources());
            this.wrappedTheme = null;
        }
    }

    /**
     * False when the context is already wrapped or already uses tint resources, which avoids
     * wrapping twice. On API 21 and later it also needs VectorEnabledTintResources.shouldBeUsed().
     */
    public static boolean shouldWrap(@NonNull Context context) {
        return !(context instanceof ThemeContextWrapper)
                && !(context.getResources() instanceof TintResources)
                && !(context.getResources() instanceof VectorEnabledTintResources)
                && (Build.VERSION.SDK_INT < 21 || VectorEnabledTintResources.shouldBeUsed());
    }

    public static Context wrap(@NonNull Context context) {
        if (!shouldWrap(context)) {
            return context;
        }
        synchronized (cacheLock) {
            if (wrappers == null) {
                wrappers = new ArrayList<>();
            } else {
                // Walks backwards so removing an entry does not shift the indexes still to be
                // visited.
                for (int i = wrappers.size() - 1; i >= 0; i--) {
                    final WeakReference<ThemeContextWrapper> ref = wrappers.get(i);
                    if (ref == null || ref.get() == null) {
                        wrappers.remove(i);
                    }
                }
                for (int i = wrappers.size() - 1; i >= 0; i--) {
                    final WeakReference<ThemeContextWrapper> ref = wrappers.get(i);
                    final ContextWrapper wrapper = ref != null ? ref.get() : null;
                    // Matches by identity with the base context, so equal but distinct contexts
                    // get separate wrappers.
                    if (wrapper != null && wrapper.getBaseContext() == context) {
                        return wrapper;
                    }
                }
            }
            ThemeContextWrapper wrapper = new ThemeContextWrapper(context);
            wrappers.add(new WeakReference<>(wrapper));
            return wrapper;
        }
    }

    @Override
    public AssetManager getAssets() {
        return wrappedResources.getAssets();
    }

    @Override
    public Resources getResources() {
        return wrappedResources;
    }

    @Override
    public Resources.Theme getTheme() {
        return wrappedTheme == null ? super.getTheme() : wrappedTheme;
    }

    @Override
    public void setTheme(int resid) {
        if (wrappedTheme == null) {
            super.setTheme(resid);
        } else {
            // With its own theme, the style is applied over the current one with force set to
            // true, replacing clashing attributes.
            wrappedTheme.applyStyle(resid, true);
        }
    }
}
