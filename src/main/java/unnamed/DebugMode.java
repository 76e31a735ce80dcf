/*
 * Two debug modes: one for the application and one for MDM.
 */
package unnamed;

public enum DebugMode {

	APPLICATION_DEBUG,
	MDM_DEBUG
}
