/*
 * Sends the outcome of an on-demand action as a config request: writeTo adds one "action" element
 * holding a stored timestamp, the action's sequence number and its result, and the request is
 * never retried.
 */
package unnamed;

public class UpdateOnDemandActionsStateTask extends ConfigRequestBase
{
	public Payload actionsState;

	public UpdateOnDemandActionsStateTask(CommandScheduler.CommandCallback<Void> commandCallback, Payload actionsState)
	{
		super(commandCallback);
		this.actionsState = actionsState;
	}

	@Override
	public void writeTo(XmlNode node)
	{
		// The datetime comes from the stored timestamp in VersionUtils rather than the current
		// clock.
		String timestamp = DateUtils2.formatDateTime(ServiceLocator2.get(VersionUtils.class).getStoredTimestamp());
		XmlNode actionNode = MessageFactory2.createSingle("action")
				.setAttributeValue("datetime", timestamp)
				.setAttributeValue("seqnum", String.valueOf(actionsState.getAction().getSequenceNumber()))
				.setAttributeValue("result", String.valueOf(actionsState.getResult()))
				.setAttributeValue("params", "");
		node.addChildNode(actionNode);
	}

	@Override
	public CommandScheduler.RetryPolicy getRetryPolicy()
	{
		// A failed send is dropped rather than queued again.
		return CommandScheduler.RetryPolicy.DO_NOT_RETRY;
	}

	@Override
	public String getRequestName()
	{
		return "update-on-demand-actions-state";
	}
}
