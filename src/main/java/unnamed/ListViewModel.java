/*
 * Links an app-list screen to shared components. loadContacts fetches applications through the
 * scan task with the default query and posts them into contacts. The filter flag and per-package
 * protection are read and written through resolved components. getNames reloads names from the
 * protected package list on each call, so callers see only changes present at that moment.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.commoncore.common.entities.AppInfo;

import java.util.List;

public class ListViewModel extends BaseComponentActivity {
  public MutableLiveValue<List<AppInfo>> contacts = new MutableLiveValue<>();
  public MutableLiveValue<List<String>> names = new MutableLiveValue<>();

  public boolean isFilterEnabled() {
    return resolveAppComponent(BankingProtectionNotifier.class).isBankingProtectionEnabled();
  }

  public void loadContacts() {
    List<AppInfo> contactList = (List) findComponent(ApkScanTask.class).getApplications(BaseSettings.DEFAULT_QUERY).getResult();
    contacts.postValue(contactList);
  }

  public void enableFilter() {
    resolveAppComponent(BankingProtectionNotifier.class).setBankingProtectionEnabled(true);
  }

  public void setContactSelected(String packageName, boolean isProtected) {
    if (isProtected) {
      resolveAppComponent(ProtectedPackageList.class).addPackage(packageName);
    } else {
      resolveAppComponent(ProtectedPackageList.class).disableProtection(packageName);
    }
  }

  public LiveData<List<AppInfo>> getContacts() {
    return contacts;
  }

  public LiveData<List<String>> getNames() {
    // Copies the protected list's current value as it stands, so a null value is posted unchanged.
    List<String> list = (List) resolveAppComponent(ProtectedPackageList.class).getChanges().getValue();
    names.postValue(list);
    return names;
  }
}
