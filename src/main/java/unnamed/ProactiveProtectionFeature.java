/*
 * Gives RotatingLogFile the name proactive_protection and changes nothing else.
 */
package unnamed;

public class ProactiveProtectionFeature extends RotatingLogFile {
    @Override
    public String getName() {
        return "proactive_protection";
    }
}
