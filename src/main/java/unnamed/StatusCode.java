package unnamed;

/**
 * Shared int status codes from -1 to 3. Callers compare raw ints, so each value must stay
 * distinct.
 */
public interface StatusCode {
	int INVALID = -1;
	int DISABLED = 0;
	int ENABLED = 1;
	int PENDING = 2;
	int ACTIVE = 3;
}
