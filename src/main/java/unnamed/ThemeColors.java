package unnamed;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.quanorix.ems2.megafon.R;

/**
 * Colour resources of the Aura theme for text, and the lookup of a colour resource's value.
 */
public final class ThemeColors {
    @ColorRes
    public static final int TEXT_ENABLED = R.color.aura_text;
    @ColorRes
    public static final int TEXT_DISABLED = R.color.aura_text_hint;

    private ThemeColors() {
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
