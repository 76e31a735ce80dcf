package unnamed;

import java.util.regex.Pattern;

/**
 * Rules for form fields: the email check and the other field rules the forms share.
 */
public final class EmailValidator {

    /**
     * Five groups of four alphanumerics joined by dashes, the form LicenseKeyTextWatcher types.
     */
    public static final Pattern LICENSE_KEY_PATTERN = Pattern.compile("[a-zA-Z0-9]{4}(?:\\-[a-zA-Z0-9]{4}){4}");

    public static final InputValidator<String> NOT_EMPTY = value -> !StringUtils.isBlank(value);

    public static final InputValidator<String> EMAIL = StringUtils::isValidEmail;

    public static final InputValidator<String> PASSWORD = value -> value != null && !value.isEmpty();

    public static final InputValidator<String> PHONE_NUMBER = StringUtils::isPhoneNumber;

    public static final InputValidator<String> LICENSE_KEY_FORMAT = value -> StringUtils.matchesPattern(value, LICENSE_KEY_PATTERN);

    private EmailValidator() {
    }
}
