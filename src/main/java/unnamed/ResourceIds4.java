/*
 * Exposes three ResourceIds constants under fixed names, kept for tests.
 */
package unnamed;

import com.quanorix.framework.proguard.KeepForTests;

@KeepForTests
public class ResourceIds4 {

    @KeepForTests
    public static final int FIRST_ID = ResourceIds.BK_BarExport;
    @KeepForTests
    public static final int SECOND_ID = ResourceIds.BK_ChartGMChart;
    @KeepForTests
    public static final int THIRD_ID = ResourceIds.BK_ChartDate;
}
