/*
 * Builds a string-to-string attribute map for a report by combining OS and device values from two
 * injected sources, fields of a `ReportFormData`, and several fixed hex strings. `encodeVersion`
 * packs the OS version string into an int, which `buildAttributes` then writes as eight-digit hex.
 * Each call returns a new `HashMap` with one entry per `AttributeKeys` constant, 18 in all.
 */
package com.quanorix.charon_v2.form_data.impl.attribute;

import com.quanorix.commoncore.androidapi.DeviceInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import unnamed.DeviceInfo2;
import unnamed.ReportFormData;
import unnamed.SettingsRepository;

public class ReportAttributeMapper {
    public final DeviceInfo systemInfo;
    public final DeviceInfo2 deviceInfo;

    /**
     * Each constant's value is the same as its suffix, and these are the keys `buildAttributes`
     * puts in its map.
     */
    public interface AttributeKeys {
        public static final String KEY_C4009 = "C4009";
        public static final String KEY_C4015 = "C4015";
        public static final String KEY_C401A = "C401A";
        public static final String KEY_C800A = "C800A";
        public static final String KEY_88019 = "88019";
        public static final String KEY_88034 = "88034";
        public static final String KEY_89001 = "89001";
        public static final String KEY_8102C = "8102C";
        public static final String KEY_84018 = "84018";
        public static final String KEY_88031 = "88031";
        public static final String KEY_8B036 = "8B036";
        public static final String KEY_82042 = "82042";
        public static final String KEY_8406F = "8406F";
        public static final String KEY_C900C = "C900C";
        public static final String KEY_8B03A = "8B03A";
        public static final String KEY_82058 = "82058";
        public static final String KEY_8200E = "8200E";
        public static final String KEY_52206 = "52206";
    }

    public interface FieldCodes {
        public static final String CODE_52EE1 = "52EE1";
        public static final String CODE_52EED = "52EED";
        public static final String CODE_52EE0 = "52EE0";
        public static final String CODE_E2EEC = "E2EEC";
        public static final String CODE_E2EE2 = "E2EE2";
        public static final String CODE_E2EF8 = "E2EF8";
        public static final String CODE_32205 = "32205";
        public static final String CODE_321FC = "321FC";
        public static final String CODE_52200 = "52200";
        public static final String CODE_3220F = "3220F";
        public static final String CODE_D2EFB = "D2EFB";
        public static final String CODE_D2EFE = "D2EFE";
        public static final String CODE_E220C = "E220C";
        public static final String CODE_E220D = "E220D";
        public static final String CODE_E220A = "E220A";
        public static final String CODE_62208 = "62208";
        public static final String CODE_D3DBD = "D3DBD";
        public static final String CODE_D2EFD = "D2EFD";
    }

    @Inject
    public ReportAttributeMapper(DeviceInfo systemInfo, SettingsRepository settingsRepository, DeviceInfo2 deviceInfo) {
        this.systemInfo = systemInfo;
        this.deviceInfo = deviceInfo;
    }

    // Packs up to three dotted version parts into one int: first part in bits 0-7, second from bit 8, third from bit 16.
    public static int encodeVersion(String version) {
        // A part that is not a plain integer makes `parseInt` throw `NumberFormatException`, and
        // any parts after the third are ignored.
        String[] split = version.split("\\.");
        int i = 0;
        if (split.length > 0) {
            i = 0 + (Integer.parseInt(split[0]) & 255);
        }
        if (split.length > 1) {
            i += (Integer.parseInt(split[1]) & 65535) << 8;
        }
        // Example: "10.1.2" gives 10 + (1 << 8) + (2 << 16) = 10 + 256 + 131072 = 131338, which is
        // 0x0002010A.
        return split.length > 2 ? i + ((Integer.parseInt(split[2]) & 16777215) << 16) : i;
    }

    public Map<String, String> buildAttributes(ReportFormData formData, long attr8B03A) {
        // The caller owns the new map; getters that return null are stored as null values, which
        // `HashMap` allows.
        Map<String, String> hashMap = new HashMap();
        // `%08X` already writes uppercase digits and keeps the lowercase "0x" prefix, so "10.1.2"
        // becomes "0x0002010A".
        hashMap.put(AttributeKeys.KEY_C4009, String.format("0x%08X", new Object[]{Integer.valueOf(encodeVersion(this.systemInfo.getOsVersion()))}));
        hashMap.put(AttributeKeys.KEY_C4015, "0x00010005");
        hashMap.put(AttributeKeys.KEY_C401A, "0x00000409");
        hashMap.put(AttributeKeys.KEY_C800A, this.systemInfo.getUuid());
        hashMap.put(AttributeKeys.KEY_88019, this.deviceInfo.getAttr88019());
        hashMap.put(AttributeKeys.KEY_88034, this.deviceInfo.getAttr88034());
        hashMap.put(AttributeKeys.KEY_89001, formData.getAttr89001());
        hashMap.put(AttributeKeys.KEY_8102C, formData.getAttr8102C());
        hashMap.put(AttributeKeys.KEY_84018, "0x00000001");
        // `toUpperCase` here also changes the prefix, so this value starts with "0X"; for example,
        // 255 becomes "0X000000FF".
        hashMap.put(AttributeKeys.KEY_52206, String.format("0x%08X", new Object[]{Integer.valueOf(formData.getAttr52206())}).toUpperCase(Locale.ROOT));
        hashMap.put(AttributeKeys.KEY_88031, formData.getAttr88031());
        hashMap.put(AttributeKeys.KEY_8B036, this.systemInfo.getAndroidId());
        hashMap.put(AttributeKeys.KEY_82042, "0x00");
        // This is plain concatenation, so a single-digit value such as 3 gives "0x00000003", while
        // a longer value makes the string longer than ten characters.
        hashMap.put(AttributeKeys.KEY_8406F, "0x0000000" + formData.getAttr8406F());
        hashMap.put(AttributeKeys.KEY_C900C, formData.getAttrC900C());
        // Negative values print in two's-complement form, so -1 gives "0XFFFFFFFFFFFFFFFF" with
        // the uppercase prefix, and 1 gives "0X0000000000000001".
        hashMap.put(AttributeKeys.KEY_8B03A, String.format("0x%016X", new Object[]{Long.valueOf(attr8B03A)}).toUpperCase(Locale.ROOT));
        hashMap.put(AttributeKeys.KEY_82058, "0x01");
        hashMap.put(AttributeKeys.KEY_8200E, "0x01");
        return hashMap;
    }
}
