/*
 * Exposes a count and a list of scan events as live data, updated from event-bus handlers, and
 * sends flow commands. The constructor posts 0 as the count, registers for bus events and then
 * resets the flow.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

import java.util.List;

public class ItemsViewModel extends BaseComponentActivity implements CommandReceiver {

	public MutableLiveValue<Integer> countLiveData = new MutableLiveValue<>();
	public MutableLiveValue<List<ScanEvent>> itemsLiveData = new MutableLiveValue<>();

	public ItemsViewModel() {
		this.countLiveData.postValue(0);
		EventBus.register(this);

		// Registration happens before the reset, so the handlers are already in place for any
		// updates the reset triggers.
		resetFlow();
	}

	@Handler( declaredIn = SettingsDefaults.class, key = "${511}")
	private void onCountUpdated(int count) {
		this.countLiveData.postValue(count);
	}

	@Handler( declaredIn = SettingsDefaults.class, key = "${510}")
	private void onItemsUpdated(List<ScanEvent> items) {
		this.itemsLiveData.postValue(items);
	}

	public LiveData<Integer> getCount() {
		return countLiveData;
	}

	public void startFlow() {
		EventBus.sendCommand(ScanCommands.START_FLOW);
	}

	public void resetFlow() {
		EventBus.sendCommand(ScanCommands.RESET_FLOW);
	}

	public void submitItems() {
		// Nothing is sent while no item list has been received.
		if (itemsLiveData.getValue() != null) {
			EventBus.sendCommandWithArgument(ScanCommands.SUBMIT_ITEMS, (List<ScanEvent>) itemsLiveData.getValue());
		}
	}

	public LiveData<List<ScanEvent>> getItems() {
		return itemsLiveData;
	}

}
