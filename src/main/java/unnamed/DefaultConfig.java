/*
 * Declares no members, taking all its behavior from EmptySubclass.
 */
package unnamed;

public class DefaultConfig extends EmptySubclass { }
