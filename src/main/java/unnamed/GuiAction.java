package unnamed;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * An action a page offers as a button or a list item: its id, text and icon, and the access
 * level the user needs before it runs. MessageFactory makes them as MessageSpec, whose source is
 * the text and whose message is the icon.
 */
public class GuiAction {
    public final int id;
    @StringRes
    public final int textRes;
    @DrawableRes
    public final int iconRes;
    public final ActionRequest request;

    public GuiAction(int id, @StringRes int textRes, @DrawableRes int iconRes, ActionRequest request) {
        this.id = id;
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.request = request;
    }

    public int getId() {
        return id;
    }

    @StringRes
    public int getTextRes() {
        return textRes;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    public ActionRequest getRequest() {
        return request;
    }
}
