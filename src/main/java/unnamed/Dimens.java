package unnamed;

import com.quanorix.ems2.megafon.R;

/**
 * Style resource ids of the button bar.
 */
public final class Dimens {
    public static final int defaultStyle = R.style.Style_ButtonBarDefault;
    public static final int readyStyle = R.style.Style_ButtonBarReady;
}
