package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

/**
 * Dagger-generated factory whose static newInstance builds a new ProvidedService4 on every call.
 */
@DaggerGenerated
public final class ProviderFactory4 implements Provider<ProvidedService4> {
	public static ProvidedService4 newInstance() {
		return new ProvidedService4();
	}
}
