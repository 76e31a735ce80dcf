/*
 * Builds the "get-seat-data" API request, version 1.0, with an empty body and no retries, and
 * reads its response into a SeatData holding the seat name.
 */
package unnamed;

public class GetSeatDataCommand extends BaseApiRequest<GetSeatDataCommand.SeatData> {

    /**
     * Holds the seat data from the response
     */
    public static class SeatData {

        public final String name;

        /**
         * @param name seat name
         */
        public SeatData(String name) {
            this.name = name;
        }

        /**
         * @return seat name
         */
        public String getName() {
            return name;
        }
    }

    public GetSeatDataCommand(ResponseCallback<SeatData> callback, String sscHash) {
        super(callback, sscHash);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return RetryPolicy.DO_NOT_RETRY;
    }

    @Override
    public void readResponse(VersionedItem item, NodeRepository nodeRepository) {
        // The seat and name nodes are each null-checked; if either is missing, the result is still
        // set, with an empty name.
        XmlNode seat = item.addChild("seat");

        String seatName = "";
        if (seat != null) {
            XmlNode name = seat.addChild("name");
            if (name != null) {
                seatName = name.getValue();
            }
        }
        SeatData data = new SeatData(seatName);
        // Reached on every path through this method, so the callback gets a SeatData even when the
        // response has no seat.
        setResult(new CommandResult<>(data));
    }

    @Override
    public void writeBody(XmlNode body) {
        // body is empty, no request parameters
    }

    @Override
    public String getRequestName() {
        return "get-seat-data";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }
}
