package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quanorix.commoncore.androidapi.ContactsProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExclusionRegistryTest {
    @Test
    public void contactNumbersMergeAcrossSpacingAndCarryTheirContactsGroups() {
        Application app = RuntimeEnvironment.getApplication();
        ExclusionRegistry registry = new ExclusionRegistry(new ContactsProvider(app.getContentResolver(),
                new PermissionChecker(app, app.getPackageManager(), app.getPackageName())));

        Map<Integer, Set<String>> numbers = new HashMap<>();
        numbers.put(1, new HashSet<>(Arrays.asList("+421 900 111 222", " ")));
        numbers.put(2, Collections.singleton("+421900111222"));
        numbers.put(3, Collections.singleton("0900 555 666"));
        Map<Integer, Set<Integer>> groups = new HashMap<>();
        groups.put(7, new HashSet<>(Arrays.asList(1, 2)));
        registry.rebuild(numbers, groups);

        assertEquals(2, registry.size());
        ExclusionRegistry.ExclusionEntry shared = registry.findEntry("+421900111222");
        assertTrue(shared.containsId(7));
        assertEquals(Collections.singleton(7), shared.getIds());
        ExclusionRegistry.ExclusionEntry ungrouped = registry.findEntry("0900555666");
        assertFalse(ungrouped.containsId(7));
        assertNull(ungrouped.getIds());
        assertNull(registry.findEntry("+421900999999"));
    }
}
