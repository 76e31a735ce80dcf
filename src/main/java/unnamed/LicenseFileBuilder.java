/*
 * Builds a license document as one XML string from a few adjustable values, with every other
 * attribute fixed in a template. Callers chain the setters, each of which stores one value and
 * returns the same builder, then call buildLicenseXml to fill the template. Values that are never
 * set keep their field defaults.
 */
package unnamed;

import java.util.UUID;

/**
 * Prepare License file
 */
public class LicenseFileBuilder {
	public String expirationDate = "2016-08-09";
	public int seatCount = 0;
	public String licenseType = "FULL_PAID";
	/**
	 * Read from remote config each time a builder is created; setProductCode replaces it, widening
	 * the int argument to long.
	 */
	public long productCode = RemoteConfig.getInstance().getLimitForPlan(LicenseLevel.PREMIUM);
	public int flags = 1;

	/**
	 * Returns a new random value on each call, so every build, even from the same builder, carries
	 * a different ID.
	 */
	public static String generateUuid() {
		return UUID.randomUUID().toString();
	}

	public String buildLicenseXml() {

		// expirationDate must be a bare date, because a time-of-day suffix is appended to it
		// before parsing, and again in the template's EXPIRATION_DATE attribute.
		LicenseInfo.LicenseStatus licenseStatus = DateUtils2.isInFuture(DateUtils2.parseDateTime(expirationDate + "T23:59:59.997")) ? LicenseInfo.LicenseStatus.EXPIRED : LicenseInfo.LicenseStatus.ACTIVE;
		// The trailing arguments fill the %s and %d placeholders strictly in order, so reordering
		// either the template or the argument list shifts every later value into another
		// attribute.
		String result = StringUtils.formatWithLocale(false,
				"<?xml version=\"1.0\" encoding=\"utf-16\"?>" +
						"<ESET schemaLocation=\"https://licensing.example/schema/LicenseFileV2.xsd\">"
						+ "<PRODUCT_LICENSE_FILE VERSION=\"2.0\" ID=\"%s\" ISSUE_DATE=\"2017-07-24T10:58:00.4435846Z\" SEQUENCE=\"0\" MANAGING_APPLICATION_TOKEN=\"\">"
						+ "<LICENSE PUBLIC_ID=\"3AB-PU3-62B\" USERNAME=\"USERNAME_PLACEHOLDER\" PASSWORD=\"PASSWORD_PLACEHOLDER\" TYPE=\"%s\" FLAGS=\"%d\" DISPLAY_NAME=\"Demo Security For Free, Expiration date : 7/19/2037, 1 seat\" ACTIVATION_DATE=\"2017-07-24T12:57:56.797\" CUSTOMER_ID=\"aad7d7e6-a382-4b11-ad8b-096115e7146f\" CUSTOMER_NAME=\"Trial User\" CUSTOMER_EMAIL=\"trial.user@mail.example\" NAVIGATION_TOKEN=\"publicId=3AB-PU3-62B&amp;partnerId=7&amp;licProdCode=715&amp;licenseKeySuffix=3XFP&amp;dealCode=15\" LICENSE_KEY_SUFFIX=\"3XFP\" DEAL_CODE=\"0\">"
						+ "<UNIT_QUANTITIES><UNIT_QUANTITY TYPE=\"SEAT\" VOLUME=\"1\" /></UNIT_QUANTITIES>"
						+ "<ACTIVE_PRODUCT EXPIRATION_DATE=\"%sT23:59:59.997\" EXTENDED_PERIOD=\"0\" LICENSE_STATUS=\"%s\" RENEWAL_PERIOD=\"%d\" PRODUCT_CODE=\"%d\" PRODUCT_NAME=\"Demo Security Mock\"><FEATURES><FUNCTIONALITIES /></FEATURES>"
						+ "</ACTIVE_PRODUCT>"
						+ "<FREE_PRODUCT EXPIRATION_DATE=\"2037-07-19T12:00:00Z\" PRODUCT_CODE=\"\" PRODUCT_NAME=\"\"><FEATURES><FUNCTIONALITIES><FUNCTIONALITY CODE=\"\" NAME=\"\" /></FUNCTIONALITIES>"
						+ "</FEATURES></FREE_PRODUCT>"
						+ "<REFERRAL CODE=\"JAEX-9VTW\" UNITS_USED=\"0\" /></LICENSE></PRODUCT_LICENSE_FILE></ESET>", generateUuid(), licenseType, seatCount, expirationDate, licenseStatus, flags, productCode
		);

		return result;
	}

	/**
	 * None of the setters validate their input, and each returns this so calls can be chained.
	 */
	public LicenseFileBuilder setExpirationDate(String date) {
		this.expirationDate = date;
		return this;
	}

	public LicenseFileBuilder setSeatCount(int seatCount) {
		this.seatCount = seatCount;
		return this;
	}

	public LicenseFileBuilder setLicenseType(String licenseType) {
		this.licenseType = licenseType;
		return this;
	}

	public LicenseFileBuilder setProductCode(int productCode) {
		this.productCode = productCode;
		return this;
	}

	public LicenseFileBuilder setFlags(int flags) {
		this.flags = flags;
		return this;
	}
}
