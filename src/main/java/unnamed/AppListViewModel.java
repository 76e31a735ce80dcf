/*
 * Exposes the installed-app list as live data filled through the event bus. getItems posts a
 * request, and the handler registered in the constructor receives the resulting list and posts it
 * to items.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

import java.util.List;

public class AppListViewModel extends BaseComponentActivity implements LegacyContract {

    public MutableLiveValue<List<InstalledApp>> items = new MutableLiveValue<>();

    public AppListViewModel() {
        // Registration is what lets onItemsChanged receive the list that answers the request sent
        // by getItems.
        EventBus2.register(this);
    }

    @Handler(declaredIn = FeatureKeys.class, key = "${712}")
    public void onItemsChanged(List<InstalledApp> aApps) {
        items.postValue(aApps);
    }

    public Drawable loadAppIcon(String aPkgName) {
        return resolveAppComponent(PackageInfoHelper.class).getAppIcon(aPkgName);
    }

    public LiveData<List<InstalledApp>> getItems() {
        // Every call sends a fresh request, so the returned live data can still hold the previous
        // list until the reply arrives.
        EventBus2.post(SettingKeys2.INSTALLED_APPS_REQUEST);
        return items;
    }
}
