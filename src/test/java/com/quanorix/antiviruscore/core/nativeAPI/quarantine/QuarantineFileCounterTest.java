/*
 * Checks that QuarantineFileCounter counts quarantine files across a list of paths.
 */
package com.quanorix.antiviruscore.core.nativeAPI.quarantine;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class QuarantineFileCounterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void countsQuarantinedFilesInEveryFolderThatExists() throws Exception {
        File first = folder.newFolder("first");
        File second = folder.newFolder("second");
        new File(first, "a.qua").createNewFile();
        new File(first, "b.QUA").createNewFile();
        new File(first, "c.txt").createNewFile();
        new File(second, "d.qua").createNewFile();
        // This .qua file is passed later as a path in its own right, even though it is a file and
        // not a folder.
        File plainFile = folder.newFile("e.qua");

        // The expected 2 corresponds to a.qua and d.qua. It means that b.QUA with its uppercase
        // extension, c.txt, the missing folder and the plain file path each add nothing.
        assertEquals(2, QuarantineFileCounter.countQuarantineFiles(Arrays.asList(
                first.getPath(), second.getPath(), new File(folder.getRoot(), "missing").getPath(),
                plainFile.getPath())));
    }
}
