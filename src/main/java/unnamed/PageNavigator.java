package unnamed;

import javax.inject.Provider;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.commongui.gui.common.controllers.GuiModuleNavigationPath;
import com.quanorix.commongui.gui.common.controllers.NavigationStack;
import com.quanorix.commongui.gui.common.fragments.BaseGuiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens pages from anywhere in the app. Full pages go to the main activity as a navigation path
 * ("DETAIL_PAGE_LOADER"), dialog pages to the page activity ("KEY_PAGE_CLASS", "KEY_PAGE_ARGS"),
 * and a whole back stack as "KEY_PAGES_STACK". The activities and the host fragment provider are
 * set once at startup.
 */
public class PageNavigator {
    public static Class<? extends Activity> mainActivityClass;
    public static Class<? extends Activity> pageActivityClass;
    public static Provider<? extends BaseGuiFragment> fragmentProvider;

    public static void setMainActivityClass(Class<? extends Activity> activityClass) {
        mainActivityClass = activityClass;
    }

    public static Class<? extends Activity> getMainActivityClass() {
        return mainActivityClass;
    }

    public static void setPageActivityClass(Class<? extends Activity> activityClass) {
        pageActivityClass = activityClass;
    }

    public static void setFragmentProvider(Provider<? extends BaseGuiFragment> provider) {
        fragmentProvider = provider;
    }

    public static boolean hasFragmentProvider() {
        return fragmentProvider != null;
    }

    /**
     * A new host fragment from the provider set at startup; pages that are not fragment hosts
     * themselves are opened inside it.
     */
    public static BaseGuiFragment createHostFragment() {
        return fragmentProvider.get();
    }

    /**
     * Fragment hosts are created directly with their arguments; every other page is opened in a
     * new host fragment. The order of the stack is kept.
     */
    public static List<Fragment> createFragments(NavigationStack stack) {
        List<Fragment> fragments = new ArrayList<>();
        for (NavigationStack.StackEntry entry : stack.getEntries()) {
            Class<?> pageClass = entry.getPageClass();
            if (FragmentHost.class.isAssignableFrom(pageClass)) {
                Fragment page = (Fragment) ReflectionUtils.instantiate(FragmentHost.class, pageClass);
                page.setArguments(entry.getArguments());
                fragments.add(page);
            } else {
                BaseGuiFragment host = createHostFragment();
                host.openPage(pageClass, entry.getArguments());
                fragments.add(host);
            }
        }
        return fragments;
    }

    public static void openPage(Class<?> pageClass) {
        openPageWithArgs(pageClass, null);
    }

    /**
     * Opens the page in the main activity, closing the activities above it.
     */
    public static void openPageWithArgs(Class<?> pageClass, @Nullable Bundle args) {
        Intent intent = createPathIntent(pageClass, args);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        IntentLauncher.startActivitySafely(intent);
    }

    /**
     * Opens the page in the main activity and leaves the activities above it in place; with
     * skipWizards the main activity shows the page without its startup wizards first.
     */
    public static void openPageRetainStack(Class<?> pageClass, @Nullable Bundle args, boolean skipWizards) {
        Intent intent = createPathIntent(pageClass, args);
        if (skipWizards) {
            intent.putExtra("IGNORE_WIZARDS", true);
        }
        IntentLauncher.startActivitySafely(intent);
    }

    public static void startPage(Class<?> pageClass) {
        startPageWithArgs(pageClass, null);
    }

    /**
     * Shows a dialog page through the page activity.
     */
    public static void startPageWithArgs(Class<?> pageClass, @Nullable Bundle args) {
        Intent intent = new Intent(ServiceLocator.getAppContext(), pageActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_PAGE_CLASS", pageClass);
        intent.putExtra("KEY_PAGE_ARGS", args);
        IntentLauncher.startActivitySafely(intent);
    }

    /**
     * Replaces the main activity's pages with the given stack, the last entry on top.
     */
    public static void restorePageStack(ArrayList<PageDescriptor> pages) {
        Intent intent = new Intent(ServiceLocator.getAppContext(), mainActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putParcelableArrayListExtra("KEY_PAGES_STACK", pages);
        IntentLauncher.startActivitySafely(intent);
    }

    /**
     * Returns to the main activity and closes every activity above it.
     */
    public static void popToMainPage() {
        Intent intent = new Intent(ServiceLocator.getAppContext(), mainActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        IntentLauncher.startActivitySafely(intent);
    }

    public static void restartActivity(Activity activity) {
        activity.recreate();
    }

    /**
     * Starts the main activity anew in a new task, so the whole UI is built again with the current
     * locale; a page class given reopens that page.
     */
    public static void changeLanguage(@Nullable Class<?> pageClass) {
        Intent intent = pageClass != null ? createPathIntent(pageClass, null)
                : new Intent(ServiceLocator.getAppContext(), mainActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        IntentLauncher.startActivitySafely(intent);
    }

    public static Intent createPathIntent(Class<?> pageClass, @Nullable Bundle args) {
        Intent intent = new Intent(ServiceLocator.getAppContext(), mainActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("DETAIL_PAGE_LOADER", GuiModuleNavigationPath.create(
                new NavigationStack(new NavigationStack.StackEntry(pageClass, args))));
        return intent;
    }
}
