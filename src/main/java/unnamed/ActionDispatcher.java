/*
 * Contract for a handler that first checks a session state and then acts on a module provider.
 */
package unnamed;

public interface ActionDispatcher {

  boolean canHandle(SessionState state);

  void dispatch(ModuleProvider provider);

}
