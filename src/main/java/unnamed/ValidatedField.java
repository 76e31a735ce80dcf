/*
 * Checks a value, supplied by a subclass through getValue, against an InputValidator and reports
 * each result to the registered listeners. validate asks the validator, notifies every listener in
 * the order they were added, and returns the same result. All four registration methods append to
 * one list, so a listener added twice is notified twice.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Field whose value is checked against an {@link InputValidator}; every listener hears the result
 * of each check.
 */
public abstract class ValidatedField<T> {

	private final InputValidator<T> validator;

	private final List<InputValidator.ValidityListener> listeners = new ArrayList<>();

	public ValidatedField(InputValidator<T> validator) {
		this.validator = validator;
	}

	public abstract T getValue();

	public boolean validate() {
		boolean isValid = validator.isValid(getValue());
		// Iterates over a copy, so a listener that adds another listener while being notified does
		// not break the loop; the new listener hears only later checks.
		for (InputValidator.ValidityListener listener : new ArrayList<>(listeners)) {
			listener.onValidityChanged(isValid);
		}
		return isValid;
	}

	public final void addStateListener(InputValidator.ValidityListener listener) {
		listeners.add(listener);
	}

	public final void setValidityListener(InputValidator.ValidityListener listener) {
		addStateListener(listener);
	}

	public final void setOnEnabledChanged(InputValidator.ValidityListener listener) {
		addStateListener(listener);
	}

	public final void observe(InputValidator.ValidityListener listener) {
		addStateListener(listener);
	}
}
