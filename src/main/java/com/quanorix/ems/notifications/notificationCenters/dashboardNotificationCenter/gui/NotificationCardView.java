/*
 * Renders one notification as a card: it inflates its layout, then maps a NotificationDetails onto
 * the header, title, detail text, quick-action buttons, close button and severity colors.
 * setDataProvider runs each binding in turn and ends with applyStatusColors, which applies the
 * drawable and color chosen by setStatus. Quick-action and close clicks go through dispatchAction
 * to the single listener, if one is set. A card can be rebound; empty texts hide themselves, and
 * the button row is rebuilt whenever a list is supplied.
 */
package com.quanorix.ems.notifications.notificationCenters.dashboardNotificationCenter.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;
import com.quanorix.notifications.library.enums.NotificationSeverity;

import java.util.List;

import unnamed.NotificationActionEntry;
import unnamed.NotificationDetails;
import unnamed.ResourceUtils;

public class NotificationCardView extends LinearLayout {

    public TextView headerView;
    public TextView titleView;
    public TextView detailView;
    public ImageView closeButton;
    public ViewGroup buttonContainer;
    public View backgroundView;

    /**
     * Chosen by setStatus and read only by applyStatusColors, so they hold the last bound
     * severity.
     */
    public int textColorRes;
    public int backgroundRes;

    /**
     * Holds at most one listener; setting another replaces it, and null makes clicks do nothing.
     */
    public DashboardNotificationCenterComponent.CardActionListener cardActionListener;

    public NotificationCardView(Context context) {
        this(context, (AttributeSet) null);
    }

    public NotificationCardView(
            Context context,
            @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Every constructor ends here, so the child views exist before any data is bound.
     */
    public NotificationCardView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

        initViews(context);
    }

    public NotificationCardView(Context context, NotificationDetails notification) {
        this(context);
        setDataProvider(notification);
    }

    @LayoutRes
    public int getNotificationLayout() {
        return R.layout.ems_notification_card;
    }

    private void onQuickActionClicked(NotificationActionEntry buttonData, View view) {
        dispatchAction(buttonData.getAction());
    }

    private void onCloseClicked(View view) {
        dispatchAction(NotificationActionID.CLOSE);
    }

    /**
     * A null list returns early and keeps the buttons from the previous binding. Otherwise the row
     * is cleared and rebuilt in list order.
     */
    private void setButtons(List<NotificationActionEntry> actions) {
        if (actions == null) {
            return;
        }

        buttonContainer.removeAllViews();

        for (NotificationActionEntry action:
             actions) {
            addQuickActionButton(action);
        }
    }

    /**
     * The listener is set only when the button is visible. A hidden button keeps any earlier
     * listener but cannot be clicked while GONE.
     */
    private void setCloseButton(boolean visible) {
        closeButton.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            closeButton.setOnClickListener((view) -> {
                onCloseClicked(view);
            });
        }
    }

    /**
     * Null or empty text hides the view, so it takes no space.
     */
    private void setDetail(CharSequence detail) {
        detailView.setText(detail);
        detailView.setVisibility(detail == null || detail.equals("") ? GONE : VISIBLE);
    }

    private void setHeader(CharSequence header) {
        headerView.setText(header);

        headerView.setVisibility(header == null || header.equals("") ? GONE : VISIBLE);
    }

    /**
     * Severity must not be null, because a switch on a null enum throws NullPointerException. Any
     * severity not listed gets the default drawable and the info color.
     */
    private void setStatus(NotificationSeverity severity) {
        switch (severity) {
            case SECURITY_RISK:
                backgroundRes = R.drawable.scan_card_risk_background;
                textColorRes = R.color.dashboard_card_risk;
                break;
            case ATTENTION:
                backgroundRes = R.drawable.scan_card_warning_background;
                textColorRes = R.color.dashboard_card_attention;
                break;
            default:
                backgroundRes = R.drawable.scan_card_default_background;
                textColorRes = R.color.text_info;
                break;
        }
    }

    private void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.equals("") ? GONE : VISIBLE);
    }

    /**
     * Inflated with a null parent, so the layout attributes on the button layout's root are not
     * applied. addView then gives the button the container's default parameters.
     */
    public final void addQuickActionButton(NotificationActionEntry buttonData) {
        Button actionButton =
                (Button) LayoutInflater.from(getContext()).inflate(R.layout.notification_card_quick_action_button, null);

        actionButton.setText(buttonData.getPriority());
        actionButton.setClickable(true);

        actionButton.setOnClickListener((view) -> {
            onQuickActionClicked(buttonData, view);
        });

        buttonContainer.addView(actionButton);
    }

    /**
     * Inflating with this card as root attaches the layout to the card and returns the card
     * itself, so the lookups search the card's children.
     */
    public void initViews(Context context) {
        ViewGroup rootView = (ViewGroup) inflate(context, getNotificationLayout(), this);
        backgroundView = rootView.findViewById(R.id.background);
        headerView = rootView.findViewById(R.id.card_header);
        titleView = rootView.findViewById(R.id.card_title);
        detailView = rootView.findViewById(R.id.content_text_secondary);
        buttonContainer = rootView.findViewById(R.id.button_container);
        closeButton = rootView.findViewById(R.id.btn_close_card);
    }

    public final void dispatchAction(NotificationActionID actionID) {
        if (cardActionListener != null) {
            cardActionListener.onAction(actionID);
        }
    }

    /**
     * Must run after setButtons so the newly added buttons get the color. Every child of the
     * button container must be a Button, or the cast throws.
     */
    public final void applyStatusColors() {
        int redColor = ResourceUtils.resolveColor(textColorRes);
        backgroundView.setBackgroundResource(backgroundRes);
        titleView.setTextColor(redColor);
        for (int i = 0; i < buttonContainer.getChildCount(); i++) {
            Button button = (Button) buttonContainer.getChildAt(i);
            button.setTextColor(redColor);
        }
    }

    public void setCardActionListener(DashboardNotificationCenterComponent.CardActionListener listener) {
        cardActionListener = listener;
    }

    /**
     * setStatus has to run before applyStatusColors, which uses the resources it picks.
     */
    public void setDataProvider(NotificationDetails dataProvider) {

        setStatus(dataProvider.getSeverity());
        setTitle(dataProvider.getDescription());
        setDetail(dataProvider.getTitle());
        setHeader(dataProvider.getSummary());
        setButtons(dataProvider.getActions());
        setCloseButton(dataProvider.isClosableByUser());

        applyStatusColors();
    }
}
