/*
 * Holds two strings joined by the ";;;" separator; toString writes that form and parse reads it
 * back.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SeparatedPair {
	public String first;
	public String second;

	public SeparatedPair(String first, String second) {
		this.first = first;
		this.second = second;
	}

	public String getFirst() {
		return first;
	}

	public String getSecond() {
		return second;
	}

	/**
	 * Returns null for blank input or for anything that does not split into exactly two pieces.
	 * "a;;;b" gives ("a", "b"), and "a;;;b;;;c" gives three pieces and null. "a;;;" also gives
	 * null, because split drops the trailing empty piece.
	 */
	public static SeparatedPair parse(String string) {

		SeparatedPair decodedMessage = null;

		if (!StringUtils.isBlank(string)) {

			String[] pieces = string.split(";;;");
			if (pieces.length == 2) {
				decodedMessage = new SeparatedPair(pieces[0], pieces[1]);
			}
		}

		return decodedMessage;
	}

	@Override
	@NonNull
	public String toString() {
		// A null part is written as "null", and a part that contains ";;;" will not parse back.
		StringBuilder sb = new StringBuilder();
		sb.append(getFirst());
		sb.append(";;;");
		sb.append(getSecond());
		return sb.toString();
	}

}
