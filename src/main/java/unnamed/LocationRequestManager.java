/*
 * Serves location requests that arrive as command-bus events, wrapping each with its arrival
 * timestamp in a queue of pending requests. Each incoming fix updates a shared last-location
 * holder. Pending requests that are ready and accurate enough are then answered with OK, expired
 * ones get TIMEOUT, and all of them fail when both providers are off or the tracker reports an
 * error. Continuous tracking starts on demand, first saving the GPS and auxiliary flags and
 * switching them on. When no session is active and the queue is empty, it stops updates, restores
 * the saved flags and drops the tracker.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.DeviceLocation;
import com.quanorix.framework.commands.Handler;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class LocationRequestManager extends BaseComponent2
{

/**
 * These hold the GPS and auxiliary flags as they were when tracking started, and restoreSettings
 * writes them back.
 */
public boolean savedAuxiliaryEnabled;
public boolean savedGpsEnabled;
/**
 * Created lazily by getLocationTracker and set back to null when tracking stops, so each session
 * gets a new tracker.
 */
public LocationTracker locationTracker = null;
/**
 * This is the explicit tracking session; while active it keeps tracking alive even with no pending
 * requests.
 */
public TrackingState trackingState;
public Queue<TimedPolicyEntry> pendingRequests;
public LastLocationHolder locationHolder = new LastLocationHolder( new LocationSource() );
public LocationTracker.LocationCallback locationCallback = this::onLocationUpdate;

public LocationRequestManager()
{
    trackingState = new TrackingState();
    pendingRequests = new LinkedList<>();
}

@Handler( declaredIn = BaseSettings.class, key = "${1549}" )
public void onSingleLocationRequest( ValueHolder2 policy )
{
    // Handling is deferred through DelayedTaskController rather than done inside the handler call.
    DelayedTaskController.getInstance().post2( () -> handleSingleLocationRequest( policy ) );
}

public final LegacyTimestampProvider getTimestampProvider()
{
    return findComponent( LegacyTimestampProvider.class );
}

private void handleSingleLocationRequest( ValueHolder2 policy )
{
    TimedPolicyEntry request = new TimedPolicyEntry( policy, getTimestampProvider().getTimestamp() );
    processSingleLocationRequest( request );
}

public final void sendResponse( LocationResult2 response )
{
    ComponentBuilders.newServiceBuilder( LocationLog.class ).log( "sending location response" );
    getCommandBus().post( EventType.onRequestLocationFoundEvent, response );
}

public final void failAllRequests( LocationResult2.Failure reason )
{
    // Iterates a copy so responses are sent before the queue changes; removeAll then drops exactly
    // the requests that were answered.
    List<TimedPolicyEntry> completed = new LinkedList<>( pendingRequests );
    for ( TimedPolicyEntry request : completed )
    {
        LocationResult2 response = new LocationResult2(
                request.getPolicy(),
                LocationResult2.Status2.FAILED,
                locationHolder.getLocation(),
                reason
        );
        sendResponse( response );
    }
    pendingRequests.removeAll( completed );
    stopTrackingIfIdle();
}

@Handler( declaredIn = EventType.class, key = "LOCATION_PROVIDERS_STATE_CHANGED" )
public void onLocationProvidersStateChanged()
{
    // Fails requests only while a tracker is running and both GPS and network location are off;
    // one provider still on is enough to keep waiting.
    if ( isTracking() && !isGpsEnabled() && !isNetworkLocationEnabled() )
    {
        failAllRequests( getFailureReason() );
    }
}

public final boolean isTracking()
{
    return ( locationTracker != null ) && locationTracker.isTracking();
}

@Handler( declaredIn = BaseSettings.class, key = "${1550}" )
public void onLocationRequestCancelled( ValueHolder2 policy )
{
    Iterator<TimedPolicyEntry> iterator = pendingRequests.iterator();
    while ( iterator.hasNext() )
    {
        // Every entry with an equal policy is removed, so duplicate requests for one policy are
        // all cancelled.
        if ( iterator.next().getPolicy().equals( policy ) )
        {
            iterator.remove();
        }
    }
    stopTrackingIfIdle();
}

