/*
 * Scores a QR symbol matrix for mask selection with four penalty rules: long same-colour runs, 2×2
 * same-colour blocks, finder-like 1:1:3:1:1 dark/light patterns with a light margin, and the
 * distance of the dark-cell share from one half. Cells with value 1 count as dark. isMaskBitSet
 * tells whether mask pattern 0 to 7 selects the cell at column x, row y.
 */
package unnamed;

public final class QrMaskScorer {

    public static int rule1Penalty(ByteMatrix matrix) {
        return runPenalty(matrix, true) + runPenalty(matrix, false);
    }

    /**
     * Scans rows when horizontal (i is the row) and columns otherwise. Each run of five or more
     * equal cells costs 3, plus one for each cell beyond five.
     */
    public static int runPenalty(ByteMatrix matrix, boolean isHorizontal) {
        int iLimit = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int jLimit = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getMatrix();
        int total = 0;
        for (int i = 0; i < iLimit; i++) {
            int detectedLength = 0;
            // -1 differs from the 0 and 1 cell values, so the first such cell of each line starts
            // a new run.
            byte previousCellValue = -1;
            for (int j = 0; j < jLimit; j++) {
                byte cellValue = isHorizontal ? array[i][j] : array[j][i];
                if (cellValue == previousCellValue) {
                    detectedLength += 1;
                } else {
                    if (detectedLength >= 5) {
                        // For example, a run of 7 costs 3 + (7 - 5) = 5.
                        final int penalty = 3 + (detectedLength - 5);
                        total += penalty;
                    }
                    previousCellValue = cellValue;
                    detectedLength = 1;
                }
            }

            // A run that reaches the end of the line is never closed by a change, so it is scored
            // here.
            if (detectedLength >= 5) {
                final int penalty = 3 + (detectedLength - 5);
                total += penalty;
            }
        }
        return total;
    }

    public static int rule2Penalty(ByteMatrix matrix) {
        byte[][] array = matrix.getMatrix();
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        int total = 0;
        // Overlapping blocks count separately: a 3×3 area of one colour holds four 2×2 blocks and
        // costs 12.
        for (int i = 0; i < height - 1; i++) {
            for (int j = 0; j < width - 1; j++) {
                byte value = array[i][j];
                if (value == array[i][j + 1] && value == array[i + 1][j] && value == array[i + 1][j + 1]) {
                    total += 1;
                }
            }
        }
        return 3 * total;
    }

    public static int rule3Penalty(ByteMatrix matrix) {
        byte[][] array = matrix.getMatrix();
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        int total = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte[] vArray = array[y];
                // x + 6 < width keeps the seven-cell pattern inside the row. The four-cell margin
                // on either side may run past the edge, where missing cells count as light.
                if (x + 6 < width
                        && vArray[x] == 1
                        && vArray[x + 1] == 0
                        && vArray[x + 2] == 1
                        && vArray[x + 3] == 1
                        && vArray[x + 4] == 1
                        && vArray[x + 5] == 0
                        && vArray[x + 6] == 1
                        && (isLightRun(vArray, x - 4, x) || isLightRun(vArray, x + 7, x + 11))) {
                    total++;
                }
                if (y + 6 < height
                        && array[y][x] == 1
                        && array[y + 1][x] == 0
                        && array[y + 2][x] == 1
                        && array[y + 3][x] == 1
                        && array[y + 4][x] == 1
                        && array[y + 5][x] == 0
                        && array[y + 6][x] == 1
                        && (isLightColumnRun(array, x, y - 4, y) || isLightColumnRun(array, x, y + 7, y + 11))) {
                    total++;
                }
            }
        }

        // Each match costs 40 and is counted once for each direction in which it matches.
        int penalty = 40 * total;
        return penalty;
    }

    public static boolean isLightRun(byte[] array, int from, int to) {
        for (int idx = from; idx < to; idx++) {
            // Indices outside the array are skipped, so a margin cut off by the edge still counts
            // as light; only a dark (1) cell makes the check fail.
            if (idx < 0 || idx >= array.length) {
                continue;
            }
            if (array[idx] == 1) {
                return false;
            }
        }
        return true;
    }

    public static boolean isLightColumnRun(byte[][] array, int column, int from, int to) {
        for (int idx = from; idx < to; idx++) {
            if (idx < 0 || idx >= array.length) {
                continue;
            }
            // Walks down one column instead of along a row, with the bounds checked against the
            // row count.
            if (array[idx][column] == 1) {
                return false;
            }
        }
        return true;
    }

    public static int rule4Penalty(ByteMatrix matrix) {
        byte[][] array = matrix.getMatrix();
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        int numDarkCells = 0;
        for (int i = 0; i < height; i++) {
            byte[] xArray = array[i];
            for (int j = 0; j < width; j++) {
                int val = xArray[j];
                if (val == 1) {
                    numDarkCells += 1;
                }
            }
        }

        int numTotalCells = matrix.getHeight() * matrix.getWidth();
        // Counts whole 5% steps away from half dark, at 10 each. Example: 21×21 = 441 cells with
        // 270 dark gives |540 - 441| * 10 / 441 = 990 / 441 = 2, so the penalty is 20. An empty
        // matrix throws ArithmeticException from the division.
        int fivePercentVariances = Math.abs(numDarkCells * 2 - numTotalCells) * 10 / numTotalCells;
        return fivePercentVariances * 10;
    }

    public static boolean isMaskBitSet(int maskPattern, int x, int y) {
        int intermediate;
        int temp;
        int result;
        // Returns true when the pattern's formula gives 0 at column x, row y, and patterns outside
        // 0 to 7 throw. Example: pattern 3 at x = 1, y = 2 gives (2 + 1) % 3 = 0, so the result is
        // true.
        switch (maskPattern) {
            case 0:
                intermediate = (y + x) & 0x1;
                break;
            case 1:
                intermediate = y & 0x1;
                break;
            case 2:
                intermediate = x % 3;
                break;
            case 3:
                intermediate = (y + x) % 3;
                break;
            case 4:
                temp = y / 2 + x / 3;
                intermediate = temp & 0x1;
                break;
            case 5:
                temp = y * x;
                // The two terms are added without reducing to one bit, so only a product divisible
                // by 6 gives 0.
                intermediate = (temp & 0x1) + (temp % 3);
                break;
            case 6:
                temp = y * x;
                // Here the sum is reduced to one bit, so only its parity decides the result.
                intermediate = ((temp & 0x1) + (temp % 3)) & 0x1;
                break;
            case 7:
                intermediate = (((y * x) % 3) + ((y + x) & 0x1)) & 0x1;
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        result = intermediate;
        return result == 0;
    }
}
