package unnamed;

/**
 * Rule that a field's value must meet; {@link ValidatedField} applies it on each check.
 */
public interface InputValidator<T> {

	boolean isValid(T value);

	/**
	 * Hears whether the field's value passed its rule at the last check.
	 */
	interface ValidityListener {
		void onValidityChanged(boolean isValid);
	}
}
