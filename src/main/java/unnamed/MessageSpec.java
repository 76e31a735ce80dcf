package unnamed;

/**
 * One entry made by MessageFactory: its id, two resource values and the user role it is shown to.
 */
public class MessageSpec extends GuiAction {
    public final int id;
    public final int message;
    public final int source;
    public final ActionRequest userRole;

    public MessageSpec(int id, int message, int source, ActionRequest userRole) {
        super(id, source, message, userRole);
        this.id = id;
        this.message = message;
        this.source = source;
        this.userRole = userRole;
    }

    public int getId() {
        return id;
    }
}
