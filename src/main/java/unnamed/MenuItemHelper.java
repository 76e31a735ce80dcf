/*
 * Static helpers that set menu item properties on support or platform menu items. Each setter
 * prefers the SupportMenuItem method, falls back to the platform MenuItem method on API 26 or
 * later, and otherwise leaves a plain item unchanged.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;
import androidx.core.view.ActionProvider;

public final class MenuItemHelper {
    /**
     * Example: a plain MenuItem on API 25 matches neither branch, so the shortcut is not set and
     * no error is raised.
     */
    public static void setNumericShortcut2(MenuItem item, char numericChar, int numericModifiers) {
        if(item instanceof SupportMenuItem) {
            ((SupportMenuItem)item).setNumericShortcut(numericChar, numericModifiers);
        } else if(Build.VERSION.SDK_INT >= 26) {
            item.setNumericShortcut(numericChar, numericModifiers);
        }

    }

    public static void setAlphabeticShortcut2(MenuItem item, char alphaChar, int alphaModifiers) {
        if(item instanceof SupportMenuItem) {
            ((SupportMenuItem)item).setAlphabeticShortcut(alphaChar, alphaModifiers);
        } else if(Build.VERSION.SDK_INT >= 26) {
            item.setAlphabeticShortcut(alphaChar, alphaModifiers);
        }

    }

    public static void setIconTintList2(MenuItem item, ColorStateList tintList) {
        if(item instanceof SupportMenuItem) {
            ((SupportMenuItem)item).setIconTintList(tintList);
        } else if(Build.VERSION.SDK_INT >= 26) {
            item.setIconTintList(tintList);
        }

    }

    public static void setIconTintMode2(MenuItem item, PorterDuff.Mode tintMode) {
        if(item instanceof SupportMenuItem) {
            ((SupportMenuItem)item).setIconTintMode(tintMode);
        } else if(Build.VERSION.SDK_INT >= 26) {
            item.setIconTintMode(tintMode);
        }

    }

    public static void setTooltipText2(MenuItem item, CharSequence tooltipText) {
        if(item instanceof SupportMenuItem) {
            ((SupportMenuItem)item).setTooltipText(tooltipText);
        } else if(Build.VERSION.SDK_INT >= 26) {
            item.setTooltipText(tooltipText);
        }

    }

    /**
     * Same three-way dispatch as the other setters: support item first, then the platform method
     * on API 26 or later, otherwise nothing.
     */
    public static void setContentDescription2(MenuItem item, CharSequence contentDescription) {
        if(item instanceof SupportMenuItem) {
            ((SupportMenuItem)item).setContentDescription(contentDescription);
        } else if(Build.VERSION.SDK_INT >= 26) {
            item.setContentDescription(contentDescription);
        }

    }

    /**
     * Action providers have no platform fallback. A plain item is returned unchanged after a
     * warning is logged; a support item returns whatever its own setter returns.
     */
    public static MenuItem setActionProvider(MenuItem item, ActionProvider actionProvider) {
        if(item instanceof SupportMenuItem) {
            return ((SupportMenuItem)item).setSupportActionProvider(actionProvider);
        } else {
            Log.w("MenuItemCompat", "setActionProvider: item does not implement SupportMenuItem; ignoring");
            return item;
        }
    }

}
