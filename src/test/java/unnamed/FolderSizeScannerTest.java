/*
 * Builds a small tree in a JUnit temporary folder and checks what FolderSizeScanner counts across
 * two paths, one of which does not exist.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FolderSizeScannerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void countsEveryEntryBelowTheStoragePathsThatExist() throws Exception {
        File storage = folder.newFolder("storage");
        new File(storage, "a.jpg").createNewFile();
        new File(storage, "b.jpg").createNewFile();
        File sub = new File(storage, "music");
        sub.mkdir();
        new File(sub, "c.mp3").createNewFile();

        CounterSnapshot result = new FolderSizeScanner(storage.getPath(), new File(folder.getRoot(), "missing").getPath()).scan();

        // The two files, the music folder and its file make 4, so directories count as entries,
        // the root itself does not, and the missing path adds nothing.
        assertEquals(4, result.getTotal());
        assertTrue(result.getCounts().isEmpty());
    }
}
