/*
 * A concrete AppStore subclass that adds no members of its own.
 */
package unnamed;

public class DefaultAppStore extends AppStore {}
