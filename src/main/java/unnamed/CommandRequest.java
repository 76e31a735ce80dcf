package unnamed;

public class CommandRequest {

    public SettingsOperation action;
    public Object payload;
    public final PayloadHolder handler;

    /**
     * Creates new instance of {@link CommandRequest}
     *
     * @param action  action that will be executed
     * @param handler execution holder
     */
    public CommandRequest(SettingsOperation action, PayloadHolder handler) {
        this.action = action;
        this.handler = handler;
    }

    /**
     * @return execution holder
     */
    public PayloadHolder getHandler() {
        return handler;
    }

    /**
     * @return action that will be executed
     */
    public SettingsOperation getAction() {
        return action;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public enum SettingsOperation {
        IMPORT_SETTINGS,
        IMPORT_POLICY,
        IMPORT_SETTINGS_FROM_FILE,
        EXPORT_SETTINGS,
        GET_SETTINGS_KEY_ITEMS,
        COPY_TO_HISTORY_DIRECTORY,
        GET_HISTORY
    }
}
