/*
 * Holds the clocks, request handler and uploader used to schedule events, reached through a lazily
 * built process-wide component. initialize builds that component once, using double-checked
 * locking on the volatile field. getInstance reads the component and throws until initialize has
 * run. createEventFactory gives callers a factory bound to one backend, and entries return through
 * onResult, which turns them into request info and passes them to the handler.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

import android.content.Context;

import androidx.annotation.RestrictTo;

import com.google.android.datatransport.runtime.time.Monotonic;
import com.google.android.datatransport.runtime.time.WallTime;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventStoreRuntime implements ResultCallback14 {

  public static volatile RuntimeComponent component = null;
  public final Clock wallClock;
  public final Clock uptimeClock;
  public final RequestHandler scheduler;
  public final EventUploader stateStore;

  @Inject
  public EventStoreRuntime(
      @WallTime Clock wallClock,
      @Monotonic Clock uptimeClock,
      RequestHandler scheduler,
      EventUploader stateStore,
      SyncCoordinator syncCoordinator) {
    this.wallClock = wallClock;
    this.uptimeClock = uptimeClock;
    this.scheduler = scheduler;
    this.stateStore = stateStore;
    // Building the runtime also calls start on the sync coordinator, so construction has that side
    // effect.
    syncCoordinator.start();
  }

  public static EventStoreRuntime getInstance() {
    // The volatile field is read once into a local, so the null check and the use see the same
    // value.
    RuntimeComponent current = component;
    if (current == null) {
      throw new IllegalStateException("Not initialized!");
    }
    return current.getRuntime();
  }

  /**
   * Backends that expose a feature set get an unmodifiable view of it; any other backend gets the
   * single "proto" encoding.
   */
  public static Set<Encoding> getSupportedEncodings(NamedExtras namedExtras) {
    if (namedExtras instanceof FeatureSetProvider) {
      return Collections.unmodifiableSet(((FeatureSetProvider) namedExtras).getFeatures());
    } else {
      return Collections.singleton(Encoding.create("proto"));
    }
  }

  /**
   * Once the component exists, later calls do nothing, even with a different context.
   */
  public static void initialize(Context context) {
    if (component == null) {
      synchronized (EventStoreRuntime.class) {
        if (component == null) {
          component = ScheduledTransportComponent.builder()
              .setContext(context)
              .build();
        }
      }
    }
  }

  @Override
  public void onResult(CacheEntryConfig cacheEntry, CompletionCallback completionCallback) {
    // The entry's policy takes the priority of the entry's type before the request and callback go
    // to the handler.
    scheduler.handle(
        cacheEntry.getPolicy().withPriority(cacheEntry.getType().getPriority()),
        buildJobInfo(cacheEntry),
        completionCallback);
  }

  public final RequestInfo buildJobInfo(CacheEntryConfig entry) {
    // The timestamp comes from the wall clock and the expiry from the monotonic uptime clock.
    return RequestInfo.builder()
        .setTimestamp(wallClock.getTime())
        .setExpiry(uptimeClock.getTime())
        .setName(entry.getName())
        .setStatus(
            new RequestStatus(entry.getKey(), entry.getBytes()))
        .setCode(entry.getType().getCode())
        .build();
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public EventUploader getStateStore() {
    return stateStore;
  }

  public EventFactory createEventFactory(NamedExtras namedExtras) {
    return new EncodedTransportFactory(
        getSupportedEncodings(namedExtras),
        TransportContext.newBuilder()
            .setBackendName(namedExtras.getName())
            .setExtras(namedExtras.getExtras())
            .build(),
        this);
  }
}
