/*
 * Shared drawable state for a tinted wrapper: the wrapped drawable's constant state plus a tint
 * list, a tint mode and changing-configuration flags. newDrawable builds a TintDrawableApi21 on
 * Lollipop and later and a TintDrawable on earlier versions, and gives each this state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TintConstantState extends Drawable.ConstantState {
    public Drawable.ConstantState delegateState;
    public int changingConfigs;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = TintDrawable.DEFAULT_TINT_MODE;

    /**
     * The fields are copied by reference from copy. When copy is null, the fields keep their
     * defaults: no delegate, no tint list and the default tint mode.
     */
    public TintConstantState(@Nullable TintConstantState copy) {
        if (copy != null) {
            changingConfigs = copy.changingConfigs;
            delegateState = copy.delegateState;
            tintList = copy.tintList;
            tintMode = copy.tintMode;
        }
    }

    public boolean hasDelegate() {
        return delegateState != null;
    }

    @Override
    public int getChangingConfigurations() {
        // Combines this state's flags with the delegate's by bitwise OR. For example, 0x1 and 0x4
        // give 0x5.
        return changingConfigs
                | (delegateState != null ? delegateState.getChangingConfigurations() : 0);
    }

    @Override
    @NonNull
    public Drawable newDrawable() {
        // Delegates with null resources.
        return newDrawable(null);
    }

    @Override
    @NonNull
    public Drawable newDrawable(@Nullable Resources res) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new TintDrawableApi21(this, res);
        } else {
            return new TintDrawable(this, res);
        }
    }
}
