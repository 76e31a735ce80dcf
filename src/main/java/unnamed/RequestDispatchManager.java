/*
 * Requests arrive through processRequest; online ones are bound to a lazily created
 * EventDispatcher, whose events return to handleRequest. On failure, handleRequest queues the
 * request and schedules pendingCheck with the next backoff delay. pendingCheck and the login
 * handler both flush the queue only while the network is connected. flushPending drops superseded
 * entries by retry policy, resends the rest and empties the queue.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

import java.util.LinkedList;
import java.util.List;

/**
 * Sends requests while the network is connected; otherwise queues them and
 * resends them once the connection is back. Failed requests are queued again
 * and a retry is scheduled with a growing delay.
 */
public class RequestDispatchManager extends BaseComponent2 implements LegacyWizardStep {

    /**
     * Shared by all requests: each failure takes the next, growing delay, and a ready, undelayed
     * result resets it.
     */
    public final ExponentialBackoff idCounter = new ExponentialBackoff();
    public final List<BaseApiRequest<?>> pendingRequests;
    public EventDispatcher dispatcher;
    /**
     * Handed to the retry scheduler; when it runs it flushes the queue only if the network is
     * connected.
     */
    public Callback2 pendingCheck = this::flushIfLoggedIn;

    public RequestDispatchManager() {
        pendingRequests = new LinkedList<>();
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return RequestDispatchManager.class;
    }

    private void onDispatchEvent(final int eventType, final Object base) {
        // Only these two event types carrying a request are handled; everything else is ignored.
        if (eventType == -3 || eventType == -4) {
            if (base instanceof BaseApiRequest) {
                handleRequest((BaseApiRequest) base);
            }
        }
    }

    private void flushIfLoggedIn() {
        if (getProvider(NetworkStateProvider.class).isNetworkConnected()) {
            flushPending();
        }
    }

    public boolean hasAccountId() {
        return !StringUtils.isBlank(getConfiguration().getItem(ConfigurationKey.ACCOUNT_ID));
    }

    public final boolean haveSameKey(BaseApiRequest<?> firstRequest, BaseApiRequest<?> secondRequest) {
        return firstRequest.getUniqueId().equals(secondRequest.getUniqueId());
    }

    public final EventDispatcher getDispatcher() {
        // Created once on first use with onDispatchEvent as its handler, so every bound request
        // reports back here.
        if (dispatcher == null) {
            dispatcher = new EventDispatcher();
            dispatcher.setEventHandler(this::onDispatchEvent);
        }
        return dispatcher;
    }

    @Handler(declaredIn = BaseSettings.class, key = "${1499}")
    public void flushPendingOnLogin() {
        if (getProvider(NetworkStateProvider.class).isNetworkConnected()) {
            flushPending();
        }
    }

    public final <T> void handleRequest(BaseApiRequest<T> request) {
        final BaseApiRequest.ResponseCallback<T> callback = request.getListener();
        final CommandResult<T> result = request.getResult();

        if (result.isFailure()) {
            // DO_NOT_RETRY requests and requests already queued are not added, yet a retry is
            // scheduled on every failure.
            if (!pendingRequests.contains(request) && request.getRetryPolicy() != BaseApiRequest.RetryPolicy.DO_NOT_RETRY)
                pendingRequests.add(request);
            getService(ExternalModule.class).scheduleRetry(
                    pendingCheck,
                    idCounter.nextDelay(),
                    34,
                    ErrorMessages.tagFor(RequestDispatchManager.class, "SEND"));
        } else {
            // Success removes the request from the queue; the backoff is reset only when the
            // result is ready and not delayed, so a delayed success keeps the growing delay.
            pendingRequests.remove(request);
            if (request.isResultReady() && !result.isDelayed()) {
                idCounter.reset();
            }
        }
        if (callback != null) {
            // A delayed result reports its duration through onDelay instead of delivering the
            // result.
            if (result.isDelayed()) {
                callback.onDelay(result.getDuration());
            } else {
                callback.onResult(result);
            }
        }
    }

    @Handler(declaredIn = RequestCommands.class, key = "${1506}")
    public <T> void processRequest(BaseApiRequest<T> request) {
        if (getProvider(NetworkStateProvider.class).isNetworkConnected()) {
            // Online, the request is bound to the dispatcher with its maximum attempts, and the
            // send is tracked by request name.
            getComponent(LegacyBinder.class).bindValueAt(getDispatcher(), request, request.getMaxAttempts());
            getComponent(EventTracker.class).track(EventKeys2.ecpSendParametrized, request.getRequestName());
        } else {
            // Queue the request, if it's not yet queued.
            if (!pendingRequests.contains(request) && request.getRetryPolicy() != BaseApiRequest.RetryPolicy.DO_NOT_RETRY) {
                pendingRequests.add(request);
                // The offline history entry is recorded only when the request is newly queued, not
                // for repeats.
                getComponent(CommandDispatcher.class).send(EcpRequestsHistory.class, request.getRequestName(), EcpRequestsHistory.OFFLINE_TAG);
            }

            // Propagate the event.
            BaseApiRequest.ResponseCallback<T> callback = request.getListener();
            if (callback != null) {
                // Callers always get a delay notice while offline, even for requests that were not
                // queued.
                callback.onDelay(1L);
            }
        }
    }

    public final void flushPending() {
        for (int i = 0; i < pendingRequests.size(); i++) {
            BaseApiRequest<?> request = pendingRequests.get(i);
            // Requests with these two policies are skipped when a later queued request supersedes
            // them, so only the later one is sent.
            if (request.getRetryPolicy() == BaseApiRequest.RetryPolicy.RETRY_LAST_ONLY ||
                    request.getRetryPolicy() == BaseApiRequest.RetryPolicy.RETRY_ONLY_UNIQUE) {
                // Check duplicates
                for (int j = i + 1; j < pendingRequests.size(); j++) {
                    BaseApiRequest<?> checkWith = pendingRequests.get(j);
                    // The class must match; RETRY_LAST_ONLY then drops the earlier request
                    // outright, RETRY_ONLY_UNIQUE only when the unique ids match. For example,
                    // [A1, B, A2] with A as RETRY_LAST_ONLY sends B and A2.
                    if ((checkWith.getClass() == request.getClass())
                            && (request.getRetryPolicy() == BaseApiRequest.RetryPolicy.RETRY_LAST_ONLY || haveSameKey(request, checkWith))) {
                        request = null;
                        break;
                    }
                }
            }

            if (request != null) {
                getComponent(CommandDispatcher.class).send(EcpRequestsHistory.class, request.getRequestName(), EcpRequestsHistory.BACK_ONLINE_TAG);
                processRequest(request);
            }
        }

        // Each entry has been sent or skipped by this point, so the whole queue is emptied.
        pendingRequests.clear();
    }
}
