/*
 * Declares lookups that return an ObjectResolver of the requested class from provided, activity,
 * shared or scoped sources, plus the application context; the interface and all members but the
 * first are deprecated.
 */
package unnamed;

import android.content.Context;

@Deprecated
public interface ComponentHolder {

	<T extends ObjectResolver> T getProvidedViewModel(Class<T> clazz);

	@Deprecated
	<T extends ObjectResolver> T getActivityViewModel(Class<T> clazz);

	@Deprecated
	<T extends ObjectResolver> T getSharedViewModel(Class<T> clazz);

	@Deprecated
	<T extends ObjectResolver> T getScopedViewModel(Class<T> clazz);

	@Deprecated
	Context getApplicationContext();
}
