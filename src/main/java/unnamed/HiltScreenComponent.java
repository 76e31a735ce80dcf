/*
 * Marker interface: an ObjectResolver tagged HiltSupported that adds no members.
 */
package unnamed;

import com.quanorix.next.hilt.HiltSupported;

@HiltSupported
public interface HiltScreenComponent extends ObjectResolver {
}
