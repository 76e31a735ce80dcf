/*
 * Analytics step that, once its page is shown, moves on to the disconnect screen.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName( "1 - disconnect confirm" )
public class DisconnectConfirmEvent extends AnalyticsStep
{
@Override
public void onPageShown()
{
    super.onPageShown();
    navigate( "disconnect" );
}
}
