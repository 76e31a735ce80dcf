/*
 * Returns one fixed user-agent string that includes no device or build details.
 */
package unnamed;

public final class UserAgentProvider2 {
	public static String getUserAgent() {
	    return "okhttp/3.12.0";
	}
}
