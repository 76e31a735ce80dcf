package unnamed;

/**
 * Log of the anti-theft account steps (association, upgrade, disassociation), kept in its own
 * rotating log file.
 */
public class AntiTheftCommand extends RotatingLogFile {
    @Override
    public String getName() {
        return "antitheft";
    }
}
