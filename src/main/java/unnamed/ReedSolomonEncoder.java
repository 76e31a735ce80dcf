package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Implements Reed-Solomon encoding, as the name implies. */
public final class ReedSolomonEncoder {

  public final List<GfPoly> generatorPolynomials;
  public final GaloisField field;

  /**
   * Generators are cached by degree; degree 0 is the constant polynomial 1.
   */
  public ReedSolomonEncoder(GaloisField field) {
    this.field = field;
    this.generatorPolynomials = new ArrayList<>();
    generatorPolynomials.add(new GfPoly(field, new int[] {1}));
  }

  /**
   * Builds missing degrees in order, each as the previous generator times (x + exp(d - 1 + size)).
   */
  public final GfPoly getGenerator(int degree) {
    if (degree >= generatorPolynomials.size()) {
      GfPoly lastGenerator =
          generatorPolynomials.get(generatorPolynomials.size() - 1);
      // Starts from the cache size, so later calls only extend the cache.
      for (int d = generatorPolynomials.size(); d <= degree; d++) {
        GfPoly nextGenerator =
            lastGenerator.multiply(
                new GfPoly(
                    field,
                    new int[] {
                        1, field.exp(d - 1 + field.getGeneratorBase())
                    }));
        generatorPolynomials.add(nextGenerator);
        lastGenerator = nextGenerator;
      }
    }
    return generatorPolynomials.get(degree);
  }

  /**
   * Encode some data with Reed-Solomon error correction codes. This method will throw an exception
   * if there are no ecBytes or if there are no data bytes.
   *
   * @param dataContainingUninitializedECBytes it is assumed that this array contains the data bytes as
   *        [0, length-ecBytes). Those bytes will not be modified, and the EC bytes will be inserted into this array.
   * @param ecBytes specifies how many error correction bytes will be at the end of the array
   */
  public void encode(int[] dataContainingUninitializedECBytes, int ecBytes) {
    // Needs at least one EC byte and one data byte; a 10-length array with ecBytes 4 encodes 6
    // data bytes.
    if (ecBytes == 0) {
      throw new IllegalArgumentException("No error correction bytes");
    }
    int dataBytes = dataContainingUninitializedECBytes.length - ecBytes;
    if (dataBytes <= 0) {
      throw new IllegalArgumentException("No data bytes provided");
    }
    GfPoly generator = getGenerator(ecBytes);
    int[] messageAsInts = new int[dataBytes];
    System.arraycopy(dataContainingUninitializedECBytes, 0, messageAsInts, 0, dataBytes);
    GfPoly info = new GfPoly(field, messageAsInts);
    // Shifting the message by x^ecBytes leaves room for the remainder as the EC bytes.
    info = info.multiplyByMonomial(ecBytes, 1);
    GfPoly[] divisionResult = info.divide(generator);
    GfPoly remainder = divisionResult[1];
    int[] remainderCoefficients = remainder.getCoefficients();
    // Remainders can be shorter than ecBytes; for example a 3-coefficient remainder with ecBytes 4
    // writes one leading zero.
    int numZeroCoefficients = ecBytes - remainderCoefficients.length;
    for (int i = 0; i < numZeroCoefficients; i++) {
      dataContainingUninitializedECBytes[dataBytes + i] = 0;
    }
    System.arraycopy(
        remainderCoefficients,
        0,
        dataContainingUninitializedECBytes,
        dataBytes + numZeroCoefficients,
        remainderCoefficients.length);
  }
}
