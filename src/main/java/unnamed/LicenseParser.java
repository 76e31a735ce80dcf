/*
 * Builds a LicenseInfo from a license XML tree. loadLicense parses a stream into that tree and
 * passes it to parseLicense with credential decoding enabled. parseLicense reads values under the
 * product_license_file and license nodes, and their active_product and model children, into a
 * LicenseInfo.Builder. The static helpers turn raw text into numbers, timestamps and enum values,
 * and most fall back to a fixed default on blank or unrecognised input.
 */
package unnamed;

import com.quanorix.ems2.nativeapi.common.NativeCodec;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LicenseParser {

    public static LicenseInfo parseLicense(XmlNode pRootNode, boolean pEncodeLoginCreds) {
        LicenseInfo.Builder licenseInfoBuilder = new LicenseInfo.Builder();
        XmlNode productLicenseNode = pRootNode.addChild("product_license_file");
        XmlNode licenseNode = productLicenseNode.addChild("license");

        // LicenseInfo
        licenseInfoBuilder.setId(productLicenseNode.addText("id").getValue())
                .setSequence(ParseUtils.parseIntOrDefault(productLicenseNode.addText("sequence").getValue(), 0))
                .setPublicId(licenseNode.addText("public_id").getValue())
                .setType(LicenseParser.parseLicenseType(StringUtils.toUpper(licenseNode.addText("type").getValue())))
                .setNavigationToken(licenseNode.addText("navigation_token").getValue())
                .setFlags(LicenseParser.parseFlags(licenseNode.addText("flags").getValue()))
                .setCustomerEmail(licenseNode.addText("customer_email").getValue());

        String loginName = licenseNode.addText("username").getValue();
        String loginPass = licenseNode.addText("password").getValue();
        try {
            // Credentials are Base64-decoded only when the version text is exactly "2.0" and the
            // caller passed true. If a decode throws, the error is logged and whatever was already
            // assigned is kept, so the name can end up decoded while the password stays raw.
            if ("2.0".equals(productLicenseNode.addText("version").getValue()) && pEncodeLoginCreds) {
                loginName = NativeCodec.decodeBase64(loginName.getBytes());
                loginPass = NativeCodec.decodeBase64(loginPass.getBytes());
            }
        } catch (Exception e) {
            Logger2.logErrorValues(LicenseParser.class, "${933}", e);
        }
        licenseInfoBuilder.setUsername(loginName)
                .setPassword(loginPass);

        // This code comes from the navigation token text, separately from the product_code element
        // read below.
        long productCode = LicenseParser.parseProductCode(licenseNode.addText("navigation_token").getValue());
        licenseInfoBuilder.setNavigationProductCode(productCode);

        // LicenseProducts
        XmlNode activeProductNode = licenseNode.addChild("active_product");
        licenseInfoBuilder.setProductName(activeProductNode.addText("product_name").getValue())
                .setProductCode(ParseUtils.parseLongOrDefault(activeProductNode.addText("product_code").getValue(), 0))
                .setDealCode(ParseUtils.parseLongOrDefault(licenseNode.addText("deal_code").getValue(), 0))
                .setRenewalPeriod((int) ParseUtils.parseLongOrDefault(activeProductNode.addText("renewal_period").getValue(), 0))
                .setExpirationDate(LicenseParser.parseExpirationDate(activeProductNode.addText("expiration_date").getValue()))
                .setLicenseStatus(LicenseParser.parseLicenseStatus(StringUtils.toUpper(activeProductNode.addText("license_status").getValue())));

        // LicenseModel
        XmlNode modelNode = licenseNode.addChild("model");
        licenseInfoBuilder.setModelType(modelNode.addText("type").getValue())
                .setModelStatus(modelNode.addText("status").getValue());

        licenseInfoBuilder.setSourceNode(pRootNode);

        return licenseInfoBuilder.build();
    }

    /**
     * This method converts the expiration date of the license to the timestamp.
     *
     * @param pExpirationDate date string. If parsing it yields 0, the timestamp of 9999-12-31T23:59:59Z is used.
     * @return the timestamp of the parsed date.
     */
    public static long parseExpirationDate(String pExpirationDate) {
        long timestamp = DateUtils2.parseDateTime(pExpirationDate);
        return timestamp == 0 ? 253402300799000L : timestamp;
    }

    /**
     * Only a digit-only string is parsed: "12" gives 12, while "-1" or "0x1" gives 0. A digit
     * string beyond int range makes Integer.parseInt throw.
     */
    public static int parseFlags(String pFlagsStr) {
        int flags = 0;
        if (StringUtils.isDigits(pFlagsStr)) {
            flags = Integer.parseInt(pFlagsStr);
        }
        return flags;
    }

    /**
     * If the stream does not parse, this logs an error and returns LicenseInfo.EMPTY. The reload
     * event is dispatched only when parsing succeeds.
     */
    public static LicenseInfo loadLicense(InputStream pInputStream) {
        LicenseInfo licenseInfo = LicenseInfo.EMPTY;

        XmlNode2 xmlNode = XmlTreeParser.parse4(pInputStream);
        if (xmlNode != null) {
            licenseInfo = LicenseParser.parseLicense(xmlNode, true);
            LegacyEvents.dispatch(LicenseInfoFeature.class, "reload ", xmlNode.toDebugString());
        } else {
            Logger2.logErrorValues(LicenseParser.class, new Exception("${932}"));
        }

        return licenseInfo;
    }

    /**
     * The token is lower-cased before matching, so "a=1&LicProdCode=4711" gives 4711. Only the
     * first match is used. Because \d* may match nothing, "licprodcode=&x" hands an empty group to
     * parseLongOrDefault with default 0. A blank token skips the regex and returns 0.
     */
    public static long parseProductCode(String pNavigationToken) {
        long prodCode = 0;

        try {
            if (!StringUtils.isBlank(pNavigationToken)) {
                Pattern p = Pattern.compile("licprodcode=(\\d*)");
                Matcher m = p.matcher(pNavigationToken.toLowerCase());
                if (m.find()) {
                    prodCode = ParseUtils.parseLongOrDefault(m.group(1), 0);
                }
            }
        } catch (Exception pE) {
            Logger2.logErrorValues(LicenseParser.class, new Exception("${934}" + pNavigationToken));
        }

        return prodCode;
    }

    /**
     * parseLicense upper-cases the text before calling this. A name that fromName does not map
     * falls back to FULL_PAID, and parseLicenseStatus likewise falls back to UNKNOWN.
     */
    public static LicenseInfo.LicenseType parseLicenseType(String licenseType) {

        LicenseInfo.LicenseType type = LicenseInfo.LicenseType.fromName(licenseType);
        return (type != null) ? type : LicenseInfo.LicenseType.FULL_PAID;
    }

    public static LicenseInfo.LicenseStatus parseLicenseStatus(String status) {

        LicenseInfo.LicenseStatus result = LicenseInfo.LicenseStatus.fromName(status);
        return (result != null) ? result : LicenseInfo.LicenseStatus.UNKNOWN;
    }
}
