/*
 * Holds the app's build version name and code, package name and product type, injected once as a
 * singleton, and exposes them through getters, several of which return the same field under a
 * second name. Only getApplicationLabel does any work at call time: it asks the injected
 * PackageManager for the label of the stored package.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.quanorix.next.hilt.qualifier.BuildVersionCode;
import com.quanorix.next.hilt.qualifier.BuildVersionName;
import com.quanorix.next.hilt.qualifier.PackageName;
import com.quanorix.next.hilt.qualifier.ProductType;
import com.quanorix.next.hilt.qualifier.TargetApiLevel;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides build and package info.
 */
@Singleton
public class DeviceInfo2 implements HiltScreenComponent {

    public final String buildVersionName;
    public final int buildVersionCode;
    public final String packageName;
    public final String productType;
    public final PackageManager packageManager;

    /**
     * Hilt supplies each qualified parameter from its bindings; parameter order differs from field
     * order, and each value goes to the field of the same name.
     */
    @Inject
    public DeviceInfo2(@BuildVersionCode int buildVersionCode,
                       @PackageName String packageName,
                       PackageManager packageManager,
                       @BuildVersionName String buildVersionName,
                       @ProductType String productType,
                       @TargetApiLevel int targetApiLevel) {

        this.buildVersionCode = buildVersionCode;
        this.packageName = packageName;
        this.packageManager = packageManager;
        this.buildVersionName = buildVersionName;
        this.productType = productType;
    }

    public String getBuildVersionName() {
        return buildVersionName;
    }

    public int getBuildVersionCode() {
        return buildVersionCode;
    }

    /**
     * Alias of getBuildVersionCode; both read the same field.
     */
    public int getVersion() {
        return buildVersionCode;
    }

    /**
     * Returns the version name, not the product type.
     */
    public String getProductVersion() {
        return buildVersionName;
    }

    public String getApplicationId() {
        return packageName;
    }

    /**
     * The configuration keys stand as the placeholder that the other key sites of the code hold
     * (AppProvidersModule, ScanTaskManager): the real keys are not in the sources.
     */
    public String getCustomKey() {
        return "ENCRYPTION_KEY_PLACEHOLDER";
    }

    public String getDefaultKey() {
        return "ENCRYPTION_KEY_PLACEHOLDER";
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProductType() {
        return productType;
    }

    public String getApplicationLabel() {
        PackageInfo packageInfo;
        // Flags 0 request no optional package data, since only applicationInfo is needed to read
        // the label.
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
            return packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException ignored) {
        } catch (Throwable t) {
            // An unknown package falls through silently, while any other failure is logged against
            // PackageManager; both paths end in the same null return.
            ActivityLogger.getInstance()
                    .forClass(PackageManager.class)
                    .withThrowable(t)
                    .log("${289}");
        }

        // Callers must handle null whenever the package lookup or label read throws.
        return null;
    }

}
