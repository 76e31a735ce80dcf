/*
 * Reads the featureEnabled holder from EventBus2. update fetches the enabled action's holder when
 * that value is Boolean.TRUE and the disabled one otherwise.
 */
package unnamed;

public class FeatureToggle extends BaseComponentActivity
{

public final void handleEnabled()
{
    EventBus2.getHolder( ActivationEvent.enabledAction );
}

public final void handleDisabled()
{
    EventBus2.getHolder( ActivationEvent.disabledAction );
}

public void update()
{
    if ( isEnabled() )
    {
        handleEnabled();
    }
    else
    {
        handleDisabled();
    }
}

public boolean isEnabled()
{
    // Both null and false count as disabled.
    return Boolean.TRUE.equals( EventBus2.getHolder( ActivationEvent.featureEnabled ).getValue() );
}
}
