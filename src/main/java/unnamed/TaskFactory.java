/*
 * Dagger assisted factory that creates a Task, passing the given strings as the assisted argument.
 */
package unnamed;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface TaskFactory
{
    Task create(Iterable<String> values);
}
