/*
 * Opens URIs in a Custom Tab. To find a package, it lists the browsable activities that can view
 * an http URI and takes the first one whose package also exposes a Custom Tabs connection service.
 * openCustomTab tints the tab with the theme's custom tabs color and pins the intent to that
 * package before launching it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Provides method to show url in {@link androidx.browser.customtabs.CustomTabsIntent}
 */
public class CustomTabsLauncher {
    /**
     * Finds package holding {@link androidx.browser.customtabs.CustomTabsService} to use with
     * {@link androidx.browser.customtabs.CustomTabsIntent}s.
     *
     * @param context context
     * @return package name or null when none is found
     */
    @Nullable
    public static String findCustomTabsPackage(@NonNull Context context) {
        PackageManager pm = context.getPackageManager();
        Intent activityIntent = new Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE);

        // The query uses a bare http URI built from an empty scheme-specific part, so any browser
        // that accepts http links matches. The resulting order decides which package wins.
        List<ResolveInfo> activities = pm.queryIntentActivities(
                activityIntent.setData(Uri.fromParts("http", "", null)), 0);

        String packageSupportingCustomTabs = null;

        for (ResolveInfo info : activities) {
            Intent serviceIntent = new Intent()
                    .setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
                    .setPackage(info.activityInfo.packageName);

            // A package that can show web pages but has no Custom Tabs connection service is
            // skipped.
            if (pm.resolveService(serviceIntent, 0) == null) {
                continue;
            }

            packageSupportingCustomTabs = info.activityInfo.packageName;
            break;
        }

        return packageSupportingCustomTabs;
    }

    /**
     * Opens given uri in {@link androidx.browser.customtabs.CustomTabsIntent}.
     *
     * @param context context
     * @param uri     uri to open
     */
    public static void openCustomTab(@NonNull Context context, @NonNull Uri uri) {
        int primaryColor = ThemeUtils.getColorAttribute(context, ThemeAttributes.customTabsColor);
        CustomTabColorSchemeParams params = new CustomTabColorSchemeParams.Builder()
                .b(primaryColor)
                .build();

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.d(2);
        builder.setDefaultColorSchemeParams(params);

        CustomTabsIntent tabIntent = builder.build();
        // When no package is found this passes null, which lifts the package restriction so the
        // system resolves the view intent normally.
        tabIntent.intent.setPackage(findCustomTabsPackage(context));
        tabIntent.launchUrl(context, uri);
    }
}
