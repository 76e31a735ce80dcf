/*
 * Named item whose display name is a fixed success message; AuthMethod lists the unlock methods a
 * result can refer to.
 */
package unnamed;

public class AuthResult2 implements NamedItem {

	@Override
	public String getName() {
		return "Successful authorization";
	}

	public enum AuthMethod {
		PIN,
		PATTERN,
		FINGERPRINT,
		UNKNOWN
	}
}
