/*
 * Presents a ProfileService component to the UI. Reads (name, description, type, items, count,
 * active flag) and edits (label, add, remove, reload) pass straight through to that service, which
 * is fetched again on every call. The constructor registers this object's annotated handler with
 * the main component. State events that handler receives are posted into a live value, which
 * observers reach through getStateLiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

import java.util.List;

public class ProfileViewModel extends BaseComponentActivity implements LegacyContract {

    public MutableLiveValue<FlaggedValue> state = new MutableLiveValue<>();

    public ProfileViewModel() {
        // Registering in the constructor lets state events reach this instance as soon as it
        // exists.
        getMainComponent().registerHandlers(this);
    }

    @Handler(declaredIn = EventKeys.class, key = "${377}")
    private void onStateChanged(FlaggedValue state) {
        // Each event's FlaggedValue is forwarded unchanged into the live value.
        this.state.postValue(state);
    }

    public String getProfileName() {
        return getProfileService().getName();
    }

    public String getProfileDescription() {
        return getProfileService().getDescription();
    }

    public String getProfileType() {
        return getProfileService().getType();
    }

    /**
     * Looked up on each call instead of being stored in a field, so every accessor uses whatever
     * ProfileService the component returns at that moment.
     */
    public final ProfileService getProfileService() {
        return getComponent(ProfileService.class);
    }

    public SimInfo getProfile(int position) {
        return getProfileService().getItem(position);
    }

    public int getCount() {
        return getProfileService().getCount();
    }

    public LiveData<FlaggedValue> getStateLiveData() {
        return state;
    }

    public List<SimInfo> getProfiles() {
        return getProfileService().getItems();
    }

    public boolean isActive() {
        return getProfileService().isActive();
    }

    public void setLabel(String newName) {
        getProfileService().setLabel(newName);
    }

    public void addProfile(SimInfo simInfo) {
        getProfileService().addItem(simInfo);
    }

    public void reload() {
        getProfileService().reload();
    }

    public void removeProfile(SimInfo simInfo) {
        getProfileService().removeItem(simInfo);
    }
}
