package unnamed;

import androidx.annotation.NonNull;

/**
 * A security statistic event: its code within its product module's table.
 */
public interface SecurityEvent2 {
    @NonNull
    ProductModule getGroup();

    int getCode();
}
