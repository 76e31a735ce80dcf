/*
 * Empty subclass of the AndroidX FragmentManager with no members of its own.
 */
package unnamed;

public class PlaceholderFragment extends androidx.fragment.app.FragmentManager {}
