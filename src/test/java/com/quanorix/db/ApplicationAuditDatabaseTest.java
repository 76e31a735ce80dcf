/*
 * Robolectric test of ApplicationAuditDao on a fresh in-memory Room database for each test.
 * Inserting a package that already exists replaces its row, getAllAudits lists rows by app name,
 * and deletion works by package name.
 */
package com.quanorix.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ApplicationAudit;
import unnamed.ApplicationAuditDao;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApplicationAuditDatabaseTest {
    private ApplicationAuditDatabase database;
    private ApplicationAuditDao dao;

    /**
     * A new in-memory database is built before each test and closed after it, so no rows carry
     * over from one test to another.
     */
    @Before
    public void openDatabase() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ApplicationAuditDatabase.class)
                .allowMainThreadQueries().build();
        dao = database.getAuditDao();
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    private static ApplicationAudit audit(String packageName, String appName, int permissions) {
        ApplicationAudit audit = new ApplicationAudit(packageName);
        audit.appName = appName;
        audit.permissionMap = permissions;
        return audit;
    }

    @Test
    public void auditsAreListedByAppNameAndReplacedByPackage() {
        dao.insertAudits(Arrays.asList(audit("b.pkg", "Zeta", 1), audit("a.pkg", "Alpha", 2)));
        // Uses the same package b.pkg as the earlier Zeta row. Still having 2 rows afterwards
        // shows that the insert replaced that row, leaving Beta with permissions 4.
        dao.insertAudits(Collections.singletonList(audit("b.pkg", "Beta", 4)));

        List<ApplicationAudit> audits = dao.getAllAudits();
        assertEquals(2, audits.size());
        // Alpha comes first even though a.pkg was inserted after b.pkg, so the list is ordered by
        // app name rather than by insertion order.
        assertEquals("Alpha", audits.get(0).getAppName());
        assertEquals("Beta", audits.get(1).getAppName());
        assertEquals(4, audits.get(1).getPermissionMap());

        // Deletes by package name; only b.pkg remains afterwards.
        dao.deletePackages(Collections.singletonList("a.pkg"));
        audits = dao.getAllAudits();
        assertEquals(1, audits.size());
        assertEquals("b.pkg", audits.get(0).getPackageName());
    }
}
