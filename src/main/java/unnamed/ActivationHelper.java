/*
 * Builds a trial license request from the stored contact fields and publishes it through
 * EventBus2, and flips the ComponentManager's enabled flag with a matching toast.
 * sendLicenseRequest calls buildLicenseRequest first, so the contact fields and the device name
 * are read at the moment of sending.
 */
package unnamed;

public class ActivationHelper {
	public static LicenseRequest buildLicenseRequest() {
		ContactFields contactInfo = (ContactFields) EventBus2.get(BaseSettings.CONTACT_FIELDS).getValue();
		LicenseRequest licenseRequest = new LicenseRequest();
		licenseRequest.setFirstName(contactInfo.getFirstName());
		licenseRequest.setLastName(contactInfo.getLastName());
		// The organization becomes the device name followed by the contact's organization in
		// parentheses, with no space between them; for example, device "Tab" and organization
		// "Shop" give "Tab(Shop)".
		StringBuilder sb = new StringBuilder();
		sb.append((String) ItemStoreUtils.get(SettingKeys2.ECP_DEVICE_NAME));
		sb.append("(");
		sb.append(contactInfo.getOrganization());
		sb.append(")");
		licenseRequest.setOrganization(sb.toString());
		licenseRequest.setPhoneNumber(contactInfo.getPhoneNumber());
		// Variant, channel, trial, email and debug are fixed values and are never taken from the
		// contact fields.
		licenseRequest.setVariant("DEVEL");
		licenseRequest.setChannel("DEVEL");
		licenseRequest.setTrial(true);
		licenseRequest.setEmail("mobile@mail.example");
		licenseRequest.setDebug(true);
		return licenseRequest;
	}

	public static void toggleFeature() {
		ComponentHolder holder = ProviderHolder.getProvider();
		// The current state is read once and then inverted. When disabling, the toast comes after
		// the change; when enabling, it comes before.
		if (holder.getProvidedViewModel(ComponentManager.class).isEnabled()) {
			holder.getProvidedViewModel(ComponentManager.class).setEnabled(false);
			holder.getProvidedViewModel(AppToastNotifier.class).show(ResourceIds5.FEATURE_DISABLED);
			return;
		}
		holder.getProvidedViewModel(AppToastNotifier.class).show(ResourceIds5.FEATURE_ENABLED);
		holder.getProvidedViewModel(ComponentManager.class).setEnabled(true);
	}

	public static void sendLicenseRequest() {
		LicenseRequest licenseRequest = buildLicenseRequest();
		// Publishing under LICENSE_REQUEST is the only step that hands the request on, and the
		// toast follows right away without waiting for any result.
		EventBus2.set(BaseSettings.LICENSE_REQUEST, licenseRequest);
		ProviderHolder.getProvider().getProvidedViewModel(AppToastNotifier.class).show(ResourceIds5.LICENSE_REQUEST_SENT);
	}
}
