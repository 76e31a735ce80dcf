package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One license product group from the configuration: the prefix its identifiers start with.
 */
public class PlanOption {
    /**
     * Stands for no matching group.
     */
    public static final PlanOption NONE = new PlanOption("");

    public final String prefix;

    public PlanOption(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Each non-blank token becomes one PlanOption, in the given order.
     */
    public static List<PlanOption> fromStrings(List<String> tokens) {
        List<PlanOption> options = new ArrayList<>();
        for (String token : tokens) {
            if (!StringUtils.isBlank(token)) {
                options.add(new PlanOption(token));
            }
        }
        return options;
    }

    public static List<PlanOption> parseList(List<String> tokens) {
        return fromStrings(tokens);
    }
}
