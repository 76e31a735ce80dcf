/*
 * Two string constants, primary and secondary, for shared use.
 */
package unnamed;

public interface PlaceholderStrings {

    String primary = "${488}";

    String secondary = "${489}";
}
