package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commoncore.androidapi.ContactsProvider;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The phone's contact groups, for call filter rules that target a group. The groups are read
 * again each time the list is asked for while contact access is granted; without access the list
 * keeps what it held (nothing at first).
 */
@Singleton
public class ContactsPermissionState implements HiltScreenComponent {
    @NonNull
    public final SettingsRepository settings;
    @NonNull
    public final ContactsProvider contacts;
    @NonNull
    public final PermissionChecker permissions;
    @NonNull
    public final PermissionCache permissionCache;
    public final MainThreadLiveData<List<ContactRecord>> contactList = new MainThreadLiveData<>();

    @Inject
    public ContactsPermissionState(@NonNull SettingsRepository settings, @NonNull ContactsProvider contacts,
                                   @NonNull PermissionChecker permissions, @NonNull PermissionCache permissionCache) {
        this.settings = settings;
        this.contacts = contacts;
        this.permissions = permissions;
        this.permissionCache = permissionCache;
    }

    public boolean hasContactsAccess() {
        return permissions.isPermissionGranted("android.permission.READ_CONTACTS");
    }

    public ObservableData<List<ContactRecord>> getContactList() {
        if (hasContactsAccess()) {
            contacts.getContactGroupsAsync().subscribe(contactList::postValue,
                    e -> ActivityLogger.error().exception(e).source(ContactsPermissionState.class).log("Contact groups not read"));
        }
        return contactList;
    }

    @Nullable
    public ContactRecord findContactByGroupId(int groupId) {
        List<ContactRecord> groups = getContactList().getSnapshot();
        if (groups != null) {
            for (ContactRecord group : groups) {
                if (group.getContactId() == groupId) {
                    return group;
                }
            }
        }
        return null;
    }
}
