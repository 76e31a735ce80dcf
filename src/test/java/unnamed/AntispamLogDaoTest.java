package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AntispamLogDaoTest {
    private static DeviceItem call(String number, long date, CallEvents.BlockState state) {
        DeviceItem item = new DeviceItem();
        item.setType(CallEvents.CallType.CALL);
        item.setDirection(CallEvents.EventDirection.IN);
        item.setNumber(number);
        item.setDateId(date);
        item.setRuleUuid("rule");
        item.setState(state);
        return item;
    }

    @Test
    public void callFilterLogKeepsNewestFirstWithTheBlockState() {
        AppRuntime.instance = null;
        AppRuntime.getInstance().ensureInitialized(RuntimeEnvironment.getApplication());
        AntispamLogDao log = new AntispamLogDao();
        log.open();

        log.insert(call("+100", 1000L, CallEvents.BlockState.BLOCKED));
        log.insert(call("+200", 3000L, CallEvents.BlockState.UNDEFINED));
        log.insert(call("+300", 2000L, CallEvents.BlockState.BLOCKED));

        List<DeviceItem> all = log.getAll();
        assertEquals(3, all.size());
        assertEquals("+200", all.get(0).getNumber());
        assertEquals(CallEvents.BlockState.UNDEFINED, all.get(0).getState());
        assertEquals(CallEvents.BlockState.BLOCKED, all.get(1).getState());

        List<DeviceItem> newest = log.getLimited(new String[] {"2"});
        assertEquals(2, newest.size());
        assertEquals("+300", newest.get(1).getNumber());

        log.delete(all.get(0));
        assertEquals("+300", log.getAll().get(0).getNumber());
        log.close();
    }
}
