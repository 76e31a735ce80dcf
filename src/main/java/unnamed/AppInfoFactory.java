/*
 * Turns package names or AppInfo records into list items for an app picker. createAppInfos builds
 * one AppItem per non-blank package name, labelled through the package manager.
 * createSuggestedItems builds AppItems from AppInfo records and marks those whose names are in the
 * given list. It also appends two section headers when any record is in the finance category.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.quanorix.commoncore.common.entities.AppInfo;
import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AppInfoFactory {
    public static List<GroupedItem2> createAppInfos(Context context, @Nullable List<String> list) {
        LinkedList<GroupedItem2> linkedList = new LinkedList<>();
        if (list != null) {
            PackageManager packageManager = context.getPackageManager();
            for (String str : list) {
                // Blank names are skipped; a name the package manager can't find still produces an
                // item, labelled with the package name itself.
                if (!StringUtils.isBlank(str)) {
                    ApplicationInfo applicationInfo = null;
                    try {
                        applicationInfo = packageManager.getApplicationInfo(str, 128);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    linkedList.add(new AppItem(str, applicationInfo == null ? str : String.valueOf(packageManager.getApplicationLabel(applicationInfo)), false, true));
                }
            }
        }
        return linkedList;
    }

    public static List<GroupedItem2> createSuggestedItems(List<String> list, List<AppInfo> list2) {
        List<GroupedItem2> arrayList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list2)) {
            boolean z = false;
            for (AppInfo appInfo : list2) {
                boolean z2 = false;
                boolean z3 = appInfo.getCategory() == AppInfo.Category2.FINANCE;
                if (z3 && !z) {
                    z = true;
                }
                // z2 marks an app whose package name appears in list, and it is passed for both
                // flag arguments of the item.
                if (list.contains(appInfo.packageName())) {
                    z2 = true;
                }
                arrayList.add(new AppItem(z3, appInfo.packageName(), appInfo.label(), z2, z2));
            }
            // Headers are appended after all app items, and only if at least one app was in the
            // finance category; an empty list2 gives an empty result.
            if (z) {
                arrayList.add(new GroupedItem(1, ResourceUtils.getString(R.string.app_lock_suggested_apps)));
                arrayList.add(new GroupedItem(0, ResourceUtils.getString(R.string.app_lock_installed_apps)));
            }
        }
        return arrayList;
    }
}
