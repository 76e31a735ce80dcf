/*
 * App information extended with a string stored as packageName and an array of content providers.
 * Equality, hash code and toString use only getName(), so entries with the same name are equal
 * whatever their providers.
 */
package unnamed;

import android.content.pm.ProviderInfo;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.common.entities.AppInfo;

/**
 * Wraps information about an app together with its content providers.
 */
public class ProviderAppEntry extends AppInfo {

    public final String packageName;
    public final ProviderInfo[] providers;


    public ProviderAppEntry(InstalledApp appMessage, String providerAuthority, ProviderInfo[] providers) {
        super(appMessage);
        // packageName holds the providerAuthority argument in all three constructors.
        this.packageName = providerAuthority;
        this.providers = providers;
    }

    public String getPackageName() {
        return packageName;
    }

    public ProviderInfo[] getProviders() {
        // Returns the stored array itself, so a caller's changes to it are visible through this
        // entry.
        return providers;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ProviderAppEntry)) { //null check condition is covered here.
            return false;
        }

        ProviderAppEntry appInfo = (ProviderAppEntry) object;
        return appInfo.getName().equals(getName());
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return getName();
    }

    public ProviderAppEntry(String name, String label, String providerAuthority, int icon, ProviderInfo[] providers) {
        // Passes empty strings in the positions where the last constructor passes iconTag and
        // parentName.
        super(name, "", label, "", icon);
        this.packageName = providerAuthority;
        this.providers = providers;
    }

    public ProviderAppEntry(String name, String label, String providerAuthority, int icon, ProviderInfo[] providers, String iconTag, String parentName) {
        super(name, iconTag, label, parentName, icon);
        this.packageName = providerAuthority;
        this.providers = providers;
    }

}
