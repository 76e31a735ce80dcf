/*
 * Precomputes 4096-entry sine and cosine tables and answers lookups by index instead of calling
 * Math.sin or Math.cos.
 */
package unnamed;

public class SinCosTable {
	/**
	 * COS_TABLE holds sine values and SIN_TABLE holds cosine values, and the lookups read them
	 * that way.
	 */
	public final static float[] COS_TABLE = new float[4096];
	public final static float[] SIN_TABLE = new float[4096];

	static {
		for (int i = 0; i < COS_TABLE.length; i++) {
			// Each entry is sampled at the middle of its slice, (i + 0.5) / 4096 of a full turn.
			double radialAngle = (i + 0.5F) / COS_TABLE.length * (2F * (float) Math.PI);
			COS_TABLE[i] = (float) Math.sin(radialAngle);
			SIN_TABLE[i] = (float) Math.cos(radialAngle);
		}
	}

	public static float cosLookup(float angle) {
		// Truncates toward zero, then masks with 4095, which wraps any index into range only
		// because 4096 is a power of two. For π/2, the index is 1024 and the result is near 0.
		return SIN_TABLE[(int) (angle * (COS_TABLE.length / (2F * (float) Math.PI))) & (COS_TABLE.length - 1)];
	}

	public static float sinLookup(float angle) {
		return COS_TABLE[(int) (angle * (COS_TABLE.length / (2F * (float) Math.PI))) & (COS_TABLE.length - 1)];
	}
}
