/*
 * Step identifiers, each bound to a fixed hyphenated string. getName returns that string, not the
 * constant's name, to NamedItem users.
 */
package unnamed;

public enum MyEsetStep implements NamedItem {
	CHECK_ACCOUNT_EXISTS("myeset-check-account"),
	SKIP_ASSOCIATION("myeset-association-skipped"),
	ACCOUNT_CREATED("myeset-account-created"),
	GET_ACCOUNT_LICENCES("myeset-get-licences"),
	SKIP_LICENSE_ACTIVATION("myeset-license-activation-skip"),
	LICENSE_ACTIVATED("myeset-license-activated"),
	DISASSOCIATED("myeset-disassociated"),
	DISASSOCIATED_REMOTE("myeset-disassociated-remotely"),
	;

	public final String value;

	MyEsetStep(String value) {
		this.value = value;
	}

	@Override
	public String getName() {
		return value;
	}
}
