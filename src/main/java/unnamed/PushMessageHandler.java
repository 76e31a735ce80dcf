/*
 * Receives push payloads, turns them into ActivationSpec messages and passes each one to the
 * listeners registered for its kind, but only when its id matches the stored push target id.
 * Listeners are added through a second handler and kept in a MultiMap keyed by kind.
 */
package unnamed;

import android.util.Pair;

import com.quanorix.framework.commands.Handler;

import java.util.Set;

public class PushMessageHandler extends BaseComponent2
{
	public interface MessageListener
	{
		void onMessage(ActivationSpec message);
	}

	public final MultiMap<ActivationSpec.Kind, MessageListener> listeners = new MultiMap<>();

	@Handler(declaredIn = EventType.class, key = "PUSH_MESSAGE_RECEIVED")
	public void onPushMessageReceived(String pushPayload)
	{
		ActivationSpec activationSpec;
		if (!StringUtils.isBlank(pushPayload))
		{
			activationSpec = ActivationSpec.parse(pushPayload);

			// A non-blank payload that parses to an empty spec is dropped without dispatch.
			if (!activationSpec.isEmpty())
			{
				dispatchMessage(activationSpec);
			}
		}
		else
		{
			// an empty payload is dispatched as a message of the EMPTY kind
			activationSpec = new ActivationSpec();
			activationSpec.setKind(ActivationSpec.Kind.EMPTY);
			dispatchMessage(activationSpec);
		}
	}

	public final void dispatchMessage(ActivationSpec activationSpec)
	{
		// Both ids are lowercased and a null message id counts as empty, so the match ignores
		// case; on a mismatch the message is dropped silently.
		if (StringUtils.toLower(StringUtils.nullToEmpty(activationSpec.getId())).equals(
				StringUtils.toLower(SettingsStore2.getString(ConfigurationKey.PUSH_TARGET_ID))))
		{
			Set<MessageListener> listenerSet = this.listeners.get(activationSpec.getKind());
			if (listenerSet != null)
			{
				for (MessageListener listener : listenerSet)
				{
					listener.onMessage(activationSpec);
				}
			}
		}
	}

	@Handler(declaredIn = SerializerRegistry.class, key = "${240}")
	public void registerListener(Pair<ActivationSpec.Kind, MessageListener> listenerRequest)
	{
		this.listeners.put(listenerRequest.first, listenerRequest.second);
	}
}
