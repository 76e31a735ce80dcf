/*
 * Bridges a command bus and an antitheft status store for screen code. Commands check whether an
 * action is allowed and send actions. A registered handler signals completion through a LiveData.
 * Status reads and writes all go to the AntitheftStatusStore module.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

public class AntitheftViewModelBase extends BaseComponentActivity implements LegacyContract {

	public MutableLiveValue<Void> voidResult = new MutableLiveValue<>();

	public AntitheftViewModelBase() {
		super();

		// Registration lets the annotated handleDone below receive its command; without it, that
		// command path never posts to voidResult.
		getCommands().register(this);
	}

	@Handler(declaredIn = EventType.class, key = "${1494}")
	private void handleDone() {
		notifyDone();
	}

	public final AntitheftStatusStore getStatusStore() {
		return getModule(AntitheftStatusStore.class);
	}

	public boolean isAllowed(ActionRequest request, SessionScope sessionOwner) {
		ScanResultPair d = new ScanResultPair(request, sessionOwner);
		// Only a result equal to Boolean.TRUE counts, so a null or non-Boolean result yields
		// false.
		return Boolean.TRUE.equals(getCommands().execute(ServiceKeys.IS_ALLOWED, d).getResult());
	}

	public void notifyDone() {
		voidResult.postValue(null);
	}

	public void updateSender(int status, String senderId) {
		getStatusStore().setSender(status, senderId);
	}

	public void setLockState(int state) {
		getStatusStore().setLockState(state);
	}

	public void sendCommand(ActionRequest r) {
		getCommands().execute(ServiceKeys.SEND_COMMAND, r);
	}

	public LiveData<Void> getResult() {
		return voidResult;
	}

	public int getStatus() {
		return getStatusStore().getStatus();
	}
}
