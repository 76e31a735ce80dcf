package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * <p>Forwards item events to the registered listeners whose topics match, and starts the first
 * available {@link BackupView} with the combined topics.</p>
 */
public class ForegroundAppDetector implements PermissionAnswerListener, ItemChangeListener {

  /**
   * The first enabled source whose hasItems is true. It is re-selected on every onPermissionResult
   * and stays null until one qualifies.
   */
  @Nullable public BackupView activeListener;
  @NonNull public final ScreenStateChecker settings;
  public final List<BackupView> listeners;
  /**
   * A null topic list means the listener wants every topic.
   */
  public final Map<ItemChangeListener, List<String>> listenerTopics;

  @Inject
  public ForegroundAppDetector(LegacyBinder sessionStore,
                               @NonNull ScreenStateChecker screenSettings,
                               ScreenStateMonitor screenStateMonitor,
                               TimeProvider timeProvider,
                               UsageStatsAccessChecker tracker) {
    // Both collections must exist before addListener runs below.
    listenerTopics = new HashMap<>();
    listeners = new ArrayList<>();
    settings = screenSettings;
    // Only one source is ever registered, chosen by platform level. It is dropped at once if it is
    // not enabled.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      addListener(new ThreatPresenter(tracker, sessionStore, timeProvider));
    } else {
      addListener(new PermissionPresenter(sessionStore));
    }

    // Screen on restarts the active source and screen off pauses it. Other states are ignored.
    screenStateMonitor.getScreenStateObservable().subscribe(this::onScreenStateChanged);
  }

  public final void onScreenStateChanged(ScreenStateMonitor.ScreenState state) {
    switch (state) {
      case SCREEN_ON:
        resumeActiveListener();
        break;
      case SCREEN_OFF:
        pauseActiveListener();
        break;
      default:
        break;
    }
  }

  @Override
  public void onItemAdded(ItemEvent item) {
    // A null topic list receives every event. Topic matching ignores case.
    for (Map.Entry<ItemChangeListener, List<String>> entry : listenerTopics
        .entrySet()) {
      List<String> topics = entry.getValue();
      if (topics == null || CollectionUtils.containsIgnoreCase(topics, item.getTopic())) {
        entry.getKey().onItemAdded(item);
      }
    }
  }

  @Override
  public void onItemUpdated(ItemEvent item) {
    for (Map.Entry<ItemChangeListener, List<String>> entry : listenerTopics.entrySet()) {
      List<String> topics = entry.getValue();
      if (topics == null || CollectionUtils.containsIgnoreCase(topics, item.getTopic())) {
        entry.getKey().onItemUpdated(item);
      }
    }
  }

  @Override
  public void onItemRemoved(ItemEvent item) {
    for (Map.Entry<ItemChangeListener, List<String>> entry : listenerTopics
        .entrySet()) {
      List<String> topics = entry.getValue();
      if (topics == null || CollectionUtils.containsIgnoreCase(topics, item.getTopic())) {
        entry.getKey().onItemRemoved(item);
      }
    }
  }

  @Override
  public void onItemsReplaced(List<ItemEvent> items) {
    // Each listener gets only the items matching its topics, and is not called when none match.
    for (Map.Entry<ItemChangeListener, List<String>> entry : listenerTopics
        .entrySet()) {
      ItemChangeListener listener = entry.getKey();
      List<String> topics = entry.getValue();
      List<ItemEvent> events = new ArrayList<>();
      for (ItemEvent item : items) {
        if (topics == null || CollectionUtils.containsIgnoreCase(topics, item.getTopic())) {
          events.add(item);
        }
      }
      if (!events.isEmpty()) {
        listener.onItemsReplaced(events);
      }
    }
  }

  /**
   * Unregisters the listener and restarts the active source with the remaining topics.
   * @param listener Listener
   */
  @Override
  public void onPermissionDenied(@NonNull ItemChangeListener listener) {
    // The active source always gets onRefresh. It is restarted with the merged topics only while
    // listeners remain and the screen is on.
    listenerTopics.remove(listener);

    boolean hasMoreListeners = !listenerTopics.isEmpty();

    if (activeListener != null) {
      activeListener.onRefresh();

      if (hasMoreListeners && isEnabled()) {
        activeListener.showResults(collectTopics(), this);
      }
    }
  }

  public final boolean isEnabled() {
      return settings.isScreenOn();
  }

  /**
   * Adds the source to the internal list if it is enabled.
   * @param hb Presenter
   * @return ForegroundAppDetector (allows chaining)
   */
  public ForegroundAppDetector addListener(@NonNull BackupView hb) {
    // Disabled sources are dropped at registration and never reconsidered.
    if (hb.isEnabled()) {
      listeners.add(hb);
    }

    return this;
  }

  /**
   * Return list of topics which listeners wants.
   * @return Topics or null for all topics
   */
  @Nullable
  public final List<String> collectTopics() {
    // Any null list makes the result null, meaning all topics. Otherwise it is the union without
    // duplicates, in unspecified order. For example, [a,b] and [b,c] give a,b,c, while [a] and
    // null give null. With no listeners, the result is an empty list, not null.
    Set<String> topics = new HashSet<>();
    for (List<String> listenerTopic : listenerTopics.values()) {
      if (listenerTopic == null) {
        topics = null;
        break;
      }
      topics.addAll(listenerTopic);
    }

    return topics != null ? new ArrayList<>(topics) : null;
  }

  /**
   * Registers the listener with its topics and restarts the active source.
   * @param topics Requested topics
   * @param listener ItemChangeListener which sent the request
   */
  @Override
  public void onPermissionResult(@Nullable List<String> topics, @NonNull ItemChangeListener listener) {
    // Registering the same listener again replaces its topics. The active source is re-selected
    // before the restart.
    listenerTopics.put(listener, topics);
    updateActiveListener();

    if (activeListener != null) {
      activeListener.onRefresh();

      if (!listenerTopics.isEmpty() && isEnabled()) {
        activeListener.showResults(collectTopics(), this);
      }
    }
  }

  /**
   * Picks the first source in list order with items, and calls onRefresh on a replaced one. If
   * none has items, the current one is kept.
   */
  public final void updateActiveListener() {
    for (BackupView listener : listeners) {
      if (listener.hasItems()) {
        if (listener != activeListener) {
          if (activeListener != null) {
            activeListener.onRefresh();
          }

          activeListener = listener;
        }

        break;
      }
    }
  }

  public void pauseActiveListener() {
    if (activeListener != null) {
      activeListener.onRefresh();
    }
  }

  public void resumeActiveListener() {
    // Needs at least one registered listener. Screen state is not checked, because this runs on
    // SCREEN_ON.
    if (activeListener != null && !listenerTopics.isEmpty()) {
      activeListener.showResults(collectTopics(), this);
    }
  }
}
