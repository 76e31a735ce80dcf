/*
 * A page that supplies only its layout resource; all of its behavior comes from WelcomePage.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Antitheft - my eset connect")
@Deprecated
public class AntitheftMyEsetConnectFragment extends WelcomePage {

    @Override
    public int getLayoutId() {
        return R.layout.antitheft_myeset_connect_page;
    }

}
