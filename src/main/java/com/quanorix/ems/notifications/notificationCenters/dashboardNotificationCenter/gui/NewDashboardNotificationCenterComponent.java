/*
 * Same card-list controller as the dashboard component, but built from NotificationCard views,
 * with a constructor that also accepts a default style. Once onAttachContext observes the view
 * model's list, each emission runs updateCards. updateCards removes cards whose id no longer
 * appears from both the container and the id map. bindCards then rebinds cards that still exist
 * and creates new ones at their list index. A card's action reaches handleAction through
 * handleCardAction; CLOSE removes the card locally, and every action goes to the view model.
 */
package com.quanorix.ems.notifications.notificationCenters.dashboardNotificationCenter.gui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.LifecycleHolder;
import unnamed.NotificationCard;
import unnamed.NotificationDetails;
import unnamed.NotificationsViewModel;
import unnamed.LocaleUtils;

public class NewDashboardNotificationCenterComponent extends PageComponent {

    public ViewGroup notificationsContainer;

    public HashMap<Integer, NotificationCard> cardsById;
    public NotificationsViewModel viewModel;

    /**
     * Delegates with a default style of 0.
     */
    public NewDashboardNotificationCenterComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewDashboardNotificationCenterComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void handleCardAction(NotificationDetails notificationDetails, NotificationCard cardView, NotificationActionID actionID) {
        handleAction(notificationDetails.getId(), actionID, cardView);
    }

    @Override
    public void onAttached(LifecycleHolder lifecycleHolder) {

        super.onAttached(lifecycleHolder);

        // updateCards, addCard and handleAction all use this container, so the layout must provide
        // this id.
        notificationsContainer = findViewById(R.id.notifications_cards_container);
    }

    /**
     * The map entry is written first. An index at or beyond the current child count appends: list
     * index 3 with 1 child appends, while index 0 with 1 child inserts before it.
     */
    public final void addCard(int listIndex, NotificationCard cardView, int cardId) {
        cardsById.put(cardId, cardView);

        if(notificationsContainer.getChildCount() <= listIndex) {
            notificationsContainer.addView(cardView);
        } else {
            notificationsContainer.addView(cardView, listIndex);
        }

        LocaleUtils.applyLegacyRtl(cardView);
    }

    public final void updateCards(List<NotificationDetails> notifications) {
        if (notifications == null) {
            return;
        }

        // Iterator.remove keeps the map consistent during the loop; a direct map remove here would
        // throw ConcurrentModificationException.
        Iterator<Map.Entry<Integer, NotificationCard>> cardIterator = cardsById.entrySet().iterator();
        while (cardIterator.hasNext()) {
            Map.Entry<Integer, NotificationCard> cardViewEntry = cardIterator.next();

            if (!hasCard(cardViewEntry.getKey(), notifications)) {
                notificationsContainer.removeView(cardViewEntry.getValue());
                cardIterator.remove();
            }
        }

        bindCards(notifications);
    }

    /**
     * Linear scan per call, so a full prune makes about cards × notifications comparisons.
     */
    public final boolean hasCard(Integer id, List<NotificationDetails> notifications) {
        for (NotificationDetails notification : notifications) {
            if (notification.getId() == id){
                return true;
            }
        }
        return false;
    }

    /**
     * A CLOSE action removes the view and its map entry before the action reaches the view model.
     * Any other action only reaches the view model.
     */
    public final void handleAction(int notificationId, NotificationActionID actionID, NotificationCardView view) {
        if (actionID == NotificationActionID.CLOSE) {
            notificationsContainer.removeView(view);
            cardsById.remove(notificationId);
        }
        viewModel.onNotificationAction(notificationId, actionID);
    }

    public final void bindCards(List<NotificationDetails> notifications) {
        for (NotificationDetails notification: notifications) {
            // Existing cards are rebound in place, keeping their position and their listener.
            if (cardsById.containsKey(notification.getId())) {
                cardsById.get(notification.getId()).setDataProvider(notification);
            } else {
                final NotificationCard cardView = new NotificationCard(getContext(), notification);
                // The listener captures this notification. Because cards are matched by id, its id
                // stays the card's key.
                cardView.setCardActionListener((actionId) -> {
                    handleCardAction(notification, cardView, actionId);
                });
                addCard(notifications.indexOf(notification), cardView, notification.getId() );
            }
        }
    }

    public NotificationsViewModel getNotificationsViewModel() {
        return obtainViewModel(NotificationsViewModel.class);
    }

    @SuppressLint("UseSparseArrays")
    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context) {
        super.onAttachContext(lifecycleHolder, context);

        viewModel = getNotificationsViewModel();

        // Created before the observer is registered, so the first emission finds an empty map
        // instead of null.
        cardsById = new HashMap<>();

        viewModel.getNotifications().observe(lifecycleHolder, notifications -> updateCards(notifications));
    }

    @Override
    public int getLayout() {
        return R.layout.dashboard_notification_center_component;
    }

    public interface CardActionListener {
        void onAction(NotificationActionID actionID);
    }
}
