/*
 * Exposes three live values: an association flag, an account email and a status text. The
 * constructor seeds them from the LogStateSource component, and later changes keep them current.
 * Association arrives through the two annotated event handlers, email through the account source
 * subscription, and status is read again on each seat-data emission. The other methods query
 * components on demand for activation, premium state, two boolean settings, and the install state
 * of one package id.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

public class MyEsetViewModel extends BaseComponentActivity implements LegacyContract {
	public MutableLiveValue<Boolean> associationState = new MutableLiveValue<>();
	public MutableLiveValue<String> emailState = new MutableLiveValue<>();
	public MutableLiveValue<String> statusState = new MutableLiveValue<>();

	public MyEsetViewModel() {
		// Registers this instance for handler events before seeding, so association events can
		// update the flag from then on.
		findComponent(ApkScanTask.class).register(this);
		associationState.postValue(resolveParentComponent(LogStateSource.class).isAssociated());
		String email = resolveParentComponent(LogStateSource.class).getEmail();
		// A null email is seeded as an empty string, so the first email value is never null.
		if(email != null) {
			emailState.postValue(email);
		}
		else
		{
			emailState.postValue("");
		}
		observeEmail();
		refreshStatus();

		// Each seat-data emission only triggers refreshStatus. The emitted seat data itself is
		// ignored.
		resolveParentComponent(LogStateSource.class).getSeatDataSource().observe().subscribe(this::onSyncStateChanged);
	}

	@Handler(declaredIn = EventType.class, key = "ECP_ASSOCIATION_FINISHED")
	private void onAssociationFinished(AssociationType status) {
		associationState.postValue(true);
	}

	@Handler(declaredIn = EventType.class, key = "ECP_DISASSOCIATION_FINISHED")
	private void onDisassociationFinished() {
		associationState.postValue(false);
	}

	private void onSyncStateChanged(GetSeatDataCommand.SeatData seatData) {
		refreshStatus();
	}

	private void onEmailChanged(GetAccountCommand.AccountData accountDto) {
		emailState.postValue(accountDto.getEmail());
	}

	public boolean isActivated() {
		return resolveParentComponent(LogStateSource.class).isActivated();
	}

	public LiveData<String> getStatus() {
		return statusState;
	}

	public LiveData<String> getEmail() {
		return emailState;
	}

	@NonNull
	public LiveData<Boolean> isAssociated() {
		return associationState;
	}

	public boolean isMyEsetInstalled() {
		PackageInfoHelper packageInfoHelper = resolveComponent(PackageInfoHelper.class);
		// True only when the package is installed and not disabled.
		return packageInfoHelper.isInstalled("com.quanorix.myeset") && !packageInfoHelper.isDisabled("com.quanorix.myeset");
	}

	public boolean isConnected() {
		return getComponentProvider().findComponent(LicenseInfo4.class).isPremiumActive();
	}

	public boolean isSetting7Enabled() {
		// Reads the stored boolean for this settings key through the settings holder component.
		return findComponent(ComponentHolder3.class).resolve(SettingsKeys.booleanFalseSetting7);
	}

	public boolean isSetting12Enabled() {
		return findComponent(ComponentHolder3.class).resolve(SettingsKeys.booleanFalseSetting12);
	}

	public void launchMyEset() {
		// Opens the market page for the fixed package id.
		IntentLauncher.openMarketPage("com.quanorix.myeset");
	}

	public void uninstallMyEset() {
		resolveComponent(PackageUninstaller.class).uninstall("com.quanorix.myeset");
	}

	public void observeEmail() {
		// Each account emission replaces the email value with the account's email.
		resolveParentComponent(LogStateSource.class).getAccountSource().observe().subscribe(this::onEmailChanged);
	}

	public final void refreshStatus() {
		// The status string is read fresh from LogStateSource each time, so the value reflects the
		// state at the moment of the call.
		String status = resolveParentComponent(LogStateSource.class).getStatus();
		statusState.postValue(status);
	}

	public LicenseInfo getPrimaryInfo() {
		return findComponent(LicenseInfo4.class).getLicense();
	}
}
