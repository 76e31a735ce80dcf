/*
 * Holds the inputs of one activation run: the starting module, the request, an optional fallback
 * tier and a string-keyed parameter map that the setters fill under fixed keys. Each new task
 * draws a random session id and the next number from a counter shared by all tasks, so request ids
 * rise in construction order. The fields retry and timeout are plain public fields with no
 * setters, and getParameters hands out the mutable HashMap as it is.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One activation run: the module that starts it, the request to send, the license tier asked for
 * when no license comes back, and the parameters that the command handlers set for the request.
 */
public class ActivationTask {
    /**
     * Shared by every task; incrementAndGet is atomic, so tasks built on different threads still
     * get distinct ids, the first being 1.
     */
    public static final AtomicLong requestCounter = new AtomicLong();

    public final ModuleType environment;
    public final ActivationRequest request;
    public final LicenseLevel defaultTier;
    /**
     * A setter called twice with the same key keeps only the later value; a null value is stored
     * as an entry rather than removing the key.
     */
    public final Map<String, Object> parameters = new HashMap<>();
    public final String sessionId = UUID.randomUUID().toString();
    public final long requestId = requestCounter.incrementAndGet();
    public boolean retry;
    public long timeout;

    public ActivationTask(ModuleType environment, ActivationRequest request) {
        // Leaves defaultTier null.
        this(environment, request, null);
    }

    public ActivationTask(ModuleType environment, ActivationRequest request, LicenseLevel defaultTier) {
        this.environment = environment;
        this.request = request;
        this.defaultTier = defaultTier;
    }

    public ModuleType getEnvironment() {
        return environment;
    }

    /**
     * Returns the same field as getEnvironment.
     */
    public ModuleType getOwner() {
        return environment;
    }

    public ActivationRequest getRequest() {
        return request;
    }

    public LicenseLevel getDefaultTier() {
        return defaultTier;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getRequestId() {
        return requestId;
    }

    public boolean isRetry() {
        return retry;
    }

    public long getTimeout() {
        return timeout;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public void setType(Object type) {
        parameters.put("type", type);
    }

    public void setRequestType(Object requestType) {
        parameters.put("requestType", requestType);
    }

    public void setLabel(Object label) {
        parameters.put("label", label);
    }

    public void setData(Object data) {
        parameters.put("data", data);
    }

    public void setSource(Object source) {
        parameters.put("source", source);
    }

    public void setReason(Object reason) {
        parameters.put("reason", reason);
    }

    /**
     * Takes a boxed Boolean, so null can be stored here, unlike the primitive flags below.
     */
    public void setOption(Boolean option) {
        parameters.put("option", option);
    }

    public void setEnabled(boolean enabled) {
        parameters.put("enabled", enabled);
    }

    public void setSilent(boolean silent) {
        parameters.put("silent", silent);
    }

    public void setStatisticsEnabled(boolean statisticsEnabled) {
        parameters.put("statisticsEnabled", statisticsEnabled);
    }

    public void setActivationKey(String activationKey) {
        parameters.put("activationKey", activationKey);
    }

    public void setUserName(String userName) {
        parameters.put("userName", userName);
    }

    public void setPassword(String password) {
        parameters.put("password", password);
    }

    public void setDeviceName(String deviceName) {
        parameters.put("deviceName", deviceName);
    }
}
