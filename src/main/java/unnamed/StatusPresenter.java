package unnamed;

/**
 * The newer version a status check found; the controller stores its value in the configuration.
 */
public class StatusPresenter {
    public final String value;

    public StatusPresenter(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
