package unnamed;

import com.quanorix.ems2.megafon.R;

/**
 * String resources that name the application initializer class of each boot mode.
 */
public final class AppClassNames {
    public static final int standard = R.string.app_class_standard;
    public static final int recovery = R.string.app_class_recovery;
    // No initializer of its own exists for the direct-boot process: it starts the standard one.
    public static final int directBoot = R.string.app_class_standard;

    private AppClassNames() {
    }
}
