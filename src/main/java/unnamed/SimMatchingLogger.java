/*
 * Defines a FileMigrationBase subtype named sim_matching, along with four public text prefixes.
 */
package unnamed;

public class SimMatchingLogger extends FileMigrationBase {
    public static String INI_PREFIX = "INI: ";
    public static String CSS_PREFIX = "CSS: ";
    public static String LD_PREFIX = "LD: ";
    public static String UD_PREFIX = "UD: ";
    @Override
    public String getName() {
        return "sim_matching";
    }
}
