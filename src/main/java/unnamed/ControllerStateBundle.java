package unnamed;

import android.os.Bundle;

public class ControllerStateBundle {

    /**
     * Create new Bundle to transport ControllerState
     *
     * @param state given ControllerState
     * @return new Bundle from given ControllerState
     */
    public static Bundle createStateBundle(StateWriter<ArgumentKey> state) {
        Bundle res = null;
        if (state != null) {
            res = new Bundle();
            res.putByteArray("CONTROLLER_STATE_KEY", state.toByteArray());
        }

        return res;
    }
}