@Handler( declaredIn = BaseSettings.class, key = "${1552}" )
public void onTimeoutEvent( TimeoutEvent event )
{
    processTimeouts();
}

@Handler( declaredIn = BaseSettings.class, key = "${1547}" )
public void onTrackingStart()
{
    trackingState.start();
    // startTracking does nothing if a tracker is already running, so a repeated start is harmless.
    startTracking();
}

@Handler( declaredIn = BaseSettings.class, key = "${1548}" )
public void onTrackingStop()
{
    trackingState.stop();
    // Tracking actually stops only if no requests are still pending.
    stopTrackingIfIdle();
}

private void onLocationUpdate( DeviceLocation location )
{
    locationHolder.update( location );
    processPendingRequests();
}

/**
 * This is the callback for a one-shot fix from requestLocation, and it handles the fix exactly as
 * a continuous update.
 */
private void onLocationReceived( DeviceLocation locationObj )
{
    locationHolder.update( locationObj );
    processPendingRequests();
}

public final DeviceSettingsObtainer getDeviceSettings()
{
    return findComponent( DeviceSettingsObtainer.class );
}

public final boolean isGpsEnabled()
{
    return getDeviceSettings().isEnabled();
}

public final boolean isNetworkLocationEnabled()
{
    return getDeviceSettings().isNetworkEnabled();
}

public final boolean isAuxiliaryEnabled()
{
    return FlagStore.isAuxiliaryEnabled();
}

public final boolean isTrackingNeeded()
{
    // Either an explicit session or any pending request keeps tracking on.
    return trackingState.isActive() || !pendingRequests.isEmpty();
}

@Handler( declaredIn = BaseSettings.class, key = "${1551}" )
public void onLocationRequest( ValueHolder2 policy )
{
    TimedPolicyEntry request = new TimedPolicyEntry( policy, getTimestampProvider().getTimestamp() );
    // Unlike a single request, this never checks the cached fix; it always queues and asks for one
    // fix without starting continuous tracking.
    pendingRequests.add( request );
    scheduleTimeout( request );
    requestLocation();
}

public final void requestLocation()
{
    getLocationTracker().requestLocation( this::onLocationReceived );
}

public final LocationTracker getLocationTracker()
{
    if ( locationTracker == null )
    {
        locationTracker = new LocationTracker();
    }
    return locationTracker;
}

public final void startTracking()
{
    // The guard stops saveSettings from running twice, which would replace the saved originals
    // with the already-enabled values.
    if ( !isTracking() )
    {
        ComponentBuilders.newServiceBuilder( LocationLog.class ).log( "start tracking" );
        saveSettings();
        enableProviders();
        getLocationTracker().setErrorCallback( this::onTrackingError );
        // An immediate fix only refreshes the holder, while continuous updates also process
        // pending requests.
        getLocationTracker().requestLocation( locationHolder::update );
        getLocationTracker().startUpdates( locationCallback );
    }
}

private void onTrackingError()
{
    failAllRequests( getFailureReason() );
}

public final LocationResult2.Failure getFailureReason()
{
    // The checks run in a fixed order and the first failing one wins; e.g. with GPS off and
    // permissions missing the reason is GPS_DISABLED. UNKNOWN remains when every check passes.
    LocationResult2.Failure reason = LocationResult2.Failure.UNKNOWN;
    if ( !isGpsEnabled() )
    {
        reason = LocationResult2.Failure.GPS_DISABLED;
    }
    else if ( !isNetworkLocationEnabled() )
    {
        reason = LocationResult2.Failure.NETWORK_LOCATION_DISABLED;
    }
    else if ( !findComponent( PermissionChecker.class )
            .areAllPermissionsGranted( "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION" ) )
    {
        reason = LocationResult2.Failure.LOCATION_PERMISSION_MISSING;
    }
    else if ( !PlayServicesUtils.isAvailable() )
    {
        reason = LocationResult2.Failure.PLAY_SERVICES_MISSING;
    }
    return reason;
}

