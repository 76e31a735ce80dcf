/*
 * Request record for a license operation. It holds an Action, either resolving a URL or reloading
 * the license, plus a URL and license id set at construction and a callback and handler that can
 * be set later.
 */
package unnamed;

public class LicenseRequest2 {
    public String url;
    public Action action;
    public ResultCallback resultCallback;
    public UrlCategory handler;
    public String licenseId;

    /**
     * Leaves url and licenseId null.
     */
    public LicenseRequest2(Action action) {
        this(action, null, null);
    }

    public String getUrl() {
        return this.url;
    }

    public Action getAction() {
        return this.action;
    }

    public ResultCallback getResultCallbackField() {
        return this.resultCallback;
    }

    public UrlCategory getHandler() {
        return this.handler;
    }

    public String getLicenseId() {
        return this.licenseId;
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setHandler(UrlCategory handler) {
        this.handler = handler;
    }

    public LicenseRequest2(Action action, String url, String licenseId) {
        this.action = action;
        this.url = url;
        this.licenseId = licenseId;
    }

    /**
     * The two operations a request can carry.
     */
    public enum Action {
        RESOLVE_URL,
        RELOAD_LICENSE
    }
}
