package unnamed;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper builder for set of {@link ListItem}s.
 */
public class AppLockItemBuilder
{
    /**
     * Builds the app lock list with the suggested and installed groups.
     * 
     * @param infos List of installed apps
     * @return List of {@link ListItem}s
     */
    public static List<ListItem> buildAppLockItems(List<ProtectionItem> infos)
    {
        // Null or empty input yields an empty list with no group headers.
        List<ListItem> appLockItems = new ArrayList<>();

        if (CollectionUtils.isEmpty(infos))
        {
            // no app items are available
            return appLockItems;
        }

        // suggested apps group
        appLockItems.add(new GroupIdName(0, ResourceUtils.getString(R.string.app_lock_suggested_apps)));
        // all apps group
        appLockItems.add(new GroupIdName(1, ResourceUtils.getString(R.string.app_lock_installed_apps)));

        for (ProtectionItem appInfo : infos)
        {
            // Silently protected apps are never listed.
            if (appInfo.isSilentlyProtected())
            {
                continue;
            }

            // Apps whose name ExcludedPackages matches go in the suggested group 0, all others in
            // installed group 1.
            int itemGroupIndex = ExcludedPackages.isExcludedPackage(appInfo.getName()) ? 0 : 1;
            appLockItems.add(new AppLockItem(itemGroupIndex, appInfo.getPackageName(), appInfo.getName(), appInfo.isProtected()));
        }

        return appLockItems;
    }
}
