/*
 * Three kinds of source: custom, native or none.
 */
package unnamed;

public enum SourceType {
    CUSTOM,
    NATIVE,
    NONE
}
