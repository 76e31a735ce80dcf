package unnamed;

/**
 * A key of the service registry: {@link ServiceRegistry} registers its lazy provider under this
 * class. No file uses a member of it, and AppComponent injects no provider for it.
 */
public class PolicyEngine implements HiltScreenComponent {
}
