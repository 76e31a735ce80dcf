/*
 * Robolectric test of NetworkLogDao on an in-memory Room database. Inserting an existing network
 * id replaces that row, and deleteByIds removes several ids in one call.
 */
package com.quanorix.ems.connectedhome.core.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.NetworkLog;
import unnamed.NetworkLogDao;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkLogsDbTest {
    private static NetworkLog log(int id, String name, int devices) {
        NetworkLog log = new NetworkLog();
        log.setNetworkId(id);
        log.setNetworkName(name);
        log.connectedDevicesCount = devices;
        return log;
    }

    @Test
    public void homeNetworksAreReplacedByIdAndDeletedInBulk() {
        NetworkLogsDb database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NetworkLogsDb.class)
                .allowMainThreadQueries().build();
        NetworkLogDao dao = database.networkLogDao();

        dao.insertNetworkLog(log(1, "Home", 3));
        dao.insertNetworkLog(log(2, "Office", 9));
        dao.insertNetworkLog(log(3, "Cafe", 1));
        // Network id 1 again, now with 5 devices. This should replace the first Home row instead
        // of adding a fourth.
        dao.insertNetworkLog(log(1, "Home", 5));
        // Removes Office and Cafe in one call. The single Home row left with count 5, not 3, shows
        // that the later insert won.
        dao.deleteByIds(Arrays.asList(2, 3));

        List<NetworkLog> logs = dao.getAllNetworkLogs();
        assertEquals(1, logs.size());
        assertEquals("Home", logs.get(0).getNetworkName());
        assertEquals(5, logs.get(0).connectedDevicesCount);
        database.close();
    }
}
