/*
 * Gives the pattern board and PIN board styleable arrays and attribute indexes as constants in
 * this package. Each index is a position within its styleable array, for reading attributes from a
 * styled attribute array.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

/**
 * Styleable arrays and attribute indexes of the pattern and PIN boards.
 */
public final class LayoutIdHolder {
    public static final int[] PatternBoardView = R.styleable.PatternBoardView;
    public static final int PatternBoardView_mp_gridSize = R.styleable.PatternBoardView_mp_gridSize;
    public static final int PatternBoardView_mp_dotRadius = R.styleable.PatternBoardView_mp_dotRadius;
    public static final int PatternBoardView_mp_dotActiveRadius = R.styleable.PatternBoardView_mp_dotActiveRadius;
    public static final int PatternBoardView_mp_color = R.styleable.PatternBoardView_mp_color;
    public static final int PatternBoardView_mp_patternColor = R.styleable.PatternBoardView_mp_patternColor;

    /**
     * The names do not follow the attributes: stateOff is the dot-colour index, stateAuto the
     * text-size index and stateOn the dot-size index.
     */
    public static final int[] menuIds = R.styleable.PinBoardView;
    public static final int stateOff = R.styleable.PinBoardView_pin_dotColor;
    public static final int stateAuto = R.styleable.PinBoardView_pin_textSize;
    public static final int stateOn = R.styleable.PinBoardView_pin_dotSize;

    private LayoutIdHolder() {
    }
}
