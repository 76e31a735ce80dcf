package unnamed;

/**
 * <p>
 * This class contains utility methods for performing mathematical operations over
 * the Galois Fields. Operations use a given primitive polynomial in calculations.</p>
 *
 * <p>
 * Elements of GF are represented as an <code>int</code>.
 * </p>
 *
 */
public final class GaloisField {

    // Field with p = 0x11D and α = 2
    public static final GaloisField FIELD_256 = new GaloisField(0x011D, 256, 0);
    // Field with p = 0x12D and α = 2
    public static final GaloisField FIELD_256_ALT = new GaloisField(0x012D, 256, 1);

    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);

    static {
        new GaloisField(0x1069, 4096, 1);
        new GaloisField(0x409, 1024, 1);
        new GaloisField(0x13, 16, 1);
    }

    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final GfPoly zero;

    /**
     * Create a representation of GF(primitive, size)
     *
     * @param primitive the primitive polynomial
     * @param size the size of the field
     * @param b the generator base
     */
    public GaloisField(int primitive, int size, int b) {

        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;

        expTable = new int[size];
        logTable = new int[size];
        // Builds powers of α = 2 by doubling. Once c reaches size, it is reduced by XOR with
        // primitive and masked. Example in GF(16) with 0x13: 8 doubles to 16, and (16 ^ 0x13) & 15
        // = 3.
        int c = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = c;
            c <<= 1;
            if (c >= size) {
                c = (c ^ primitive) & (size - 1);
            }
        }
        // Stops at size - 2 because expTable[size - 1] wraps back to 1. Including it would
        // overwrite logTable[1] = 0.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zero = new GfPoly(this, new int[]{ 0 });
        new GfPoly(this, new int[]{ 1 });
    }

    /**
     * @return the monomial representing coefficient * x^degree
     */
    public GfPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient gives the shared zero polynomial, whatever the degree.
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GfPoly(this, coefficients);
    }

    public int exp(int a) {
        // No range check: a must be within 0..size - 1.
        return expTable[a];
    }

    public int getGeneratorBase() {
        return generatorBase;
    }

    public GfPoly getZero() {
        return zero;
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Computes α^(size - 1 - log a). Example in GF(256): log a = 5 gives expTable[250].
        return expTable[size - logTable[a] - 1];
    }

    public int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return logTable[a];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Logs add modulo size - 1, the order of α. Example in GF(256): 200 + 100 = 300, which
        // becomes index 45.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    /**
     * @return the sum of two elements the GF
     */
    public static int addOrSubtract(int a, int b) {
        // In characteristic 2, addition and subtraction are both XOR.
        return a ^ b;
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
