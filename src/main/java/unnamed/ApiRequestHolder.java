/*
 * Groups a listener holder, an integer request id and a GoogleApi instance into final public
 * fields that are set once by the constructor.
 */
package unnamed;

public final class ApiRequestHolder {

    public final com.google.android.gms.common.api.internal.j listenerHolder;
    public final int requestId;
    public final com.google.android.gms.common.api.GoogleApi<?> api;

    public ApiRequestHolder(
            com.google.android.gms.common.api.internal.j listenerHolder, int requestId, com.google.android.gms.common.api.GoogleApi<?> api) {
        this.listenerHolder = listenerHolder;
        this.requestId = requestId;
        this.api = api;
    }
}
