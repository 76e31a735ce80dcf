/*
 * Checks a billing purchase by verifying its JSON against its signature with an RSA public key
 * decoded from Base64 X.509 text. Decoding and verification catch any Exception, log it, and
 * return null or false, so a key that fails to decode makes verifyPurchase return false.
 * verifyPurchase also rejects any key that also verifies the fixed sample purchase.
 */
package unnamed;

import android.util.Base64;

import com.android.billingclient.api.Purchase;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class PurchaseVerifier {
    public static PublicKey decodePublicKey(String encodedKey) {
        PublicKey key = null;

        try {
            // Flag 2 is Base64.NO_WRAP. Malformed Base64 throws IllegalArgumentException, which is
            // caught below and leaves the key null.
            byte[] keyBytes = Base64.decode(encodedKey, 2);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            key = KeyFactory.getInstance("RSA").generatePublic(keySpec);
        } catch (Exception e) {
            Logger2.logError(PurchaseVerifier.class, "${87}", e);
        }

        return key;
    }

    public static boolean verifySignature(PublicKey key, String signedData, String signature) {
        boolean verified = false;

        try {
            // SHA1withRSA is applied over the platform-default-charset bytes of the data. A null
            // key fails in initVerify, which is caught and yields false.
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes());
            // The signature is Base64-decoded with the same flag; a bad signature string is caught
            // and also yields false.
            if (verifier.verify(Base64.decode(signature, 2))) {
                verified = true;
            }
        } catch (Exception e) {
            Logger2.logError(PurchaseVerifier.class, "${88}", e);
        }

        return verified;
    }

    // A key that also accepts this fixed sample purchase is rejected by verifyPurchase.
    public static boolean verifySampleSignature(PublicKey key) {
        return verifySignature(key, "{\"orderId\":\"GPA.8057-0437-6982-74769\",\"packageName\":\"com.quanorix.ems2.gp\",\"productId\":\"eset.gp.oneyear.special\",\"purchaseTime\":1488385391041,\"purchaseState\":0,\"developerPayload\":\"deviceId:6IH86wyJuGOsivg8diQ86+6RKAo=, accountId:NCI1zi3LJtsRnlZ5a1IRynlLaQU=, licenceInterval:365\",\"purchaseToken\":\"sugixilyhrakxwtnylyafotr.OFrmUDsqrqSd18s5rBtHsqXhYsh-d8pyDHbvrXV5h5FGGrwiWjteb0zZ2Xho_DdXMxVReg4ejQ-qOrWSkf0mMXjg4s7hWWBG0mJ-SdH6bgK99F23eCVk21w38qQHLwTcEWo\"}", "JQYVAZ5lQV1Gw4bmxXjlS5VkJ01xkCSGj5PsodMqzEBZfy95tFFJ8413ijy/4FSHPlT+ltfV7y7YLVkYl+BEbffGMTMV+Uw0UYaKXF40+bUk/0bjw6dPDw7KgGTAjVml5P/gX0fgVMMdkXrdJgbYRfwXzFhnx8tA69xp7HNRtnu9GevtPQSOY5A9CAioCAMJAPt8Oz/ALHVFxudNRnrW+kljAe9q5d2nmgpGGSeboj0DpZW6aPb+SjyI8hZoX1aNgpL+HnyvgLKbpbjGOqZOEWv79QehXMDjWLJqh2Es5fsQluWeKqee3AMZy6gBPivoUKoG6QRLifP0JK+NxlJOtx");
    }

    public static boolean verifyPurchase(Purchase purchase, String encodedKey) {
        PublicKey key = decodePublicKey(encodedKey);
        boolean valid;
        // Both checks must pass: the purchase signature verifies and the sample signature does
        // not. Because of short-circuiting, the sample check runs only after the real signature
        // passes.
        if (verifySignature(key, purchase.getOriginalJson(), purchase.getSignature()) && !verifySampleSignature(key)) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }
}
