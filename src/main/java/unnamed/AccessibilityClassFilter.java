/*
 * Passes an accessibility event to the inherited URL-matching handling only when the event's class
 * name starts with the "class" property of at least one rule. The event goes to the parent handler
 * with the full rule list. The retry count is fixed at 1 and the match type at activity-bound
 * matching.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.core.accessibility.AccessibilityServiceManager;

import java.util.List;
import java.util.Properties;

/**
 * This class apply filter for launching action types.
 *
 * class - value: handle only events whose class name starts with the given value.
 *
 */
public class AccessibilityClassFilter extends UrlMatchingTask
{
	@Override
	public int getRetryCount()
	{
		return 1;
	}

	@NonNull
	@Override
	public AccessibilityRule.MatchType getMatchType()
	{
		return AccessibilityRule.MatchType.ACTIVITY_BOUND_MATCHING;
	}

	@Override
	public void handleEvent(@NonNull List<Properties> data, @NonNull AccessibilityEvent event, @NonNull AccessibilityServiceManager serviceManager,
			@NonNull AccessibilityRule.Callback callback)
	{
		// An event with no class name throws NullPointerException here instead of being skipped.
		String className = java.util.Objects.requireNonNull(event.getClassName()).toString();

		for(Properties properties : data)
		{
			String ruleClass = properties.getProperty("class");
			if(ruleClass != null)
			{
				if(className.startsWith(ruleClass))
				{
					super.handleEvent(data, event, serviceManager, callback);
					// Stopping at the first match calls the parent once per event, even when
					// several rules match, e.g. "android.widget" and "android.widget.Button" for a
					// Button.
					break;
				}
			}
		}
	}
}
