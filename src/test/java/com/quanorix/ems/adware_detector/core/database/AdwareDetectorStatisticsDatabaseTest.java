/*
 * Robolectric test of AppRemovalCandidateDao on an in-memory Room database. A second insert for
 * the same package replaces the first, and deleting the found row removes it.
 */
package com.quanorix.ems.adware_detector.core.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppRemovalCandidate;
import unnamed.AppRemovalCandidateDao;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdwareDetectorStatisticsDatabaseTest {
    @Test
    public void removalCandidateIsReplacedByPackageAndForgottenOnDelete() {
        AdwareDetectorStatisticsDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
                AdwareDetectorStatisticsDatabase.class).allowMainThreadQueries().build();
        AppRemovalCandidateDao dao = database.appRemovalCandidateDao();

        dao.insert(new AppRemovalCandidate("com.ads", "Flashlight", 1, 5000));
        // Same package com.ads with visible count 2 and last seen 100 ms ago. Reading these back
        // instead of 1 and 5000 shows the first row was replaced, not kept alongside.
        dao.insert(new AppRemovalCandidate("com.ads", "Flashlight", 2, 100));
        AppRemovalCandidate found = dao.findByPackageName("com.ads");
        assertEquals(2, found.getVisibleCount());
        assertEquals(100, found.getLastSeenMsAgo());

        // Deletes the row just read, so it matches the stored row by key.
        dao.delete(found);
        // After the delete, lookup by package finds nothing and returns null.
        assertNull(dao.findByPackageName("com.ads"));
        database.close();
    }
}