public final void processPendingRequests()
{
    long currentTime = getTimestampProvider().getTimestamp();
    DeviceLocation location = locationHolder.getLocation();
    Queue<TimedPolicyEntry> completed = new LinkedList<>();
    Iterator<TimedPolicyEntry> iterator = pendingRequests.iterator();
    while ( iterator.hasNext() )
    {
        TimedPolicyEntry request = iterator.next();
        // A request is answered only when it is ready at the current time and the latest fix meets
        // its accuracy; the rest stay queued for later fixes or timeouts.
        if ( request.isReady( currentTime ) && location.isAccurate( request.getAccuracy() ) )
        {
            completed.add( request );
            iterator.remove();
        }
    }
    // Responses are sent only after the scan has finished, so the queue is not changed by anything
    // else while the iterator is live.
    for ( TimedPolicyEntry request : completed )
    {
        sendResponse( new LocationResult2( request.getPolicy(), LocationResult2.Status2.OK, location ) );
    }
    stopTrackingIfIdle();
}

public final void processSingleLocationRequest( TimedPolicyEntry request )
{
    ComponentBuilders.newServiceBuilder( LocationLog.class ).log( "single location requested" );
    DeviceLocation location = locationHolder.getLocation();
    // A cached fix that is recent enough for the time limit and accurate enough is answered at
    // once; otherwise the request is queued and tracking starts.
    if ( location.isRecent( request.getTimeLimit() ) && location.isAccurate( request.getAccuracy() ) )
    {
        sendResponse( new LocationResult2( request.getPolicy(), LocationResult2.Status2.OK, location ) );
    }
    else
    {
        pendingRequests.add( request );
        scheduleTimeout( request );
        startTracking();
    }
}

public final void processTimeouts()
{
    long currentTime = getTimestampProvider().getTimestamp();
    Queue<TimedPolicyEntry> completed = new LinkedList<>();
    Iterator<TimedPolicyEntry> iterator = pendingRequests.iterator();
    while ( iterator.hasNext() )
    {
        TimedPolicyEntry request = iterator.next();
        if ( request.hasExpired( currentTime ) )
        {
            ComponentBuilders.newServiceBuilder( LocationLog.class ).log( "location request timeout" );
            completed.add( request );
            iterator.remove();
        }
    }
    for ( TimedPolicyEntry request : completed )
    {
        LocationResult2 timeoutResponse = new LocationResult2(
                request.getPolicy(),
                LocationResult2.Status2.TIMEOUT,
                locationHolder.getLastLocation()
        );
        sendResponse( timeoutResponse );
    }
    stopTrackingIfIdle();
}

public void restoreSettings()
{
    setGpsEnabled( savedGpsEnabled );
    setAuxiliaryEnabled( savedAuxiliaryEnabled );
}

public void saveSettings()
{
    savedAuxiliaryEnabled = isAuxiliaryEnabled();
    savedGpsEnabled = isGpsEnabled();
}

public final void scheduleTimeout( TimedPolicyEntry request )
{
    // The TimeoutEvent fires after the request's time limit and returns through onTimeoutEvent to
    // processTimeouts. A further pass over pending requests runs after 5000 ms.
    getService( AlarmScheduler.class ).schedule( new TimeoutEvent<>( BaseSettings.locationRequestKey ), request.getTimeLimit(), 24 );
    DelayedTaskController.getInstance().postDelayed( () -> processPendingRequests(), 5000L );
}

public final void setGpsEnabled( boolean enabled )
{
    // Writes only when the value differs from the current one.
    if ( isGpsEnabled() != enabled )
    {
        getDeviceSettings().setEnabled( enabled );
    }
}

public final void setAuxiliaryEnabled( boolean enabled )
{
    if ( isAuxiliaryEnabled() != enabled )
    {
        FlagStore.setAuxiliaryEnabled( enabled );
    }
}

public final void stopTrackingIfIdle()
{
    if ( !isTrackingNeeded() )
    {
        if ( isTracking() )
        {
            ComponentBuilders.newServiceBuilder( LocationLog.class ).log( "stop tracking" );
            // Updates are stopped and flags restored only when a tracker is running.
            getLocationTracker().stopUpdates();
            restoreSettings();
        }
        // Even without a running tracker, the cached fix is cleared and the tracker dropped, so
        // the next request starts from an empty holder.
        locationHolder.reset();
        locationTracker = null;
    }
}

public void enableProviders()
{
    setGpsEnabled( true );
    setAuxiliaryEnabled( true );
}

}
