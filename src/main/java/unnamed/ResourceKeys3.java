/*
 * Declares two string constants shared through an interface.
 */
package unnamed;

public interface ResourceKeys3 {

    String FIRST_KEY = "${1077}";

    String SECOND_KEY = "${1078}";
}
