/*
 * Shows an intruder alert inside a given container. show empties the container, inflates the alert
 * layout into it, colours it for the light or dark theme, puts in the captured photo and wires the
 * continue button to an optional listener. The builder creates one alert up front and only sets
 * its listener. The inflated view is kept so applyTheme can look up the text and background views.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.quanorix.ems2.megafon.R;

public class IntruderAlertView {

    /**
     * Because the layout is inflated with attachToRoot set, this holds the container passed to
     * show, not the layout's own root.
     */
    @Nullable
    public View view;
    @Nullable
    public ContinueListener listener;

    public static class IntruderAlertBuilder {
        public final IntruderAlertView alert = new IntruderAlertView();

        public IntruderAlertBuilder withListener(@Nullable final ContinueListener listener) {
            alert.setListener(listener);
            return this;
        }

        public IntruderAlertView getAlert() {
            return alert;
        }
    }

    /**
     * Called when the continue button is tapped; the listener field is read at click time, so it
     * can be set or replaced after show.
     */
    public interface ContinueListener {
        void onContinue();
    }

    public void show(@NonNull final ViewGroup alertRootGroup, Drawable intruderPhoto, @StyleRes int theme) {
        // Update UI.
        alertRootGroup.removeAllViews();
        view = LayoutInflater.from(alertRootGroup.getContext()).inflate(R.layout.app_lock_intruder_alert_layout, alertRootGroup, true);
        // Set intruder photo and continue callback.
        if (view != null) {
            // The theme is applied after view is assigned, since applyTheme does nothing while
            // view is null.
            applyTheme(theme);
            setPhoto((android.widget.ImageView) view.findViewById(R.id.app_lock_intruder_alert_layout_photo), intruderPhoto);
            view.findViewById(R.id.app_lock_intruder_alert_layout_continue).setOnClickListener(this::onContinueClicked);
        }
    }

    @ColorRes
    public final int getBackgroundColor(@StyleRes int theme) {
        // Only the exact Aura light style gets light colours; any other style id, including zero,
        // falls back to the dark palette.
        return (R.style.Aura_Theme_Light == theme) ?
                R.color.aura_background_light_solid :
                R.color.aura_background_dark_solid;
    }

    @ColorRes
    public final int getForegroundColor(@StyleRes int theme) {
        return (R.style.Aura_Theme_Light == theme) ?
                R.color.aura_foreground_light_solid :
                R.color.aura_foreground_dark_solid;
    }

    public final void applyTheme(@StyleRes int theme) {
        if (view != null) {
            // Resource ids are resolved to colour values first, because setTextColor and
            // setBackgroundColor take colours, not resource ids.
            int foregroundColor = ResourceUtils.getColor(getForegroundColor(theme));
            int backgroundColor = ResourceUtils.getColor(getBackgroundColor(theme));
            final View root = view.findViewById(R.id.app_lock_intruder_alert_layout_root);
            // Each view is looked up separately and skipped if absent, so a layout missing one of
            // them still themes the others.
            if (root != null)
                root.setBackgroundColor(backgroundColor);
            final TextView title = view.findViewById(R.id.app_lock_intruder_alert_layout_header);
            if (title != null)
                title.setTextColor(foregroundColor);
            final TextView description = view.findViewById(R.id.app_lock_intruder_alert_layout_description);
            if (description != null)
                description.setTextColor(foregroundColor);
        }
    }

    public final void setPhoto(android.widget.ImageView photo, Drawable intruderPhoto) {
        // A null photo leaves whatever image the layout declares.
        if (photo != null && intruderPhoto != null) {
            photo.setImageDrawable(intruderPhoto);
        }
    }

    private void onContinueClicked(View view) {
        if (listener != null) {
            listener.onContinue();
        }
    }

    public final void setListener(@Nullable final ContinueListener listener) {
        this.listener = listener;
    }
}
