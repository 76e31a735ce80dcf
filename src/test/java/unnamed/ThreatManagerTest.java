package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.quanorix.antiviruscore.core.modules.ThreatManager2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThreatManagerTest {
    private static List<String> described(List<ListEntry> entries) {
        List<String> names = new ArrayList<>();
        for (ListEntry entry : entries) {
            names.add(entry.getName() + " " + entry.getVirusName() + " " + entry.getHash());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void foundThreatsAreKeptAcrossRestartsUntilRemoved() {
        AppRuntime.instance = null;
        AppRuntime.getInstance().ensureInitialized(RuntimeEnvironment.getApplication());
        ListEntry trojan = new ListEntry("/sdcard/a.apk", "a.apk", "00ff", "Android/Trojan.A");
        ListEntry adware = new ListEntry("/sdcard/b.apk", "b.apk", "11ee", "Android/Adware.B");

        ThreatManager2 scanner = new ThreatManager2();
        scanner.addThreats(Arrays.asList(trojan, adware)).blockingAwait();
        assertEquals(2, scanner.getThreats().blockingFirst().size());

        ThreatManager2 afterRestart = new ThreatManager2();
        List<ListEntry> stored = afterRestart.loadThreatsAsync().blockingGet();
        assertEquals(described(Arrays.asList(trojan, adware)), described(stored));

        afterRestart.removeThreats(Collections.singletonList(stored.get(indexOf(stored, adware.getName()))))
                .blockingAwait();
        assertEquals(described(Collections.singletonList(trojan)),
                described(new ThreatManager2().loadThreatsAsync().blockingGet()));
    }

    private static int indexOf(List<ListEntry> entries, String name) {
        for (int i = 0; i < entries.size(); i++) {
            if (name.equals(entries.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }
}
