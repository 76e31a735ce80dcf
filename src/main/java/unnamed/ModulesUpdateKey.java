package unnamed;

/**
 * Debug monitor log named "modules_update" (an optional debug log).
 */
public class ModulesUpdateKey extends RotatingLogFile {
    @Override
    public String getName() {
        return "modules_update";
    }
}
