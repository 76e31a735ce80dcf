/*
 * Maps a ScanModule to the string resource id of its title, logging a debug message and returning
 * a fallback title for any module it has no entry for.
 */
package unnamed;

import androidx.annotation.StringRes;

import com.quanorix.commoncore.common.entities.ScanModule;

import java.util.HashMap;

public class ModuleTitleResolver {
    @StringRes
    public static int getEntityTitleRes(ScanModule scanModule) {
        // The eleven-entry map is rebuilt on every call, as an anonymous HashMap subclass filled
        // by an instance initializer. A module outside those entries, or a null argument, gets
        // null from get.
        Integer num = new HashMap<ScanModule, Integer>() {
            {
                put(ScanModule.LOADER, Integer.valueOf(ModuleStrings.LOADER_TITLE));
                put(ScanModule.CHARON, Integer.valueOf(ModuleStrings.CHARON_TITLE));
                put(ScanModule.SCANNER, Integer.valueOf(ModuleStrings.SCANNER_TITLE));
                put(ScanModule.UNPACKER, Integer.valueOf(ModuleStrings.UNPACKER_TITLE));
                put(ScanModule.PERSEUS, Integer.valueOf(ModuleStrings.PERSEUS_TITLE));
                put(ScanModule.PROTOSCAN, Integer.valueOf(ModuleStrings.PROTOSCAN_TITLE));
                put(ScanModule.PARENTAL, Integer.valueOf(ModuleStrings.PARENTAL_TITLE));
                put(ScanModule.IRIS, Integer.valueOf(ModuleStrings.IRIS_TITLE));
                put(ScanModule.UTILS, Integer.valueOf(ModuleStrings.UTILS_TITLE));
                put(ScanModule.ROUTER_CHECKER, Integer.valueOf(ModuleStrings.ROUTER_CHECKER_TITLE));
                put(ScanModule.HOME_NET, Integer.valueOf(ModuleStrings.HOME_NET_TITLE));
            }
        }.get(scanModule);
        if (num == null) {
            // Logs the unmapped module before falling back.
            Logger2.logDebug(ModuleTitleResolver.class, "${1041}", scanModule);
            return ModuleStrings.FALLBACK_TITLE;
        }
        // Unboxing here is safe because the null case has already returned.
        return num.intValue();
    }
}
