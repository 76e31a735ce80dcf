package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import androidx.annotation.DrawableRes;

import com.quanorix.ems.gui.aura.custom_views.AuraEditText;
import com.quanorix.ems2.megafon.R;

/**
 * Shows or hides the text of a password field. The field starts hidden; its icon offers the other
 * state (the show icon while hidden, the hide icon while shown).
 */
public class PasswordVisibilityToggle {
    public final AuraEditText field;
    public boolean visible = false;
    @DrawableRes
    public int showIconRes = R.drawable.design_ic_visibility;
    @DrawableRes
    public int hideIconRes = R.drawable.design_ic_visibility_off;

    public PasswordVisibilityToggle(AuraEditText field) {
        this.field = field;
    }

    public void setShowIconRes(@DrawableRes int showIconRes) {
        this.showIconRes = showIconRes;
    }

    public void setHideIconRes(@DrawableRes int hideIconRes) {
        this.hideIconRes = hideIconRes;
    }

    /**
     * Puts the icon for the current state on the field.
     */
    public void attach() {
        field.setIcon(visible ? hideIconRes : showIconRes);
    }

    /**
     * Masks or unmasks the text for the current state; the cursor stays where it was.
     */
    public void applyTransformation() {
        EditText editText = field.getEditText();
        int selection = editText.getSelectionEnd();
        editText.setTransformationMethod(visible ? null : PasswordTransformationMethod.getInstance());
        if (selection >= 0) {
            editText.setSelection(selection);
        }
        attach();
    }

    public void toggle() {
        visible = !visible;
        applyTransformation();
    }
}
