/*
 * A FrameLayout that inflates a filter tag layout, keeps one boolean selected state, and redraws
 * its icon and background from that state. A click goes through performClick, which flips the
 * state before normal click handling; setActive sets it directly. Child views are looked up once
 * in the constructor, and each update skips any view the layout lacks.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

/**
 * Selectable filter tag view.
 */
public class FilterTagView2 extends FrameLayout {
    public View filterTagRoot;
    public TextView label;
    public ImageView activeIcon;
    public View iconBackground;
    public boolean active;

    public FilterTagView2(@NonNull Context context) {
        this(context, null);
    }

    public FilterTagView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterTagView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true the inflated layout is added to this view and the returned root
        // is this frame itself, so the lookups below search the inflated children.
        View root = layoutInflater.inflate(R.layout.filter_tag, this, true);
        filterTagRoot = root.findViewById(R.id.filter_tag_root);
        label = root.findViewById(R.id.label);
        activeIcon = root.findViewById(R.id.active_icon);
        iconBackground = root.findViewById(R.id.icon_background);
        // The tag starts inactive, but updateViews is not called here, so the first look comes
        // from the layout's own defaults until setActive or toggle runs.
        active = false;
        setClickable(true);

    }


    /**
     * @return true when this tag is selected, false otherwise
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Updates visual state of tag
     */
    public final void updateViews() {
        if (activeIcon != null) {
            // INVISIBLE rather than GONE keeps the icon's space, so the label does not shift when
            // the tag toggles.
            this.activeIcon.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
        }
        if (filterTagRoot != null) {
            Drawable background = ResourceUtils.getDrawable(active
                    ? R.drawable.background_filter_tag_active
                    : R.drawable.background_filter_tag_not_active);
            filterTagRoot.setBackground(background);
        }
    }

    /**
     * Toggles current state of tag and updates views states
     */
    public final void toggle() {
        active = !active;
        updateViews();
    }

    @Override
    public boolean performClick() {
        // Toggling before super means any click listener that super calls already sees the new
        // state.
        toggle();
        return super.performClick();
    }

    /**
     * Sets tag visual state to active or inactive.
     */
    public void setActive(boolean active) {
        this.active = active;
        updateViews();
    }

    /**
     * Sets an oval background of the given color behind the icon.
     */
    public void setCustomIconBackgroundColor(@ColorRes int resId) {
        if (iconBackground != null) {
            int backgroundColor = ResourceUtils.getColor(resId);
            // Both gradient stops use the same color, so the result is a solid oval fill; the
            // gradient only supplies a shape drawable.
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{backgroundColor, backgroundColor}
            );
            gradientDrawable.setShape(GradientDrawable.OVAL);
            iconBackground.setBackground(gradientDrawable);
        }
    }

    /**
     * Sets tag name
     */
    public void setText(String name) {
        if (label != null) {
            label.setText(name);
        }
    }
}
