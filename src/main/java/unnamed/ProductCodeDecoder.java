/*
 * Splits a numeric code into a product module and the code's offset inside that module's band of
 * one hundred.
 */
package unnamed;

public class ProductCodeDecoder {

    public static Pair2<ProductModule, Integer> decodeCode(int code) {
        ProductModule group;
        // Codes below 200 keep their full value under COMMON, negatives included; 437 gives
        // ANTIVIRUS and 37; everything from 800 up is BANKING, so 1234 gives BANKING and 434.
        if (code < 200) {
            group = ProductModule.COMMON;
        } else if (code < 300) {
            group = ProductModule.ANTIPHISHING;
            code -= 200;
        } else if (code < 400) {
            group = ProductModule.ANTISPAM;
            code -= 300;
        } else if (code < 500) {
            group = ProductModule.ANTIVIRUS;
            code -= 400;
        } else if (code < 600) {
            group = ProductModule.SECURITY_AUDIT;
            code -= 500;
        } else if (code < 700) {
            group = ProductModule.APPLOCK;
            code -= 600;
        } else if (code < 800) {
            group = ProductModule.CONNECTED_HOME;
            code -= 700;
        } else {
            group = ProductModule.BANKING;
            code -= 800;
        }
        return new Pair2<>(group, code);
    }
}
