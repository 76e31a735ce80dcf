/*
 * Hosts a two-button bottom bar inflated from a layout and keeps an optional expander view in step
 * with the buttons. The constructor inflates the layout, finds both buttons and the expander by
 * id, and hides both buttons. The visibility setters then show the expander whenever a button is
 * hidden and hide it once both buttons are shown. Attaching a click listener also makes its button
 * visible.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.quanorix.ems2.megafon.R;

/**
 * Bottom button bar host
 *
 */
public class ButtonBarHost extends FrameLayout {

    public Button leftButton;
    public Button rightButton;
    public View expanderView;

    public ButtonBarHost(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Constructor
     *
     * @param context context
     * @param attrs   attribute set
     */
    public ButtonBarHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // getBottomBarLayout is called from this constructor, so an override runs before a
        // subclass's own fields are set. Its layout must contain button_left and button_right.
        // expander_view may be missing, because every use of it is null-checked.
        inflate(getContext(), getBottomBarLayout(), this);
        leftButton = findViewById(R.id.button_left);
        rightButton = findViewById(R.id.button_right);
        expanderView = findViewById(R.id.expander_view);
        // Starting with both buttons hidden leaves the expander visible.
        setLeftButtonVisible(false);
        setRightButtonVisible(false);
    }

    public int getBottomBarLayout() {
        return R.layout.bottom_bar_default_phone;
    }

    /**
     * Get left button
     */
    public Button getLeftButton() {
        return leftButton;
    }

    /**
     * Get right button
     */
    public Button getRightButton() {
        return rightButton;
    }

    /**
     * Set the left button text
     */
    public void setLeftButtonText(@StringRes int id) {
        getLeftButton().setText(id);
    }

    /**
     * Set the left button text
     */
    public void setLeftButtonText(String text) {
        getLeftButton().setText(text);
    }

    /**
     * Set left button visible
     */
    public void setLeftButtonVisible(boolean visible) {
        // The expander is hidden only when this button is shown while the right one is already
        // visible. For example, showing right first keeps the expander, and then showing left
        // hides it.
        if (visible) {
            if (expanderView != null && getRightButton().getVisibility() == View.VISIBLE) {
                expanderView.setVisibility(View.GONE);
            }

            getLeftButton().setVisibility(View.VISIBLE);
        } else {
            // Hiding either button brings the expander back, whatever state the other button is
            // in.
            getLeftButton().setVisibility(View.GONE);
            if (expanderView != null) {
                expanderView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Set left button on click listener
     */
    public void setLeftClickListener(OnClickListener listener) {
        getLeftButton().setOnClickListener(listener);
        setLeftButtonVisible(true);
    }

    /**
     * Set the right button text
     */
    public void setRightButtonText(@StringRes int id) {
        getRightButton().setText(id);
    }

    /**
     * Set the right button text
     */
    public void setRightButtonText(String text) {
        getRightButton().setText(text);
    }

    /**
     * Set right button visible
     */
    public void setRightButtonVisible(boolean visible) {
        if (visible) {
            if (expanderView != null && getLeftButton().getVisibility() == View.VISIBLE) {
                expanderView.setVisibility(View.GONE);
            }

            getRightButton().setVisibility(View.VISIBLE);
        } else {
            getRightButton().setVisibility(View.GONE);
            if (expanderView != null) {
                expanderView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Set right button on click listener
     */
    public void setRightClickListener(OnClickListener listener) {
        getRightButton().setOnClickListener(listener);
        setRightButtonVisible(true);
    }
}
