/*
 * A dashboard card that shows one feature's icon and title and reflects a protection status
 * through its stroke colour, a corner badge, the description line and the icon background.
 * setFeature binds the feature, and applyStatus maps a status onto those four parts.
 * setPermanentDescriptionRequired decides whether the description stays visible while the feature
 * is active. Clicks land on the inner layout and are passed to whatever listener was last given to
 * setOnClickListener.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanorix.ems2.megafon.R;
import com.google.android.material.card.MaterialCardView;

public class FeatureTile extends MaterialCardView {
    /**
     * Must be set through setFeature before setPermanentDescriptionRequired(true), which reads its
     * title resource.
     */
    public ScreenCard feature;
    public ImageView badge;
    public View.OnClickListener clickListener;
    public TextView description;
    public ImageView icon;
    public ImageView iconBackground;
    public boolean permanentDescriptionRequired;
    public TextView title;

    /**
     * Looks up the stored listener at click time, so a listener set after construction still takes
     * effect; with none set, the click is only logged.
     */
    public class ClickListener implements View.OnClickListener {
        private ClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (FeatureTile.this.clickListener != null) {
                FeatureTile.this.clickListener.onClick(view);
            } else {
                ActivityLogger.primary().source(ClickListener.class).log("${634}");
            }
        }
    }

    public FeatureTile(Context context) {
        this(context, null);
    }

    /**
     * FORCED_PAUSE, WITHOUT_STATUS, TURNED_OFF and DISABLED count as inactive; every other status,
     * NORMAL included, counts as active.
     */
    public final boolean isStatusActive(ProtectionStatus featureStatus) {
        switch (featureStatus) {
            case FORCED_PAUSE:
            case WITHOUT_STATUS:
            case TURNED_OFF:
            case DISABLED:
                return false;
            default:
                return true;
        }
    }

    public final void updateBadge(ProtectionStatus featureStatus) {
        boolean animated;
        // -1 means no badge: statuses without a case keep it, which hides the badge view. The
        // three background-progress statuses also start the image animation.
        int badgeRes = -1;
        switch (featureStatus) {
            case INFORMATION:
                badgeRes = R.drawable.feature_info;
                animated = false;
                break;
            case ATTENTION_REQUIRED:
                badgeRes = R.drawable.feature_warning;
                animated = false;
                break;
            case SECURITY_RISK:
                badgeRes = R.drawable.feature_threat;
                animated = false;
                break;
            case BACKGROUND_PROGRESS:
                badgeRes = R.drawable.feature_progress_info;
                animated = true;
                break;
            case BACKGROUND_PROGRESS_ATTENTION_REQUIRED:
                badgeRes = R.drawable.feature_progress_warning;
                animated = true;
                break;
            case BACKGROUND_PROGRESS_SECURITY_RISK:
                badgeRes = R.drawable.feature_progress_threat;
                animated = true;
                break;
            default:
                animated = false;
                break;
        }
        ViewUtils.setVisible(this.badge, badgeRes != -1);
        if (badgeRes != -1) {
            this.badge.setImageResource(badgeRes);
        }
        if (animated) {
            AnimationUtils2.startAnimatedImage(this.badge);
        }
    }

    public final void updateStroke(ProtectionStatus featureStatus) {
        int colorRes;
        switch (featureStatus) {
            case INFORMATION:
                colorRes = R.color.aura_normal;
                break;
            case ATTENTION_REQUIRED:
                colorRes = R.color.aura_warning;
                break;
            case SECURITY_RISK:
                colorRes = R.color.aura_control_error;
                break;
            // Statuses other than the three listed, the progress ones included, get a white
            // stroke.
            default:
                colorRes = R.color.white;
                break;
        }
        setStrokeColor(ResourceUtils.getColor(colorRes));
    }

    /**
     * An inactive feature gets the setup-needed text in the setup size, in pixels and bold. The
     * description is hidden only when the feature is active and no permanent description is
     * required; for example, an active status with permanent description off hides it.
     */
    public final void updateDescription(boolean active) {
        boolean visible = true;
        if (!active) {
            this.description.setText(ResourceUtils.getString(R.string.common_setup_needed));
            this.description.setTextSize(0, ResourceUtils.getDimension(R.dimen.dashboard_tile_description_setup_size));
            TextView textView = this.description;
            textView.setTypeface(textView.getTypeface(), 1);
        }
        TextView textView = this.description;
        if (!this.permanentDescriptionRequired && active) {
            visible = false;
        }
        ViewUtils.setVisible(textView, visible);
    }

    public final void updateIconBackground(boolean enabled) {
        this.iconBackground.setImageResource(enabled ? R.drawable.dashboard_icon_background_enabled : R.drawable.dashboard_icon_background_disabled);
    }

    /**
     * A null status is treated as NORMAL, which gives a white stroke, no badge and the enabled
     * icon background.
     */
    public void applyStatus(ProtectionStatus featureStatus) {
        if (featureStatus == null) {
            featureStatus = ProtectionStatus.NORMAL;
        }
        updateStroke(featureStatus);
        updateBadge(featureStatus);
        updateDescription(isStatusActive(featureStatus));
        updateIconBackground(isStatusActive(featureStatus));
    }

    public void setFeature(ScreenCard screenCard) {
        this.feature = screenCard;
        this.icon.setImageResource(screenCard.getLeftIconRes());
        this.title.setText(screenCard.getDescriptionRes());
    }

    /**
     * Replaces the card's own registration: the listener is only stored, and is reached through
     * ClickListener on the inner layout.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * When required, the description is set from the feature's title resource in normal weight and
     * the regular size. A zero resource id leaves the text unchanged and logs the feature's host
     * instead.
     */
    public void setPermanentDescriptionRequired(boolean required) {
        if (required) {
            if (this.feature.getTitleRes() != 0) {
                this.description.setText(ResourceUtils.getString(this.feature.getTitleRes()));
                this.description.setTextSize(0, ResourceUtils.getDimension(R.dimen.dashboard_tile_description_size));
                TextView textView = this.description;
                textView.setTypeface(textView.getTypeface(), 0);
            } else {
                ActivityLogger.primary().source(FeatureTile.class).log(StringUtils.format("Description text for Feature %s is not defined!", this.feature.getHost()));
            }
        }
        this.permanentDescriptionRequired = required;
    }

    public FeatureTile(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Inflates the tile layout into this card, caches its child views, and sets stroke width,
     * corner radius and zero elevation.
     */
    public FeatureTile(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.permanentDescriptionRequired = false;
        FrameLayout.inflate(context, R.layout.feature_tile_layout, this);
        this.icon = (ImageView) findViewById(R.id.feature_tile_icon);
        this.iconBackground = (ImageView) findViewById(R.id.feature_tile_icon_background);
        this.badge = (ImageView) findViewById(R.id.feature_tile_badge);
        this.title = (TextView) findViewById(R.id.feature_tile_title);
        this.description = (TextView) findViewById(R.id.feature_tile_description);
        setStrokeWidth(ResourceUtils.getDimension(R.dimen.dashboard_tile_stroke_width));
        setElevation(0.0f);
        setRadius(ResourceUtils.getDimension(R.dimen.dashboard_tile_corner_radius));
        findViewById(R.id.feature_tile_layout).setOnClickListener(new ClickListener());
        LocaleUtils.applyLegacyRtl(this);
    }
}
