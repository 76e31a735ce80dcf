/*
 * Names the two share destinations, SOCIAL and BROWSER.
 */
package unnamed;

public enum ShareTarget
{
SOCIAL,
BROWSER
}
