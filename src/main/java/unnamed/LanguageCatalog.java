package unnamed;

import java.util.Locale;

/**
 * The languages the product supports, each under its platform name (upper-case LANGUAGE_COUNTRY,
 * as in the "EN_US" fallback of ResourceLocaleUtils) with its Windows locale id (LCID). Lookups
 * take a language code ("en"), a tag ("en-US") or a platform name ("pt_BR") in any case; a bare
 * language finds the first entry of that language. Unsupported codes give the EN_US entry.
 */
public final class LanguageCatalog {
    public static final String DEFAULT_PLATFORM_NAME = "EN_US";

    /**
     * Order matters: for a bare language the first entry of that language wins.
     */
    public static final Entry[] ENTRIES = {
            new Entry("AR_SA", 1025),
            new Entry("BG_BG", 1026),
            new Entry("CS_CZ", 1029),
            new Entry("DA_DK", 1030),
            new Entry("DE_DE", 1031),
            new Entry("EL_GR", 1032),
            new Entry("EN_US", 1033),
            new Entry("ES_ES", 3082),
            new Entry("ES_CL", 13322),
            new Entry("FI_FI", 1035),
            new Entry("FR_FR", 1036),
            new Entry("FR_CA", 3084),
            new Entry("HE_IL", 1037),
            new Entry("HR_HR", 1050),
            new Entry("HU_HU", 1038),
            new Entry("HY_AM", 1067),
            new Entry("IT_IT", 1040),
            new Entry("JA_JP", 1041),
            new Entry("KK_KZ", 1087),
            new Entry("KO_KR", 1042),
            new Entry("LT_LT", 1063),
            new Entry("NL_NL", 1043),
            new Entry("NB_NO", 1044),
            new Entry("PL_PL", 1045),
            new Entry("PT_BR", 1046),
            new Entry("RO_RO", 1048),
            new Entry("RU_RU", 1049),
            new Entry("SK_SK", 1051),
            new Entry("SL_SI", 1060),
            new Entry("SV_SE", 1053),
            new Entry("TH_TH", 1054),
            new Entry("TR_TR", 1055),
            new Entry("UK_UA", 1058),
            new Entry("VI_VN", 1066),
            new Entry("ZH_CN", 2052),
            new Entry("ZH_TW", 1028)
    };

    /**
     * One supported language: its platform name and LCID.
     */
    public static final class Entry {
        public final String platformName;
        public final int lcid;

        public Entry(String platformName, int lcid) {
            this.platformName = platformName;
            this.lcid = lcid;
        }

        public String getLanguage() {
            return platformName.substring(0, platformName.indexOf('_'));
        }

        public String getCountry() {
            return platformName.substring(platformName.indexOf('_') + 1);
        }
    }

    /**
     * Exact platform name first, then the first entry of the same language; "iw" (the old Java
     * code for Hebrew) counts as "he". Null for a blank or unsupported code.
     */
    public static Entry find(String code) {
        if (StringUtils.isBlank(code)) {
            return null;
        }
        String name = code.trim().replace('-', '_').toUpperCase(Locale.ROOT);
        for (Entry entry : ENTRIES) {
            if (entry.platformName.equals(name)) {
                return entry;
            }
        }
        int separator = name.indexOf('_');
        String language = separator < 0 ? name : name.substring(0, separator);
        if ("IW".equals(language)) {
            language = "HE";
        }
        for (Entry entry : ENTRIES) {
            if (entry.getLanguage().equals(language)) {
                return entry;
            }
        }
        return null;
    }

    public static Entry findOrDefault(String code) {
        Entry entry = find(code);
        return entry != null ? entry : find(DEFAULT_PLATFORM_NAME);
    }

    public static boolean isSupported(String code) {
        return find(code) != null;
    }

    /**
     * For example "en" gives "EN_US" and "pt_BR" gives "PT_BR".
     */
    public static String getPlatformName(String code) {
        return findOrDefault(code).platformName;
    }

    /**
     * The language tag of the entry, for example "pt-BR".
     */
    public static String getFormattedTag(String code) {
        Entry entry = findOrDefault(code);
        return entry.getLanguage().toLowerCase(Locale.ROOT) + "-" + entry.getCountry();
    }

    public static int getLcid(String code) {
        return findOrDefault(code).lcid;
    }
}
