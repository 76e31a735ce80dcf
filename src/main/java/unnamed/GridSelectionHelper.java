package unnamed;

/**
 * {@link AbstractResultFragment} producer class for selection events
 */
public class GridSelectionHelper extends AbstractResultFragment {

    /**
     * Sends the selected position
     *
     * @param selectedPosition selected position
     */
    public void selectPosition(int selectedPosition) {
        // Both methods send result code 1. A receiver tells them apart only by whether a model
        // comes with the position.
        sendCode(1, selectedPosition);
    }

    /**
     * Sends the selected position together with its model
     *
     * @param notificationModel model of the selected item
     * @param selectedPosition selected position
     */
    public void selectWithFocus(NotificationModel notificationModel, int selectedPosition) {
        sendResultWithData(1, notificationModel, selectedPosition);
    }
}
