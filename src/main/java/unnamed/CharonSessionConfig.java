package unnamed;

import com.quanorix.charon_v2.hilt.qualifier.CharonReportsDirectory;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

public class CharonSessionConfig {
    // Parsed once at class load; the result is not kept
    static {
        // Parsing throws at class load if this literal is malformed.
        UUID.fromString("492d3440-693f-43f8-99d1-527b1c5a5c85");
    }

    /**
     * The directory argument is not stored.
     */
    @Inject
    public CharonSessionConfig(@CharonReportsDirectory File dir) {
    }
}
