package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.quanorix.authorization.gui.components.pin.PinBoardView;
import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinAuthorizationPresenterTest {
    private final List<String> events = new ArrayList<>();

    private void record(String kind, String text) {
        events.add(kind + (text == null ? "" : ":" + text));
    }

    private static void type(PinBoardView board, String pin) {
        for (char digit : pin.toCharArray()) {
            board.handleInput(String.valueOf(digit));
        }
        board.handleInput("enter");
    }

    @Test
    public void appLockPinBoardUnlocksOnlyWithTheStoredPin() {
        Application app = RuntimeEnvironment.getApplication();
        AppRuntime.instance = null;
        AppRuntime.getInstance().ensureInitialized(app);
        LicenseRepository pinStore = new LicenseRepository(new SettingsRepository(app, app.getPackageName()));
        pinStore.setCode("4821");
        PinAuthorizationPresenter presenter = new PinAuthorizationPresenter(pinStore);
        View layout = LayoutInflater.from(app).inflate(presenter.getLayoutResId(), null);
        presenter.addHeaderView(layout);
        presenter.setListener(new ListComponent.ListComponentListener() {
            public void onSwipe(int position, String id) { record("prompt", id); }
            public void onItemClick(int position, String id) { record("wrong", id); }
            public void onItemLongClick(int position, String id) { record("long", id); }
            public void onButtonClick(int position, String id) { record("button", id); }
            public void onMenuClick(int position, String id) { record("typed", id); }
            public void onCheckChanged(int position, String id) { record("check", id); }
            public void onActionSelected(int position, String id) { record("unlocked", id); }
            public void onExpand(int position, String id) { record("expand", id); }
        });
        PinBoardView board = layout.findViewById(R.id.app_lock_pin_authorization_layout_component_pin_board);

        presenter.hide();
        board.handleInput("1");
        board.handleInput("2");
        type(board, "");
        type(board, "9");
        String prompt = app.getString(R.string.app_lock_unlock_pin);
        String wrong = app.getString(R.string.app_lock_incorrect_pin);
        assertEquals(Arrays.asList("prompt:" + prompt, "typed: ● ", "typed: ●  ● ", "wrong:" + wrong,
                "typed: ● ", "wrong:" + wrong), events);

        events.clear();
        type(board, "4821");
        assertEquals("unlocked", events.get(events.size() - 1));
        assertFalse(board.touchable);
    }
}
