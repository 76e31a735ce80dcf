/*
 * Holds a fixed table that pairs a string resource id for each selectable language's display name
 * with a code, and finds an entry by that code. Callers read the public languages array directly
 * or pass a code to findLanguage or getLanguage. The two lookups return the same entry, or null
 * when no code matches. The table and its LanguageInfo entries are never changed after class
 * loading.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public class LanguageRegistry {

    /**
     * The first entry uses the code SYSTEM_DEFAULT rather than a language code, and Hebrew is
     * listed under both he and iw with the same name resource. A lookup by either Hebrew code
     * therefore finds an entry with the same display name.
     */
    public final static LanguageInfo[] languages = {
            new LanguageInfo(R.string.s4_language_system_default, "SYSTEM_DEFAULT"),
            new LanguageInfo(R.string.s4_language_arabic, "ar"),
            new LanguageInfo(R.string.s4_language_bulgarian, "bg"),
            new LanguageInfo(R.string.s4_language_czech, "cs"),
            new LanguageInfo(R.string.s4_language_danish, "da"),
            new LanguageInfo(R.string.s4_language_german, "de"),
            new LanguageInfo(R.string.s4_language_greek, "el"),
            new LanguageInfo(R.string.s4_language_english, "en"),
            new LanguageInfo(R.string.s4_language_spanish, "es"),
            new LanguageInfo(R.string.s4_language_spanish_latin, "es_CL"),
            new LanguageInfo(R.string.s4_language_finnish, "fi"),
            new LanguageInfo(R.string.s4_language_french, "fr"),
            new LanguageInfo(R.string.s4_language_french_canadian, "fr_CA"),
            new LanguageInfo(R.string.s4_language_hebrew, "he"),
            new LanguageInfo(R.string.s4_language_croatian, "hr"),
            new LanguageInfo(R.string.s4_language_hungarian, "hu"),
            new LanguageInfo(R.string.s4_language_armenian, "hy"),
            new LanguageInfo(R.string.s4_language_italian, "it"),
            new LanguageInfo(R.string.s4_language_hebrew, "iw"),
            new LanguageInfo(R.string.s4_language_japanese, "ja"),
            new LanguageInfo(R.string.s4_language_kazakh, "kk"),
            new LanguageInfo(R.string.s4_language_korean, "ko"),
            new LanguageInfo(R.string.s4_language_lithuanian, "lt"),
            new LanguageInfo(R.string.s4_language_dutch, "nl"),
            new LanguageInfo(R.string.s4_language_norwegian, "nb"),
            new LanguageInfo(R.string.s4_language_polish, "pl"),
            new LanguageInfo(R.string.s4_language_portuguese_brazil, "pt_BR"),
            new LanguageInfo(R.string.s4_language_romanian, "ro"),
            new LanguageInfo(R.string.s4_language_russian, "ru"),
            new LanguageInfo(R.string.s4_language_slovak, "sk"),
            new LanguageInfo(R.string.s4_language_slovenian, "sl"),
            new LanguageInfo(R.string.s4_language_swedish, "sv"),
            new LanguageInfo(R.string.s4_language_thai, "th"),
            new LanguageInfo(R.string.s4_language_turkish, "tr"),
            new LanguageInfo(R.string.s4_language_ukrainian, "uk"),
            new LanguageInfo(R.string.s4_language_vietnamese, "vi"),
            new LanguageInfo(R.string.s4_language_chinese_simplified, "zh_CN"),
            new LanguageInfo(R.string.s4_language_chinese_traditional, "zh_TW")
    };

    /**
     * Stores the language code and its resource identifier.
     */
    public static class LanguageInfo {

        /**
         * Resource id of the display name, passed to ResourceUtils.getString by toString.
         */
        public final int nameResId;
        /**
         * Codes are a bare language such as de or a language, underscore and region such as pt_BR;
         * lookups compare against this text only, so es-CL with a hyphen does not find es_CL.
         */
        public final String code;

        public LanguageInfo(int nameResId, String code) {
            this.nameResId = nameResId;
            this.code = code;
        }

        /**
         * Returns the resource identifier for this language.
         *
         * @return The resource identifier.
         */
        public int getNameResId() {
            return nameResId;
        }

        /**
         * Returns the language code.
         *
         * @return The code.
         */
        public String getCode() {
            return code;
        }

        /**
         * Two entries are equal only when both the resource id and the code match, so the he and
         * iw Hebrew entries are not equal despite sharing a name.
         */
        @Override
        public boolean equals(Object object) {
            return object instanceof LanguageInfo &&
                    nameResId == ((LanguageInfo) object).nameResId &&
                    code.equals(((LanguageInfo) object).code);
        }

        /**
         * Returns the text ResourceUtils.getString gives for nameResId, so any view that shows
         * entries through toString shows that text instead of the code.
         */
        @Override
        public String toString() {
            return ResourceUtils.getString(nameResId);
        }
    }

    public static LanguageInfo findLanguage(String languageCode) {
        LanguageInfo found = null;

        // Linear scan in table order; the first entry whose code matches wins.
        for (LanguageInfo info : languages) {
            // Matching ignores case, so EN finds en and pt_br finds pt_BR; a null languageCode
            // matches nothing, because equalsIgnoreCase returns false for null.
            if (info.getCode().equalsIgnoreCase(languageCode)) {
                found = info;
                break;
            }
        }

        // An unmatched code is logged at debug level and null is returned, so callers must handle
        // null.
        if (found == null)
            Logger2.logDebug(LanguageRegistry.class,
                    "${1038}",
                    languageCode,
                    "${1039}");

        return found;
    }

    /**
     * Delegates to findLanguage unchanged, with the same null result and logging for unknown
     * codes.
     */
    public static LanguageInfo getLanguage(String languageCode) {
        return findLanguage(languageCode);
    }
}
