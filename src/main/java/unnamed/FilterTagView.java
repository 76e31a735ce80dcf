/*
 * Clickable tag view that flips between an active and an inactive look on each click. Inflating
 * R.layout.filter_tag into itself gives it a root, a label and an icon. setActive records the flag
 * and updateVisuals then shows or hides the icon and picks the matching background. The visuals
 * follow the flag only when it changes through setActive or toggle.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class FilterTagView extends FrameLayout {

    public View rootView;
    public TextView label;
    public ImageView activeIcon;


    /**
     * Starts false. Assigning the field directly skips updateVisuals, which leaves the icon and
     * background showing the old state.
     */
    public boolean active;

    public FilterTagView(@NonNull Context context) {
        this(context, null);
    }

    public FilterTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because attachToRoot is true, inflate returns this FrameLayout, so the lookups below
        // search the inflated children through it. The local rootView shadows the field.
        View rootView = LayoutInflater.from(context).inflate(R.layout.filter_tag, this, true);
        this.rootView = rootView.findViewById(R.id.filter_tag_root);
        this.label = rootView.findViewById(R.id.label);
        this.activeIcon = rootView.findViewById(R.id.active_icon);
        rootView.findViewById(R.id.icon_background);
        active = false;
        setClickable(true);
    }

    public boolean isActive() {
        return active;
    }


    public final void updateVisuals() {
        // Null checks cover layouts that lack these ids, since findViewById returns null for them.
        if (activeIcon != null) {
            // INVISIBLE keeps the icon's space, so the tag does not change width when it toggles.
            activeIcon.setVisibility(active ? VISIBLE : INVISIBLE);
        }
        if (rootView != null) {
            rootView.setBackground(ResourceUtils.getDrawable(active ? R.drawable.background_filter_tag_active : R.drawable.background_filter_tag_not_active));
        }
    }

    public final void toggle() {
        setActive(!active);
    }


    @Override
    public boolean performClick() {
        // The state flips before super.performClick, so any OnClickListener already sees the new
        // value.
        toggle();
        return super.performClick();
    }

    public void setActive(boolean active) {
        this.active = active;
        updateVisuals();
    }

    public void setText(String text) {
        if (label != null) {
            label.setText(text);
        }
    }
}
