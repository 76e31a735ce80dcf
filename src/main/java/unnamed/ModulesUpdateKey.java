package unnamed;

/**
 * Debug monitor log named "modules_update", enabled by default.
 */
public class ModulesUpdateKey extends RotatingLogFile {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return "modules_update";
    }
}
