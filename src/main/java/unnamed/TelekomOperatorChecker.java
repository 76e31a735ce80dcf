/*
 * Registers the lazily injected RemoteRequestClient only when the stored fallback label equals
 * "Telekom", ignoring case. The cleanup method has an empty body.
 */
package unnamed;

import dagger.Lazy;
import androidx.annotation.NonNull;

import javax.inject.Inject;

public class TelekomOperatorChecker extends ComponentNode {
	@Inject
	public Lazy<RemoteRequestClient> presenter;
	@NonNull
	public final AppSettings2 settings;

	@Inject
	public TelekomOperatorChecker(@NonNull AppSettings2 settings) {
		this.settings = settings;
	}

	@Override
	public void check() {
		String fallbackLabel = (String) settings.get(AppSettings2.fallbackLabel);
		if ("Telekom".equalsIgnoreCase(fallbackLabel))
			register(RemoteRequestClient.class, presenter);
	}

	@Override
	public void cleanup() {

	}
}
