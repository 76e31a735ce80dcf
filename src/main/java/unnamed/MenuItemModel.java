/*
 * Carries the drawable and string resource ids that display one menu entry, together with the
 * StateListener it is bound to. The getters return the same public fields, which callers can also
 * reassign directly.
 */
package unnamed;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class MenuItemModel {
    @DrawableRes
    public int iconRes;
    @StringRes
    public int titleRes;
    @StringRes
    public int descriptionRes;
    public StateListener target;

    public MenuItemModel(ProtectionType protectionType, @DrawableRes int iconRes, @StringRes int titleRes,
                         @StringRes int descriptionRes, @NonNull StateListener target) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.target = target;
    }

    @StringRes
    public int getDescriptionRes() {
        return descriptionRes;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    public StateListener getTarget() {
        return target;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }
}
