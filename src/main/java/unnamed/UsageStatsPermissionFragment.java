/*
 * Marker interface that adds no members to LegacyIntentScreen; marked deprecated.
 */
package unnamed;

@Deprecated
public interface UsageStatsPermissionFragment extends LegacyIntentScreen {
}
