package unnamed;

/**
 * <p>A class which wraps a 2D array of bytes. The default usage is signed. If you want to use it as a
 * unsigned container, it's up to you to do byteValue &amp; 0xff at each location.</p>
 */
public final class ByteMatrix {

  public final byte[][] matrix;
  public final int width;
  public final int height;

  public ByteMatrix(int width, int height) {
    matrix = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public byte get(int x, int y) {
    return matrix[y][x];
  }

  public byte[][] getMatrix() {
    return matrix;
  }

  public void set(int x, int y, int value) {
    // Only the low 8 bits of value are kept; for example, 257 is stored as 1.
    matrix[y][x] = (byte) value;
  }

  public void setBit(int x, int y, boolean bit) {
    matrix[y][x] = (byte) (bit ? 1 : 0);
  }

  public void fill(byte value) {
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        matrix[y][x] = value;
      }
    }
  }

  @Override
  public String toString() {
    // Each cell takes two characters plus one newline per row; for a 3 by 2 matrix that is 14
    // chars reserved for 14 used.
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      for (int x = 0; x < width; ++x) {
        switch (matrix[y][x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          // Any value other than 0 or 1 prints as blank space.
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
