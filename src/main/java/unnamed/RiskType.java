package unnamed;

/**
 * A risk found on the device before a protected app is launched. VIRUS_CONTAMINATION_RISK means
 * a scan found threats; VIRUS_CONTAMINATION_POTENTIAL means none are known yet.
 */
public enum RiskType {
    ROOT,
    UNSECURED_WIFI,
    VIRUS_CONTAMINATION_RISK,
    VIRUS_CONTAMINATION_POTENTIAL
}
