package unnamed;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * What a detection name tells about a threat: its kind, read from the words of the name, and the
 * scan status it gives. Potentially unwanted and unsafe applications are warnings; every other
 * detection is critical.
 */
public class ThreatType {
    private static final String VARIANT_PREFIX = "a variant of ";

    public final String name;
    public final Kind kind;
    public final ScanStatus scanStatus;
    /** The detection name began with "a variant of"; name holds the rest. */
    public final boolean variant;

    public ThreatType(String name, Kind kind, ScanStatus scanStatus) {
        this(name, kind, scanStatus, false);
    }

    public ThreatType(String name, Kind kind, ScanStatus scanStatus, boolean variant) {
        this.name = name;
        this.kind = kind;
        this.scanStatus = scanStatus;
        this.variant = variant;
    }

    /**
     * A null or blank name gives kind OTHER with status SCAN_OK.
     */
    public static ThreatType parse(@Nullable String detectionName) {
        String name = detectionName == null ? "" : detectionName.trim();
        if (name.isEmpty()) {
            return new ThreatType(name, Kind.OTHER, ScanStatus.SCAN_OK);
        }
        boolean variant = name.toLowerCase(Locale.ROOT).startsWith(VARIANT_PREFIX);
        if (variant) {
            name = name.substring(VARIANT_PREFIX.length()).trim();
        }
        Kind kind = kindOf(name.toLowerCase(Locale.ROOT));
        ScanStatus status = (kind == Kind.APP_UNWNT || kind == Kind.APP_UNSAFE) ? ScanStatus.SCAN_WARNING : ScanStatus.SCAN_CRITICAL;
        return new ThreatType(name, kind, status, variant);
    }

    public static Kind kindOf(String lowerName) {
        if (lowerName.contains("eicar")) {
            return Kind.EICAR;
        } else if (lowerName.contains("potentially unwanted")) {
            return Kind.APP_UNWNT;
        } else if (lowerName.contains("potentially unsafe")) {
            return Kind.APP_UNSAFE;
        } else if (lowerName.contains("trojansms")) {
            return Kind.TROJAN_SMS;
        } else if (lowerName.contains("trojandownloader")) {
            return Kind.TROJAN_DOWNLOADER;
        } else if (lowerName.contains("backdoor")) {
            return Kind.BACKDOOR;
        } else if (lowerName.contains("adware")) {
            return Kind.ADWARE;
        } else if (lowerName.contains("riskware")) {
            return Kind.RISKWARE;
        } else if (lowerName.contains("trojan")) {
            return Kind.TROJAN;
        }
        return Kind.OTHER;
    }

    public String getName() {
        return name;
    }

    public Kind getKind() {
        return kind;
    }

    public ScanStatus getScanStatus() {
        return scanStatus;
    }

    public boolean isVariant() {
        return variant;
    }

    public enum Kind {
        ADWARE,
        BACKDOOR,
        TROJAN,
        TROJAN_DOWNLOADER,
        TROJAN_SMS,
        EICAR,
        RISKWARE,
        APP_UNSAFE,
        APP_UNWNT,
        OTHER
    }

    /**
     * Ordered from best to worst; the ordinal is compared to find the worst status.
     */
    public enum ScanStatus {
        SCAN_OK,
        SCAN_WARNING,
        SCAN_CRITICAL
    }
}
