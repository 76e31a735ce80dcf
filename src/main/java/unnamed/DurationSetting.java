/*
 * Wraps an integer status code and classifies it through predicate methods. NOT_SET, ACTIVE and
 * DISABLED are shared instances for -2, 8193 and 0.
 */
package unnamed;

public class DurationSetting {

	public static DurationSetting NOT_SET = new DurationSetting(-2);

	public static DurationSetting ACTIVE = new DurationSetting(8193);

	public static DurationSetting DISABLED = new DurationSetting(0);

	public int mCode;

	public DurationSetting(int code) {
		this.mCode = code;
	}

	public int getCode() {
		return this.mCode;
	}

	public boolean isSecure() {
		switch (getCode()) {
			case 4114:
			case 4117:
			case 4119:
			case 4358:
			case 8451:
			case 8453:
			case 8705:
				return true;
		}
		return false;
	}

	public boolean isNotSet() {
		return getCode() == -2;
	}

	public boolean isDisabled() {
		return getCode() == 0;
	}

	public boolean isActive() {
		// Both 8193 (the ACTIVE constant) and 8196 count as active.
		return (getCode() == 8196 || getCode() == 8193);
	}

	/**
	 * Pending is the fallback for any code that matches no other category and is not -1, 4612 or
	 * 8705. For example, 4114 is both secure and pending, while 8451 is secure and blocked, so it
	 * is not pending.
	 */
	public boolean isPending() {
		return getCode() != -1
				&& getCode() != 4612
				&& getCode() != 8705
				&& !isNotSet()
				&& !isDisabled()
				&& !isWarning()
				&& !isActive()
				&& !isBlocked();
	}

	public boolean isWarning() {
		return getCode() == 20483;
	}

	public boolean isBlocked() {
		switch (getCode()) {
			case 4611:
			case 8451:
			case 12547:
				return true;
		}
		return false;
	}
}
