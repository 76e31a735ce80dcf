/*
 * When executed, opens DangerousAppDialogFragment as a page, passing the arguments that
 * ThreatDialogFragment.newInstance builds from the stored entry.
 */
package unnamed;

public class LaunchActivityTask extends BaseScopedTask {
	public ListEntry item;

	public LaunchActivityTask(ListEntry item) {
		this.item = item;
	}

	@Override
	public void execute() {
		PageNavigator.startPageWithArgs(DangerousAppDialogFragment.class, ThreatDialogFragment.newInstance(item));
	}


}
