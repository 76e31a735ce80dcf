package unnamed;

/**
 * Holds the user's answer on the startup EULA page: true when accepted, false when declined.
 */
public class EulaViewModel extends ResourceHolder {

    public final MutableLiveValue<Boolean> accepted = new MutableLiveValue<>();

    public void setAccepted(boolean accepted) {
        this.accepted.setValue(accepted);
    }
}
