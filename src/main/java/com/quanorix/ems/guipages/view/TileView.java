/*
 * Dashboard tile that shows a feature's icon, title, status icon and beta or premium badges.
 * bindDescriptor stores a ScreenCard and fills the tile from it. setTileStatus then maps a
 * ProtectionStatus to a status icon and an active flag, and updateIconAndAlpha picks the card's
 * left or right icon and the title opacity from that flag. Clicks on the inner tile area are
 * forwarded to the listener given to setOnClickListener. The descriptor must be bound before
 * setPremiumStatusVisible, setTileStatus or updateIconAndAlpha is called, since they read it.
 */
package com.quanorix.ems.guipages.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.quanorix.ems2.megafon.R;

import unnamed.ProtectionStatus;
import unnamed.LocaleUtils;
import unnamed.ScreenCard;
import unnamed.ViewUtils;
import unnamed.AnimationUtils2;

public class TileView extends RelativeLayout implements View.OnClickListener {

    public TextView titleView;

    public ImageView statusIconView;

    public ImageView iconView;

    /**
     * Beta status overlay
     */
    public ImageView betaBadgeView;

    /**
     * Premium status overlay
     */
    public ImageView premiumBadgeView;

    /**
     * Current tile status.
     */
    public ProtectionStatus status;

    /**
     * Tile clickListener
     */
    public OnClickListener clickListener;

    /**
     * Current tile status. It's active or not.
     */
    public boolean statusActive = true;

    /**
     * Set by bindDescriptor; read again whenever the icon or the beta badge is refreshed.
     */
    public ScreenCard descriptor;

    public TileView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TileView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //Inflate layout to this view
        final ViewGroup groupView = (ViewGroup) inflate(context, R.layout.tile_item, this);
        titleView = groupView.findViewById(R.id.tile_title);
        statusIconView = groupView.findViewById(R.id.tile_status);
        iconView = groupView.findViewById(R.id.tile_icon);

        betaBadgeView = groupView.findViewById(R.id.beta_badge);
        premiumBadgeView = groupView.findViewById(R.id.premium_badge);

        RelativeLayout tileView = groupView.findViewById(R.id.tile_view);
        // Clicks land on the inner tile area, which routes them through onClick.
        tileView.setOnClickListener(this);
    }

    public void setupTile(@IdRes int id, @DrawableRes int backgroundIcon, @StringRes int titleRes, boolean betaFeature) {
        setId(id);
        iconView.setImageResource(backgroundIcon);
        titleView.setText(titleRes);
        setBetaStatusVisible(betaFeature);
        LocaleUtils.applyLegacyRtl(this);
    }

    public void bindDescriptor(ScreenCard descriptor) {
        this.descriptor = descriptor;

        // Maps the card's description resource to the title and its isCancelable flag to the beta
        // badge.
        setupTile(descriptor.getId(),
                descriptor.getLeftIconRes(),
                descriptor.getDescriptionRes(),
                descriptor.isCancelable());
    }

    public final void updateIconAndAlpha() {
        // Active tiles show the card's left icon with the title at full opacity; inactive ones
        // show the right icon with the title at 0.4.
        if (statusActive) {
            iconView.setImageResource(descriptor.getLeftIconRes());
            titleView.setAlpha(1f);
        } else {
            iconView.setImageResource(descriptor.getRightIconRes());
            titleView.setAlpha(0.4f);
        }
    }

    public ScreenCard getDescriptor() {
        return descriptor;
    }

    public ProtectionStatus getStatus() {
        return status;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public void setBetaStatusVisible(boolean betaStatusVisible) {
        ViewUtils.setVisible(betaBadgeView, betaStatusVisible);
    }

    /**
     * Only stores the listener and does not pass it to the base view, so it runs only for clicks
     * on the inner tile area.
     */
    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPremiumStatusVisible(boolean premiumStatusVisible) {
        //Don't show beta status if premium status shown
        setBetaStatusVisible(!premiumStatusVisible && descriptor.isCancelable());

        // When called from setTileStatus, the refresh below still sees the previous statusActive;
        // setTileStatus refreshes again once the new value is set.
        ViewUtils.setVisible(premiumBadgeView, premiumStatusVisible);

        //Refresh icon and title alpha for the current active state
        updateIconAndAlpha();
    }

    public void setTileStatus(ProtectionStatus featureStatus) {
        // Stays transparent for NORMAL and every inactive status, so no status icon is drawn for
        // them.
        int statusIconRes = R.color.transparent;

        // A null status is treated as NORMAL.
        if (featureStatus == null)
            status = ProtectionStatus.NORMAL;
        else status = featureStatus;

        //Hide premium status, it is shown again only for PREMIUM_REQUIRED
        setPremiumStatusVisible(false);

        switch (status) {
            case INFORMATION:
                statusIconRes = R.drawable.feature_info;
                statusActive = true;
                break;

            case SECURITY_RISK:
                statusIconRes = R.drawable.feature_threat;
                statusActive = true;
                break;

            case ATTENTION_REQUIRED:
                statusIconRes = R.drawable.feature_warning;
                statusActive = true;
                break;
            case NORMAL:
                statusActive = true;
                break;
            case BACKGROUND_PROGRESS_SECURITY_RISK:
                statusIconRes = R.drawable.feature_progress_threat;
                statusActive = true;
                break;

            case BACKGROUND_PROGRESS:
                statusIconRes = R.drawable.feature_progress_info;
                statusActive = true;
                break;

            case BACKGROUND_PROGRESS_ATTENTION_REQUIRED:
                statusIconRes = R.drawable.feature_progress_warning;
                statusActive = true;
                break;

            // Falls through after showing the badge, so the tile is also marked inactive.
            // PREMIUM_REQUIRED thus ends with the premium badge shown, the beta badge hidden, the
            // right icon, title alpha 0.4 and a transparent status icon.
            case PREMIUM_REQUIRED:
                setPremiumStatusVisible(true);
            case FORCED_PAUSE:
            case WITHOUT_STATUS:
            case TURNED_OFF:
            case DISABLED:
                statusActive = false;
                break;
        }

        // Applies the new statusActive, replacing the refresh done while hiding the premium badge.
        updateIconAndAlpha();
        statusIconView.setImageResource(statusIconRes);
        AnimationUtils2.startAnimatedImage(statusIconView);
    }
}
