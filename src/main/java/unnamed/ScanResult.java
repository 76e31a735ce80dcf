package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of the check run before a protected app is launched: the risks found on the device and
 * the threats found by the scanner. Passed to the lock screen as an intent extra.
 */
public class ScanResult implements Serializable {
    public final String packageName;
    public final String appName;
    public final LaunchMode launchType;
    public final List<RiskType> risks = new ArrayList<>();
    public boolean unwantedApp;
    public int threatCount;
    public ThreatType.ScanStatus threatStatus;

    public ScanResult(String packageName, String appName, LaunchMode launchType) {
        this.packageName = packageName;
        this.appName = appName;
        this.launchType = launchType;
    }

    public void addRisk(RiskType risk) {
        risks.add(risk);
    }

    public List<RiskType> getRisks() {
        return risks;
    }

    public int getRiskCount() {
        return risks.size();
    }

    public boolean isSafe() {
        return risks.isEmpty();
    }

    public boolean hasThreats() {
        return !risks.isEmpty();
    }

    public void setUnwantedApp(boolean unwantedApp) {
        this.unwantedApp = unwantedApp;
    }

    public void setThreats(int count, ThreatType.ScanStatus status) {
        this.threatCount = count;
        this.threatStatus = status;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public LaunchMode getLaunchType() {
        return launchType;
    }
}
