/*
 * Holds a fixed table of six setting descriptors and answers EnumLookup queries against it. Each
 * descriptor ties a DiagnosticType2 to a view id plus title, recommendation, action text and icon
 * resources. A lazily created static instance is shared. Lookups by type or by id scan the array
 * in order, return the first match, and return null when none matches. getAllValues hands the
 * filtering to ItemsFilter.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

import java.util.List;

public class OptimizationItemRegistry implements EnumLookup {
    /**
     * Set by the first getInstance call and reused afterwards.
     */
    public static OptimizationItemRegistry instance;
    /**
     * The EXTERNAL_SD_CARD entry has view id 0 and reuses the antitheft SD card wipe strings with
     * common_allow as its action. The last constructor argument is 0 in all six entries.
     */
    public final SecuritySettingItem[] items =
            new SecuritySettingItem[]{
            new SecuritySettingItem( DiagnosticType2.LOCATION_SERVICES, R.id.location_services, R.string.optimization_location_services, R.string.optimization_location_services_recommendation, R.string.optimization_audit_change_settings, R.drawable.icon_opti_location, 0), // opti_location
            new SecuritySettingItem( DiagnosticType2.GPS_SATELLITES, R.id.gps_satellites, R.string.optimization_gps_satellites, R.string.optimization_gps_satellites_recommendation, R.string.optimization_audit_change_settings, R.drawable.icon_opti_gps, 0), // opti_gps
            new SecuritySettingItem( DiagnosticType2.SCREEN_LOCK, R.id.screen_lock, R.string.optimization_screen_lock, R.string.optimization_screen_lock_recommendation,	R.string.optimization_audit_change_settings, R.drawable.icon_opti_lock, 0), // opti_lock
            new SecuritySettingItem( DiagnosticType2.MOBILE_DATA, R.id.mobile_data, R.string.optimization_mobile_data, R.string.optimization_mobile_data_recommendation,	R.string.optimization_audit_change_settings, R.drawable.icon_opti_data, 0), // opti_data
            new SecuritySettingItem( DiagnosticType2.GOOGLE_PLAY_SERVICES, R.id.google_play_services, R.string.optimization_google_play_services, R.string.optimization_google_play_services_recommendation, R.string.optimization_audit_change_settings, R.drawable.icon_opti_play, 0), // opti_play
            new SecuritySettingItem( DiagnosticType2.EXTERNAL_SD_CARD, 0, R.string.antitheft_sd_card_wipe_menu_header, R.string.antitheft_sd_card_wipe_page_detail,	R.string.common_allow, R.drawable.icon_opti_sd, 0)
    };


    public static OptimizationItemRegistry getInstance(){
        if(instance == null){
            instance = new OptimizationItemRegistry();
        }
        return instance;
    }

    @Override
    public List getAllValues() {
        return ItemsFilter.getEnabledItems(this);
    }

    @Override
    public DiagnosticType2 fromName(String itemTypeName) {
        // Enum valueOf throws IllegalArgumentException for a name that is not a DiagnosticType2
        // constant.
        return DiagnosticType2.valueOf(itemTypeName);
    }

    public SecuritySettingItem findItemByType(DiagnosticType2 type){


        for(SecuritySettingItem item : getValueArray()){
            if(item.getType() == type){
                return item;
            }
        }

        return null;
    }

    @Override
    public ItemDescriptor findItemByType(Enum type) {
        // The cast throws ClassCastException if the argument is an enum of another type.
        return findItemByType((DiagnosticType2) type);
    }

    @Override
    public SecuritySettingItem getDescriptorByOrdinal(int ordinal) {
        for (SecuritySettingItem securitySettingItem : getValueArray()) {
            // Compares the argument with each descriptor's getId value and returns the first
            // match, or null if none matches.
            if (securitySettingItem.getId() == ordinal) {
                return securitySettingItem;
            }
        }

        return null;
    }

    @Override
    public SecuritySettingItem[] getValueArray() {
        return items;
    }
}
