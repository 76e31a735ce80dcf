/*
 * Builds a fixed catalog of notification entries on first use and caches it; each entry ties an
 * integration type, an id string, a dotted key, a notification key and a pair of slots. applyState
 * first lets the base class apply state, then, only if that reported no change and the
 * notification is enabled, copies dynamic values from the notification's extras into the entry's
 * slots for four notification keys. It returns true when the shown values changed. Entries are
 * edited in place, so values written here stay in the cached list for later calls.
 */
package unnamed;

import static unnamed.NotificationTexts.Ids.*;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

public class NotificationCatalog extends SelectionModel {
    /**
     * Null until the first getItems call; Arrays.asList gives a fixed-size list, so adding or
     * removing entries throws UnsupportedOperationException.
     */
    public List<ListEntry> cachedNotifications;

    @Override
    public List<ListEntry> getItems() {
        if (cachedNotifications == null) {
            // Keys may repeat: THREATS_FOUND has two entries, one with slot0/slot1 and one with
            // slot2/slot3, and several entries share the permissions.missing id while differing in
            // notification key. The list order is the order callers see.
            cachedNotifications = Arrays.asList(
                    new ListEntry(IntegrationType.DEVICE_PROTECTION, "776B3F4E", "device_protection.unresolved_detections", "THREATS_FOUND",                     new SlotPair(slot0, slot1)),
                    new ListEntry(IntegrationType.DEVICE_PROTECTION, "776B3F4E", "device_protection.unresolved_detections", "THREATS_FOUND",                     new SlotPair(slot2, slot3)),

                    new ListEntry(IntegrationType.FILESYSTEM_PROTECTION, "95B3E877", "virus_scanner.disabled",              "REALTIME_PROTECTION_DISABLED_NOTIFICATION", new SlotPair(slot4, slot5)),

                    new ListEntry(IntegrationType.UPDATE_INTEGRATION, "2341940F", "updater.modules_outdated",               "DATABASE_OUT_OF_DATE_NOTIFICATION",         new SlotPair(slot6, slot7)),

                    new ListEntry(IntegrationType.ANTITHEFT_INTEGRATION, "AEC0F811", "device_protection.not_optimized",      "OPTIMIZATION_NOTIFICATION",                 new SlotPair(slot8, slot9)),

                    new ListEntry(IntegrationType.ANTITHEFT_INTEGRATION, "1E58786", "app_management.uninstall_protection_disabled",      "DEVICE_ADMIN_PERMISSION_NOTIFICATION",                 new SlotPair(slot51, slot52)),
                    new ListEntry(IntegrationType.ANTITHEFT_INTEGRATION, "72770667", "permissions.missing",                 "USAGE_STATS_PERMISSION_NOTIFICATION",      new SlotPair(slot10, slot11)),
                    new ListEntry(IntegrationType.ANTITHEFT_INTEGRATION, "72770667", "permissions.missing",                 "OVERLAY_PERMISSION_NOTIFICATION",           new SlotPair(slot10, slot11)),

                    new ListEntry(IntegrationType.PHISHING_SCANNER, "FC5A6CA3", "phishing_scanner.browsers.all_unsupported",      "NO_SUPPORTED_BROWSER_NOTIFICATION",         new SlotPair(slot12, slot13)),
                    new ListEntry(IntegrationType.PHISHING_SCANNER, "6700DF15", "phishing_scanner.browsers.all_unprotected",      "NO_PROTECTED_BROWSER_NOTIFICATION",         new SlotPair(slot14, slot15)),
                    new ListEntry(IntegrationType.PHISHING_SCANNER, "416803B8", "phishing_scanner.browsers.some_unprotected",      "SOME_UNPROTECTED_BROWSER_NOTIFICATION",         new SlotPair(slot16, slot15)),

                    new ListEntry(IntegrationType.APP_PROTECTION, "72770667", "permissions.missing",                 "USAGE_STATS_DISABLED_NOTIFICATION",      new SlotPair(slot17, slot11)),
                    new ListEntry(IntegrationType.APP_PROTECTION, "72770667", "permissions.missing",                 "OVERLAY_DISABLED_NOTIFICATION",           new SlotPair(slot17, slot11)),

                    new ListEntry(IntegrationType.NETWORK_PROTECTION, "A1C7165E", "network_protection.unresolved_detections", "NEW_VULNERABILITIES_NOTIFICATION",  new SlotPair(slot18, slot19)),
                    new ListEntry(IntegrationType.NETWORK_PROTECTION, "2A6FA298", "network_protection.new_devices_found",     "NEW_DEVICES_FOUND_NOTIFICATION",         new SlotPair(slot20, slot21)),

                    new ListEntry(IntegrationType.CALL_PROTECTION, "72770667", "permissions.missing",                 "NO_NOTIFICATION_ACCESS_PERMISSION_NOTIFICATION",      new SlotPair(slot22, slot11)),

                    new ListEntry(IntegrationType.NETWORK_ACCESS_PROTECTION, "BF0A4C44", "device_protection.in_roaming_network",                 "CELLULAR_ROAMING",      new SlotPair(slot23, slot24)),
                    new ListEntry(IntegrationType.NETWORK_ACCESS_PROTECTION, "E36CFC71", "device_protection.data_roaming_enabled",                 "DATA_ROAMING",      new SlotPair(slot25, slot26)),

                    new ListEntry(IntegrationType.DEVICE_PROTECTION, "41929F1",  "device_protection.usb_debug_mode_enabled",                   "DEBUG_MODE",                                new SlotPair(slot27, slot28)),
                    new ListEntry(IntegrationType.DEVICE_PROTECTION, "5499A545", "device_protection.device_is_rooted",                         "DEVICE_IS_ROOTED",                          new SlotPair(slot29, slot30)),
                    new ListEntry(IntegrationType.DEVICE_PROTECTION, "1F6B96A7", "filesystem_protection.storage_not_encrypted",                "ENCRYPTION",                                new SlotPair(slot31, slot32)),
                    new ListEntry(IntegrationType.DEVICE_PROTECTION, "95443095", "device_protection.gps_disabled",                             "GPS",                                       new SlotPair(slot33, slot34)),
                    new ListEntry(IntegrationType.DEVICE_PROTECTION, "1DB04E62", "device_protection.location_services.disabled",               "LOCATION_SERVICES",                         new SlotPair(slot35, slot36)),
                    new ListEntry(IntegrationType.FILESYSTEM_PROTECTION, "55FEBC1",  "filesystem_protection.low_storage_space",                        "MEMORY",                                    new SlotPair(slot37, slot38)),
                    new ListEntry(IntegrationType.DEVICE_PROTECTION, "16911C04", "device_protection.nfc_enabled",                              "NFC",                                       new SlotPair(slot39, slot40)),
                    new ListEntry(IntegrationType.DEVICE_PROTECTION, "4A104ED1", "app_management.unknown_sources_allowed",                      "UNKNOWN_SOURCES",                           new SlotPair(slot41, slot42)),

                    new ListEntry(IntegrationType.NETWORK_ACCESS_PROTECTION, "E040CF2D", "network_access_protection.unsecure_network_connected",  "WIFI_CONNECTION",        new SlotPair(slot43, slot44)),

                    new ListEntry(IntegrationType.UPDATE_INTEGRATION, "247B584A", "updater.eula_updated",                       "EULA_AND_PRIVACY_NOTIFICATION",             new SlotPair(slot45, slot46)),
                    new ListEntry(IntegrationType.UPDATE_INTEGRATION, "D62B4E91", "updater.app_update_available",             "VERSION_CHECK_NOTIFICATION",                new SlotPair(slot47, slot48)),

                    new ListEntry(IntegrationType.LICENSING_INTEGRATION, "52BDC4B8", "licensing_integration.license_expires_soon",     "LICENSE_GOING_TO_EXPIRE_NOTIFICATION",     new SlotPair(slot53, slot54)),
                    new ListEntry(IntegrationType.LICENSING_INTEGRATION, "85D09D8B", "licensing_integration.license_expired",           "PREMIUM_EXPIRED_NOTIFICATION",             new SlotPair(slot55, slot56)),

                    new ListEntry(IntegrationType.PROMOTIONS, "2038831E", "promo_integration.premium_protection_offer", "NEW_SPECIAL_OFFER_NOTIFICATION",              new SlotPair(slot59, slot60)),

                    new ListEntry(IntegrationType.PROMOTIONS, "C0C6215B", "promo_integration.referral_hint", "REFERRAL_CODE_NOTIFICATION",              new SlotPair(slot57, slot58)),

                    new ListEntry(IntegrationType.DEVICE_PROTECTION, "9E3CAAA5", "device_protection.new_security_report", "SECURITY_REPORT_NOTIFICATION",              new SlotPair(slot49, slot50))
            );
        }

        // Every call returns the same list instance, including any slot changes made by
        // applyState.
        return cachedNotifications;
    }

