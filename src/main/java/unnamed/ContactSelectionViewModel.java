/*
 * Subscribes itself to the main component on construction, so a CONTACTS_CONTACT_SELECTED event
 * reaches onContactSelected. That handler posts the contact into selectedContact, which observers
 * read through getSelectedContact. dismiss sends the CLOSE_CONTACTS command through the same
 * component.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

/**
 * Contacts App Integration
 */
public class ContactSelectionViewModel extends BaseComponentActivity implements LegacyContract {

    public MutableLiveValue<ItemListHolder> selectedContact = new MutableLiveValue<>();

    public ContactSelectionViewModel() {
        super();
        getMainComponent().subscribe(this);
    }

    @Handler(declaredIn = EventType.class, key = "CONTACTS_CONTACT_SELECTED")
    private void onContactSelected(ItemListHolder it) {
        selectedContact.postValue(it);
    }

    public void dismiss() {
        getMainComponent().sendCommand(SettingKeys2.CLOSE_CONTACTS);
    }

    public LiveData<ItemListHolder> getSelectedContact() {
        return selectedContact;
    }
}
