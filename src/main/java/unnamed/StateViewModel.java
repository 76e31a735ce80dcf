/*
 * View model that looks up a security rule by its name key and publishes the result as LiveData.
 * The constructor loads once and registers on EventBus2, and onRefresh reloads whenever its
 * declared event arrives.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quanorix.framework.commands.Handler;

public class StateViewModel extends BaseComponentActivity implements LegacyContract {

	public MutableLiveValue<SettingsItem> liveResult = new MutableLiveValue<>();
	public String key;

	public StateViewModel(@NonNull String key) {
		this.key = key;
		loadData();
		EventBus2.register(this);
	}

	public final void loadData() {
		RuleRegistry ruleRegistry = RuleRegistry.getInstance();
		SecurityCheckType securityCheckType = ruleRegistry.fromName(key);

		// postValue lets this run off the main thread, and findRuleByKind's result is passed
		// through as it is.
		liveResult.postValue(ruleRegistry.findRuleByKind(securityCheckType));
	}

	@Handler(declaredIn = EventRegistry.class, key = "${440}")
	public void onRefresh() {
		loadData();
	}

	public LiveData<SettingsItem> getResult() {
		return liveResult;
	}

	public static class Factory extends ViewModelProvider.NewInstanceFactory {
		public final String itemId;

		public Factory(String itemId) {
			this.itemId = itemId;
		}

		@Override
		public <T extends ViewModel> T create(Class<T> modelClass) {
			// The factory ignores modelClass and always builds a StateViewModel for itemId, so it
			// is only suited to requesting that class.
			return (T) new StateViewModel(itemId);
		}
	}
}
