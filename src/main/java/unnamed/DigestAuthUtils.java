/*
 * Builds an HTTP Authorization header value from the WWW-Authenticate challenges on a connection,
 * preferring Digest over Basic. For Digest, it parses the challenge parameters and picks a
 * MessageDigest from the algorithm. It then computes HA1, HA2 and the response in that order,
 * reusing one digest that each step resets. Joiner builds the colon-separated hash inputs, toHex
 * renders each hash as lowercase hex, and HeaderBuilder assembles the comma-separated parameter
 * list.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DigestAuthUtils {

	/**
	 * Byte array to hexadecimal string.
	 *
	 * @return hexadecimal string which represent byte array
	 */
	public static String toHex(byte[] bytes) {
		final String HEX = "0123456789abcdef";

		StringBuilder sOut = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			// Each byte gives two characters, high nibble first, and the masks prevent sign
			// extension. Example: byte 0xA5 (-91) gives high nibble 10, 'a', and low nibble 5,
			// '5', so the output is "a5".
			int byteHigh = (bytes[i] & 0xf0) >> 4;
			sOut.append(HEX.charAt(byteHigh));
			int byteLow = (bytes[i] & 0x0f) >> 0;
			sOut.append(HEX.charAt(byteLow));
		}

		return sOut.toString();
	}

	@NonNull
	public static String computeDigestResponse(MessageDigest digest, String cnonce, String nc,
			String nonce, String qop, String ha1, String ha2) throws UnsupportedEncodingException {
		String responseStr;
		String response;
		digest.reset();
		// With a blank qop the input is ha1:nonce:ha2. With a non-blank qop, nc, cnonce and qop
		// are placed between nonce and ha2 instead.
		responseStr = Joiner.of(':').join(ha1, nonce, ha2);

		if (!StringUtils.isBlank(qop)) {
			responseStr = Joiner.of(':').join(ha1, nonce, nc, cnonce, qop, ha2);
		}
		// Strings are encoded as ISO-8859-1, and UnsupportedEncodingException is passed on to the
		// caller.
		digest.update(responseStr.getBytes("ISO-8859-1"));
		response = toHex(digest.digest());
		return response;
	}

	@NonNull
	public static String computeHa1(MessageDigest digest, String algorithm, String user,
			String password, String cnonce, String nonce, String realm)
			throws UnsupportedEncodingException {
		String ha1;
		digest.reset();
		// Base HA1 is hex(H(user:realm:password)).
		digest.update(Joiner.of(':').join(user, realm, password).getBytes("ISO-8859-1"));
		ha1 = toHex(digest.digest());

		// For algorithms ending in "-sess", HA1 is hashed again as hex(H(ha1:nonce:cnonce)). The
		// cnonce passed in must therefore be the same one later sent in the header.
		if (algorithm != null && algorithm.endsWith("-sess")) {
			digest.reset();
			digest.update(Joiner.of(':').join(ha1, nonce, cnonce).getBytes("ISO-8859-1"));
			ha1 = toHex(digest.digest());
		}

		return ha1;
	}

	@NonNull
	public static String computeHa2(MessageDigest digest, String method, String uri)
			throws UnsupportedEncodingException {
		String ha2;
		digest.reset();

		// HA2 is hex(H(method:uri)), using the path that the caller passes as the uri.
		digest.update(Joiner.of(':').join(method, uri).getBytes("ISO-8859-1"));
		ha2 = toHex(digest.digest());

		return ha2;
	}

	public static String createAuthorizationHeader(HttpURLConnection connection,
			String username, String password) {
		Map<String, List<String>> responseHeaders = connection.getHeaderFields();
		List<String> authHeaders = responseHeaders.get("WWW-Authenticate");

		String digestAuthHeader = null;
		String basicAuthHeader = null;
		// Only headers starting with "Digest " or "Basic " are kept. When several share a scheme,
		// the last one wins, and a Digest challenge is used whenever one is present.
		for (String authHeader : authHeaders) {
			if (authHeader == null) {
				continue;
			}

			if (authHeader.startsWith("Digest ")) {
				digestAuthHeader = authHeader;
			} else if (authHeader.startsWith("Basic ")) {
				basicAuthHeader = authHeader;
			}
		}

		String Authorization = null;
		if (digestAuthHeader != null) {
			// The 7 characters removed are the "Digest " prefix matched above, which leaves only
			// the parameter list.
			digestAuthHeader = digestAuthHeader.substring(7);
			HashMap<String, String> digestAuth = DigestAuthUtils.parseAuthParams(digestAuthHeader);
			Authorization = buildDigestHeader(
					connection.getRequestMethod(),
					connection.getURL().getPath(),
					username,
					password, digestAuth);
		} else if (basicAuthHeader != null) {
			Authorization = createBasicAuth(username, password);
		}
		// Stays null when no Digest or Basic challenge was offered.
		return Authorization;
	}

	public static String createBasicAuth(String username, String password) {
		// Example: "user" and "pass" join to "user:pass", which gives "Basic dXNlcjpwYXNz".
		// NO_WRAP keeps the encoded text on one line.
		return "Basic "
				+ Base64.encodeToString(Joiner.of(':').join(username, password).getBytes(), Base64.NO_WRAP);
	}

	/**
	 * Used with Digest Authentication
	 *
	 * @return random generated string with at least 16 hex chars
	 */
	public static String generateCnonce() {
		Random random = new SecureRandom();
		StringBuffer out = new StringBuffer();

		// Appends hex forms of random ints until there are at least 16 characters.
		// Integer.toHexString drops leading zeros and gives 1 to 8 characters, so the final length
		// varies from 16 up to 23.
		while (out.length() < 16) {
			out.append(Integer.toHexString(random.nextInt()));
		}

		return out.toString();
	}

	/**
	 * Create HTTP header which contains digest authorization hash string.
	 *
	 * @return value of the Authorization header, or null if it cannot be built
	 */
	public static String buildDigestHeader(String method, String uri, String username,
			String password, HashMap<String, String> digestAuth) {
		// The nonce count is always sent as 00000001.
		String nc = "00000001";
		String algorithm = digestAuth.get("algorithm");
		// When no digest is available for the algorithm, the method skips to the end and returns
		// null.
		MessageDigest digest = getDigest(algorithm);

		if (digest != null) {
			try {
				String cnonce = generateCnonce();
				String nonce = digestAuth.get("nonce");
				String realm = digestAuth.get("realm");
				String qop = digestAuth.get("qop");
				String opaque = digestAuth.get("opaque");

				String ha1 = computeHa1(digest, algorithm, username, password, cnonce, nonce, realm);
				String ha2 = computeHa2(digest, method, uri);
				String response = computeDigestResponse(digest, cnonce, nc, nonce, qop, ha1, ha2);

				// create header data
				StringBuilder headerBuilder = new StringBuilder(128);
				headerBuilder.append("Digest ");
				// qop and nc are written unquoted and the rest quoted. Blank values such as a
				// missing opaque or qop are left out entirely.
				new HeaderBuilder(headerBuilder)
						.addQuoted("username", username)
						.addQuoted("realm", realm)
						.addQuoted("nonce", nonce)
						.addQuoted("uri", uri)
						.addQuoted("response", response)
						.addQuoted("opaque", opaque)
						.add("qop", qop)
						.add("nc", nc)
						.addQuoted("cnonce", cnonce);

				return headerBuilder.toString();

			} catch (UnsupportedEncodingException e) {
				Logger2.logErrorValues(DigestAuthUtils.class, e);
			}
		}
		return null;
	}

	public static MessageDigest getDigest(String algorithm) {
		MessageDigest digest = null;

		// A missing algorithm defaults to MD5. Removing "-sess" maps a name like "MD5-sess" to its
		// base MessageDigest name.
		if (algorithm == null) {
			algorithm = "MD5";
		}

		try {
			digest = MessageDigest.getInstance(algorithm.replace("-sess", ""));
		} catch (NoSuchAlgorithmException e) {
			// When the platform does not know the algorithm, the error is logged and null is
			// returned.
			Logger2.logErrorValues(DigestAuthUtils.class, e);
		}
		return digest;
	}

	public static HashMap<String, String> parseAuthParams(String authParameters) {
		HashMap<String, String> digestAuthParams = new HashMap<>();
		String[] params = authParameters.split(",");

		for (String param : params) {
			// split only at the first '=' so values such as base64 nonces keep their padding
			String[] values = param.split("=", 2);
			// Keys and values are trimmed, and every double quote is removed from the value.
			// Example: ` realm="home"` stores realm with the value home.
			digestAuthParams.put(values[0].trim(), values[1].trim().replace("\"", ""));
		}

		return digestAuthParams;
	}

	public static class HeaderBuilder {
		public StringBuilder builder;
		/**
		 * first records whether a ", " separator must come before the next pair.
		 */
		public boolean first = true;

		public HeaderBuilder(StringBuilder builder) {
			this.builder = builder;
		}

		public HeaderBuilder addQuoted(String key, String val) {
			if (!StringUtils.isBlank(val)) {
				// Blank values are skipped before quoting, so no empty "" pairs are produced.
				add(key, '"' + val + '"');
			}
			return this;
		}

		public HeaderBuilder add(String key, String val) {
			if (!StringUtils.isBlank(val)) {
				if (!first) {
					builder.append(", ");
				}
				first = false;

				builder.append(key);
				builder.append("=");
				builder.append(val);
			}
			return this;
		}
	}

	public static class Joiner {
		public char separator;

		public static Joiner of(char separator) {
			Joiner j = new Joiner();
			j.separator = separator;
			return j;
		}

		public String join(String... objects) {
			int i = 0;

			StringBuilder b = new StringBuilder();
			for (String object : objects) {
				// The separator goes before every element except the first. Example:
				// join("a","b","c") with ':' gives "a:b:c", and a null element is written as
				// "null".
				if (i++ > 0) {
					b.append(separator);
				}
				b.append(object);
			}
			return b.toString();
		}
	}
}
