/*
 * Toggle controller that pushes its enabled state to the primary component for the two
 * HANDLED_TYPES events. While enabled, it schedules a delayed check that disables it when
 * collapsePanels returns false. The start and stop events start or cancel that check.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;
import com.quanorix.framework.commands.InactiveHandler;

import java.util.Arrays;
import java.util.List;

public class ProtectionTaskFeature extends ToggleSettingsController implements PreRatingView
{

	public static final List<ServiceHandler> HANDLED_TYPES = Arrays.asList(EventType.plainEventI, EventType.plainEventH);
	public DelayedTask activeTask;
	public Callback2 timeoutCallback = () -> disableIfInactive();

	private void disableIfInactive()
	{
		StatusBarCollapser collapser = resolveComponent(StatusBarCollapser.class);
		// Disabling goes through setButtonEnabled(false), which also cancels the task.
		if (collapser.collapsePanels() == false)
		{
			setButtonEnabled(false);
		}
	}

	public final void cancelTask()
	{
		if (activeTask != null)
		{
			activeTask.stop();
			activeTask = null;
		}
	}

	@Handler(declaredIn = EventType.class, key = "${1487}")
	@InactiveHandler
	public void onStopEvent()
	{
		cancelTask();
	}

	@Override
	public Class<? extends LegacyWizardStep> getStepClass()
	{
		return PreRatingView.class;
	}

	@Handler(declaredIn = EventType.class, key = "${1488}")
	@InactiveHandler
	public void onStartEvent()
	{
		startTask();
	}

	/**
	 * Cancelling first keeps at most one pending check in activeTask; the check runs once, with
	 * delay 100, and nothing here reschedules it.
	 */
	public final void startTask()
	{
		cancelTask();
		// re-check the state after a short delay
		activeTask = new DelayedTask(timeoutCallback, 100);
		activeTask.start();
	}

	@Override
	public void setButtonEnabled(boolean enabled)
	{
		getPrimaryComponent().handleCommand4(this, HANDLED_TYPES, enabled);
		if (enabled)
		{
			startTask();
		}
		else
		{

			cancelTask();
		}

	}

}
