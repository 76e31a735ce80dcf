package unnamed;

/**
 * Request whose reply carries no data: a reply that arrives completes it with an empty result.
 */
public abstract class ConfigRequestBase extends BaseApiRequest<Void> {

    public ConfigRequestBase(ResponseCallback<Void> listener) {
        super(listener);
    }

    public ConfigRequestBase(ResponseCallback<Void> listener, String seatId) {
        super(listener, seatId);
    }

    public ConfigRequestBase(String seatId) {
        super(seatId);
    }

    @Override
    public void readResponse(VersionedItem response, NodeRepository resources) {
        setResult(new CommandResult<Void>((Void) null));
    }
}
