/*
 * Implemented by objects that can supply a display title string.
 */
package unnamed;

public interface HasTitle {
    String getTitle();
}
