/*
 * Turns a list of ExtendedItem entries into UI data: protected and unprotected SelectableItem
 * lists sorted by name, and a list of status notifications. An entry counts as protected when it
 * is supported and either needs no permission or has that permission granted. filterProtected and
 * filterUnprotected split the input on that single test, so each entry lands in exactly one
 * partition. buildNotifications passes both partitions to addNotificationIfNeeded, which adds at
 * most one item. The class keeps no state, and isCheckEnabled queries a setting through EventBus2
 * on every call.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class AntiphishingNotifications {
    public List<SelectableItem> getProtectedItems(List<ExtendedItem> list) {
        return toSortedItems(filterProtected(list));
    }

    public List<SelectableItem> getUnprotectedItems(List<ExtendedItem> list) {
        return toSortedItems(filterUnprotected(list));
    }

    /**
     * The result is empty when no case applies and otherwise holds exactly one notification.
     */
    public List<ScanStatusItem> buildNotifications(List<ExtendedItem> list) {
        ArrayList arrayList = new ArrayList();
        addNotificationIfNeeded(arrayList, filterProtected(list), filterUnprotected(list));
        return arrayList;
    }

    /**
     * Input order doesn't matter because the copies are sorted case-insensitively by name, so
     * "beta", "Alpha" comes out as "Alpha", "beta". Collections.sort is stable, so equal names
     * keep their input order.
     */
    public final List<SelectableItem> toSortedItems(List<ExtendedItem> list) {
        ArrayList arrayList = new ArrayList();
        for (ExtendedItem extendedItem : list) {
            SelectableItem selectableItem = new SelectableItem(extendedItem.getName(), extendedItem.getPackageName());
            selectableItem.setSupported(extendedItem.isSupported());
            selectableItem.setRequiresPermission(extendedItem.requiresPermission());
            selectableItem.setPermissionGranted(extendedItem.isPermissionGranted());
            selectableItem.setDefault(extendedItem.isDefault());
            arrayList.add(selectableItem);
        }
        Collections.sort(arrayList, new ByNameComparator());
        return arrayList;
    }

    public final List<ExtendedItem> filterProtected(List<ExtendedItem> list) {
        ArrayList arrayList = new ArrayList();
        for (ExtendedItem extendedItem : list) {
            if (isProtected(extendedItem)) {
                arrayList.add(extendedItem);
            }
        }
        return arrayList;
    }

    public final List<ExtendedItem> filterUnprotected(List<ExtendedItem> list) {
        ArrayList arrayList = new ArrayList();
        for (ExtendedItem extendedItem : list) {
            if (!isProtected(extendedItem)) {
                arrayList.add(extendedItem);
            }
        }
        return arrayList;
    }

    /**
     * list2 is the protected partition and list3 the unprotected one. If some unprotected entry
     * requires a permission, nothing is added when the check setting is on. Otherwise the "some
     * unprotected" item is added when at least one entry is protected, and the "no protected" item
     * when none is. Example: a single supported entry with an ungranted permission and the check
     * off gives the "no protected" attention item.
     */
    public final void addNotificationIfNeeded(List<ScanStatusItem> list, List<ExtendedItem> list2, List<ExtendedItem> list3) {
        if (hasUnprotectedItems(list3)) {
            if (isCheckEnabled()) {
                return;
            }
            if (list2.size() > 0) {
                list.add(createSomeUnprotectedBrowsersNotification());
                return;
            } else {
                list.add(createNoProtectedBrowsersNotification());
                return;
            }
        }
        // Reached when every unprotected entry needs no permission, which means each of them is
        // unsupported. An empty input also reaches here and yields the security-risk item.
        if (list2.size() == 0) {
            list.add(createNoSupportedBrowsersNotification());
        }
    }

    public final ScanStatusItem createNoProtectedBrowsersNotification() {
        ScanStatusItem scanStatusItem = new ScanStatusItem(ScanStatusItem.Severity.ATTENTION, ResourceUtils.getString(R.string.antiphishing_no_protected_browsers), ResourceUtils.getString(R.string.antiphishing_notification_no_protected_browsers_detail));
        scanStatusItem.setPrimaryAction(R.string.common_details, AntiphishingSettings.DETAILS_ACTION);
        scanStatusItem.setSecondaryAction(R.string.common_allow, AntiphishingSettings.ALLOW_ACTION);
        return scanStatusItem;
    }

    public final ScanStatusItem createNoSupportedBrowsersNotification() {
        ScanStatusItem scanStatusItem = new ScanStatusItem(ScanStatusItem.Severity.SECURITY_RISK, ResourceUtils.getString(R.string.antiphishing_no_supported_browsers_installed), ResourceUtils.getString(R.string.antiphishing_install_supported_browser));
        scanStatusItem.setPrimaryAction(R.string.common_install, AntiphishingSettings.INSTALL_ACTION);
        return scanStatusItem;
    }

    public final ScanStatusItem createSomeUnprotectedBrowsersNotification() {
        // Both attention items share the detail text and the details and allow actions; only the
        // title differs.
        ScanStatusItem scanStatusItem = new ScanStatusItem(ScanStatusItem.Severity.ATTENTION, ResourceUtils.getString(R.string.antiphishing_some_unprotected_browsers), ResourceUtils.getString(R.string.antiphishing_notification_no_protected_browsers_detail));
        scanStatusItem.setPrimaryAction(R.string.common_details, AntiphishingSettings.DETAILS_ACTION);
        scanStatusItem.setSecondaryAction(R.string.common_allow, AntiphishingSettings.ALLOW_ACTION);
        return scanStatusItem;
    }

    /**
     * Returns true at the first entry that requires a permission. Applied to the unprotected
     * partition, this means some entry still needs a permission.
     */
    public final boolean hasUnprotectedItems(List<ExtendedItem> list) {
        Iterator<ExtendedItem> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().requiresPermission()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isCheckEnabled() {
        // The query result must be a non-null Boolean, because both the cast and the unboxing
        // depend on it.
        return ((Boolean) EventBus2.query(SettingQueries.CHECK_ENABLED).getResult()).booleanValue();
    }

    public final boolean isProtected(ExtendedItem extendedItem) {
        // An unsupported entry is never protected, whatever its permission flags are.
        return extendedItem.isSupported() && (!extendedItem.requiresPermission() || extendedItem.isPermissionGranted());
    }

    public class ByNameComparator implements Comparator<SelectableItem> {
        @Override
        public int compare(SelectableItem selectableItem, SelectableItem selectableItem2) {
            return selectableItem.getName().compareToIgnoreCase(selectableItem2.getName());
        }
    }
}
