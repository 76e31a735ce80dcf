/*
 * Represents a polynomial whose coefficients are elements of a GaloisField, stored highest degree
 * first, and implements the ring operations on it. The constructor trims leading zeros, so
 * coefficients[0] is nonzero unless the polynomial is zero, which is stored as {0}; isZero and
 * getDegree rely on that. addOrSubtract, multiply and multiplyByMonomial build new instances, and
 * divide combines them into polynomial long division. Operands from different fields raise
 * IllegalArgumentException.
 */
package unnamed;

public final class GfPoly {
    public final GaloisField field;
    public final int coefficients[];

    public GfPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Example: {0, 0, 3, 1} scans to i = 2 and becomes {3, 1}, degree 1, while {0, 0} becomes
        // {0}. Without a leading zero, the passed array is stored as is, not copied.
        if (length > 1 && coefficients[0] == 0) {
            // skip leading zero coefficients
            int i = 1;
            while (i < length && coefficients[i] == 0) {
                i++;
            }
            if (i == length) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] trimmed = new int[(length - i)];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, i, trimmed, 0, trimmed.length);
            return;
        }
        this.coefficients = coefficients;
    }

    public GfPoly addOrSubtract(GfPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            // The arrays are right-aligned because the last element is the constant term. With
            // lengths 4 and 2, lengthDiff is 2: the top two coefficients of the longer array are
            // copied unchanged and the bottom two are combined pairwise.
            int[] larger = this.coefficients;
            int[] smaller = other.coefficients;
            if (larger.length <= smaller.length) {
                int[] temp = larger;
                larger = smaller;
                smaller = temp;
            }
            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = GaloisField.addOrSubtract(smaller[i - lengthDiff], larger[i]);
            }
            // Goes through the constructor so that leading terms cancelled to zero are trimmed
            // again.
            return new GfPoly(this.field, sum);
        }
    }

    public GfPoly[] divide(GfPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (other.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        } else {
            GfPoly quotient = this.field.getZero();
            int leadingCoefficient = other.getCoefficient(other.getDegree());
            int inverseLeading = this.field.inverse(leadingCoefficient);
            GfPoly remainder = this;
            // Each pass scales the divisor so its leading term matches the remainder's, using the
            // precomputed inverse. It subtracts the divisor shifted by the degree gap and adds the
            // matching monomial to the quotient. The loop stops once the remainder is zero or of
            // lower degree than the divisor.
            while (remainder.getDegree() >= other.getDegree() && !remainder.isZero()) {
                int degree = remainder.getDegree() - other.getDegree();
                int scale = this.field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseLeading);
                GfPoly term = other.multiplyByMonomial(degree, scale);
                quotient = quotient.addOrSubtract(this.field.buildMonomial(degree, scale));
                remainder = remainder.addOrSubtract(term);
            }
            return new GfPoly[]{quotient, remainder};
        }
    }

    public int getCoefficient(int degree) {
        int[] values = this.coefficients;
        // Degree counts from the end of the array: degree 0 is the last element, the constant
        // term.
        return values[(values.length - 1) - degree];
    }

    public int[] getCoefficients() {
        return this.coefficients;
    }

    public int getDegree() {
        return this.coefficients.length - 1;
    }

    public boolean isZero() {
        return this.coefficients[0] == 0;
    }

    public GfPoly multiply(GfPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero() || other.isZero()) {
            return this.field.getZero();
        } else {
            int[] first = this.coefficients;
            int length = first.length;
            int[] second = other.coefficients;
            int otherLength = second.length;
            // Schoolbook product: entries at index i and j combine into index i + j. This needs
            // length + otherLength - 1 slots, so 3 and 2 coefficients give 4.
            int[] product = new int[(length + otherLength) - 1];
            for (int i = 0; i < length; i++) {
                int coefficient = first[i];
                for (int j = 0; j < otherLength; j++) {
                    int index = i + j;
                    product[index] = GaloisField.addOrSubtract(product[index], this.field.multiply(coefficient, second[j]));
                }
            }
            return new GfPoly(this.field, product);
        }
    }

    public GfPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.field.getZero();
        } else {
            int length = this.coefficients.length;
            // Appending degree zeros at the low end multiplies by x^degree; the scaled
            // coefficients fill the first length slots.
            int[] product = new int[degree + length];
            for (int i = 0; i < length; i++) {
                product[i] = this.field.multiply(this.coefficients[i], coefficient);
            }
            return new GfPoly(this.field, product);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        // Prints terms from the highest degree down, writing each nonzero coefficient as a power
        // of a via field.log. A coefficient of 1 is omitted except on the constant term, so x^2 +
        // 1 prints as "x^2 + 1".
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    int logValue = this.field.log(coefficient);
                    if (logValue == 0) {
                        sb.append('1');
                    } else if (logValue == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(logValue);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