    @Override
    public boolean applyState(@NonNull ListEntry listEntry, @NonNull Notification2 notification, boolean enabled) {
        // Dynamic values are filled only when this base result is false and enabled is true; a
        // disabled notification keeps whatever slots it had.
        boolean result = super.applyState(listEntry, notification, enabled);
        //Try to update with dynamic values

        if (!result && enabled) {

            // A fresh SlotPair is built each time: the detection flag picks slot0/slot1, otherwise
            // slot2/slot3, the same pairs used by the two catalog entries.
            if ("THREATS_FOUND".equals(listEntry.getNotificationKey())) {
                SlotPair slots;
                // A missing count defaults to 1, so the text still has a number to show.
                int threatsCount = notification.getData().getExtras().getInt("ISSUES_COUNT", 1);
                boolean containsDetection = notification.getData().getExtras().getBoolean("CONTAINS_DETECTIONS", false);
                if(containsDetection){
                    slots = new SlotPair(slot0, slot1);
                } else {
                    slots = new SlotPair(slot2, slot3);
                }
                // The slot name follows the flag; for example 4 threats without detections stores
                // UnresolvedThreatsCount as the text 4.
                slots.put((containsDetection ? "UnresolvedDetectionsCount" : "UnresolvedThreatsCount"),
                        String.valueOf(threatsCount));
                // The old slots must be compared before setSlots replaces them, or the change
                // could not be detected.
                result = listEntry.getSlots().differsFrom(slots);
                listEntry.setSlots(slots);
            } else if ("LICENSE_GOING_TO_EXPIRE_NOTIFICATION".equals(listEntry.getNotificationKey())) {
                // A missing extra defaults to 1 day.
                String daysToExpire = String.valueOf(notification.getData().getExtras().getInt("LICENSE_EXPIRATION_IN_DAYS", 1));
                // Writes and reports a change only when the value differs; if the slot already
                // holds 5 and the extra is 5, result stays false.
                if (listEntry.getSlots().hasDifferentValue("DaysToExpire", daysToExpire)) {
                    listEntry.getSlots().put("DaysToExpire", daysToExpire);
                    result = true;
                }
            } else if ("NEW_DEVICES_FOUND_NOTIFICATION".equals(listEntry.getNotificationKey())) {
                // A missing count defaults to 1, stored as text.
                String devicesCount = String.valueOf(notification.getData().getExtras().getInt("NEW_COUNT", 1));
                if (listEntry.getSlots().hasDifferentValue("FoundDevicesCount", devicesCount)) {
                    listEntry.getSlots().put("FoundDevicesCount", String.valueOf(devicesCount));
                    result = true;
                }
            } else if ("NEW_SPECIAL_OFFER_NOTIFICATION".equals(listEntry.getNotificationKey())) {
                // A discount of 0, which is also the default when the extra is missing, leaves the
                // slot untouched and the result unchanged.
                int discount = notification.getData().getExtras().getInt("DISCOUNT", 0);
                if (discount != 0 && listEntry.getSlots().hasDifferentValue("SpecialOfferDiscount", String.valueOf(discount))) {
                    listEntry.getSlots().put("SpecialOfferDiscount", String.valueOf(discount));
                    result = true;
                }
            }

        }

        // Stays as the base result unless one of the branches above found a changed value.
        return result;
    }
}
