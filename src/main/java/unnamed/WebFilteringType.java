/*
 * The two kinds of web filtering: parental and router-based.
 */
package unnamed;

public enum WebFilteringType {
	PARENTAL_WEB_FILTERING,
	WEB_FILTERING_ROUTER

}
