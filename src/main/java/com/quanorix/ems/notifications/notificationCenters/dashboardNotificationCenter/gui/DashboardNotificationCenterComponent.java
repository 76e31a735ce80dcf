/*
 * Shows the dashboard's notification cards in one container and keeps them in step with the
 * NotificationsViewModel's list. onAttachContext fetches the view model, creates the id-to-card
 * map and observes the list, sending every emission to updateCards. updateCards drops cards whose
 * id is gone, then bindCards rebinds surviving cards and creates and inserts new ones. Card
 * buttons call back through CardActionListener into handleAction, which removes a closed card
 * locally and forwards every action to the view model.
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
import unnamed.NotificationDetails;
import unnamed.NotificationsViewModel;
import unnamed.LocaleUtils;

public class DashboardNotificationCenterComponent extends PageComponent {

    /**
     * Set in onAttached from the inflated layout. Every card add and remove goes through it.
     */
    public ViewGroup notificationsContainer;

    /**
     * Maps a notification id to its card. An id is in this map only while its card is in the
     * container.
     */
    public HashMap<Integer, NotificationCardView> cardsById;
    public NotificationsViewModel viewModel;

    public DashboardNotificationCenterComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void handleCardAction(NotificationDetails notificationDetails, NotificationCardView cardView, NotificationActionID actionID) {
        handleAction(notificationDetails.getId(), actionID, cardView);
    }

    @Override
    public void onAttached(LifecycleHolder lifecycleHolder) {

        super.onAttached(lifecycleHolder);

        notificationsContainer = findViewById(R.id.notifications_cards_container);
    }

    /**
     * Inserts the card at the notification's list position when the container already has a child
     * there, otherwise appends it. For example, with 2 children, index 0 inserts first and index 5
     * appends.
     */
    public final void addCard(int listIndex, NotificationCardView cardView, int cardId) {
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

        // Entries are removed through the iterator, because removing from the map while iterating
        // its entries would throw ConcurrentModificationException.
        Iterator<Map.Entry<Integer, NotificationCardView>> cardIterator = cardsById.entrySet().iterator();
        while (cardIterator.hasNext()) {
            Map.Entry<Integer, NotificationCardView> cardViewEntry = cardIterator.next();

            if (!hasCard(cardViewEntry.getKey(), notifications)) {
                notificationsContainer.removeView(cardViewEntry.getValue());
                cardIterator.remove();
            }
        }

        // Stale cards are removed first, so the child count reflects only survivors when new cards
        // are placed. For example, with cards 1, 2, 3 and list [3, 4], card 3 is kept and card 4,
        // at index 1 with 1 child left, is appended.
        bindCards(notifications);
    }

    /**
     * Linear scan, so pruning the cards makes about cards × notifications comparisons.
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
     * CLOSE takes the card off screen and out of the map before the view model hears of it. Other
     * actions leave the card in place.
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
            if (cardsById.containsKey(notification.getId())) {
                cardsById.get(notification.getId()).setDataProvider(notification);
            } else {
                final NotificationCardView cardView = new NotificationCardView(getContext(), notification);
                // The listener captures this notification. Cards are reused by id, so its id stays
                // the card's key.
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

    /**
     * Suppresses the lint advice to use SparseArray for the Integer-keyed map.
     */
    @SuppressLint("UseSparseArrays")
    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context) {
        super.onAttachContext(lifecycleHolder, context);

        viewModel = getNotificationsViewModel();

        cardsById = new HashMap<>();

        // The map is created before observing, so an emission delivered right away finds it ready.
        viewModel.getNotifications().observe(lifecycleHolder, notifications -> updateCards(notifications));
    }

    @Override
    public int getLayout() {
        return R.layout.dashboard_notification_center_component;
    }

    /**
     * Single-method callback, so the cards register lambdas that receive the clicked action's id.
     */
    public interface CardActionListener {
        void onAction(NotificationActionID actionID);
    }
}
