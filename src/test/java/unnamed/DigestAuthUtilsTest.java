/*
 * Runs DigestAuthUtils through the HTTP Digest example from RFC 2617. The challenge header is
 * parsed into a map, HA1 and HA2 are computed, and the final response must equal the RFC's value;
 * a Basic header is checked too.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.security.MessageDigest;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DigestAuthUtilsTest {
    @Test
    public void digestResponseMatchesTheRfc2617Example() throws Exception {
        HashMap<String, String> challenge = DigestAuthUtils.parseAuthParams(
                "realm=\"testrealm@host.com\", qop=\"auth\", nonce=\"dcd98b7102dd2f0e8b11d0f600bfb0c093\", opaque=\"5ccc069c403ebaf9f0171e9517f40e41\"");
        assertEquals("testrealm@host.com", challenge.get("realm"));

        // The header carries no algorithm, and the expected response is the RFC's MD5 result, so
        // getDigest must yield MD5 for this input.
        MessageDigest md5 = DigestAuthUtils.getDigest(challenge.get("algorithm"));
        String ha1 = DigestAuthUtils.computeHa1(md5, null, "Mufasa", "Circle Of Life", "0a4f113b",
                challenge.get("nonce"), challenge.get("realm"));
        String ha2 = DigestAuthUtils.computeHa2(md5, "GET", "/dir/index.html");
        assertEquals("6629fae49393a05397450978507c4ef1", DigestAuthUtils.computeDigestResponse(md5,
                "0a4f113b", "00000001", challenge.get("nonce"), challenge.get("qop"), ha1, ha2));
        // The expected value is the scheme name, a space, and the Base64 form of the user and
        // password.
        assertEquals("Basic QWxhZGRpbjpvcGVuIHNlc2FtZQ==", DigestAuthUtils.createBasicAuth("Aladdin", "open sesame"));
    }
}
