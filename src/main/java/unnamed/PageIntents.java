/*
 * Rebuilds navigation pages from Intent extras. One path is a single page class plus its
 * arguments. Another is a stored list of page descriptors. The third is an optional selector
 * class. Classes are loaded by reflection. Failures are logged, and the failing page is skipped or
 * returned as null, so callers must handle missing pages. Page classes that are not fragments are
 * wrapped in a host fragment created by PageNavigator.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.commongui.gui.common.fragments.BaseGuiFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PageIntents {
    /**
     * Loads the descriptor's class by name. Returns a fragment in two cases. A Fragment subclass
     * is instantiated directly with the descriptor's arguments. A FragmentHostActivity subclass is
     * opened inside a new host fragment. Any other class, or a class that cannot be found, yields
     * null.
     */
    public static Fragment createFragment(PageDescriptor pageDescriptor) {
        try {
            Class<?> aClass = Class.forName(pageDescriptor.getClassName());
            if (Fragment.class.isAssignableFrom(aClass)) {
                Fragment page = (Fragment) ReflectionUtils2.newInstance2(aClass, null, null);
                page.setArguments(pageDescriptor.getArguments());
                return page;
            } else if (FragmentHostActivity.class.isAssignableFrom(aClass)) {
                BaseGuiFragment fragment = PageNavigator.createHostFragment();
                fragment.openPage(aClass, pageDescriptor.getArguments());
                return fragment;
            }
        } catch (ClassNotFoundException e) {
            Logger2.logError(PageIntents.class, "${33}", e);
        }
        return null;
    }

    @Nullable
    public static Fragment fragmentFromIntent(Intent intent) {
        Fragment instance;
        Class cls = (Class) intent.getSerializableExtra("KEY_PAGE_CLASS");
        Bundle bundleExtra = intent.getBundleExtra("KEY_PAGE_ARGS");
        if (cls != null) {
            if (Fragment.class.isAssignableFrom(cls)) {
                try {
                    // Needs an accessible no-argument constructor. Any failure here is logged and
                    // turns into a null result rather than an exception.
                    instance = (Fragment) cls.newInstance();
                } catch (Exception e) {
                    String message = e.toString();
                    Logger2.logError(PageIntents.class, "${31}" + message, e);
                    instance = null;
                }
            } else {
                // Unlike createFragment, any non-fragment class is accepted here. The host
                // fragment gets the class name under KEY_PAGE_CLASS in its arguments, added to the
                // caller's bundle or to a new one.
                instance = PageNavigator.createHostFragment();
                if (bundleExtra == null) {
                    bundleExtra = new Bundle();
                }
                bundleExtra.putString("KEY_PAGE_CLASS", cls.getName());
            }
            if (instance != null) {
                instance.setArguments(bundleExtra);
            }
            return instance;
        }
        return null;
    }


    /**
     * Turns each stored PageDescriptor into a fragment, in list order, dropping entries that
     * resolve to null. For example, three descriptors with one unknown class give two fragments. A
     * missing extra gives an empty list, never null.
     */
    public static List<Fragment> fragmentsFromStack(Intent intent) {
        ArrayList<Parcelable> parcelableArrayListExtra = intent.getParcelableArrayListExtra("KEY_PAGES_STACK");
        ArrayList arrayList = new ArrayList();
        if (parcelableArrayListExtra != null) {
            Iterator<Parcelable> it = parcelableArrayListExtra.iterator();
            while (it.hasNext()) {
                Fragment createFragment = createFragment((PageDescriptor) it.next());
                if (createFragment != null) {
                    arrayList.add(createFragment);
                }
            }
        }
        return arrayList;
    }

    /**
     * Never returns null. It falls back to the no-op ignoreSelection when the extra is absent, the
     * class is not a StateListener, or instantiation throws.
     */
    public static StateListener pageSelectorFromIntent(Intent intent) {
        StateListener fragmentSelector = PageIntents::ignoreSelection;
        Class cls = (Class) intent.getSerializableExtra("KEY_PAGE_SELECTOR_CLASS");
        // Classes that do not implement StateListener are ignored silently.
        if (cls != null && StateListener.class.isAssignableFrom(cls)) {
            try {
                return (StateListener) cls.newInstance();
            } catch (Exception e) {
                String message = e.toString();
                Logger2.logError(PageIntents.class, "${32}" + message, e);
                return fragmentSelector;
            }
        }
        return fragmentSelector;
    }

    public static void ignoreSelection(FragmentNavigationView fragmentNavigationView) {
    }
}
