package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ProbabilityTable {
    public final Map<String, Double> probabilities = new HashMap<>();

    /**
     * Updates the probability using the formula: P(x) = (x + 1) / n
     */
    public final synchronized double updateProbability(String paramName, ProgressSource paramCondition) {
        // The denominator is total, so total zero yields infinity or NaN rather than an exception.
        // Example: current 4, total 10 gives 0.5.
        double updatedProbability = (((ProgressState) paramCondition).current + 1.0) / ((ProgressState) paramCondition).total;
        // Overwrites any earlier value for the same name.
        probabilities.put(paramName, updatedProbability);
        return updatedProbability;
    }

    /**
     * Resets the probability to zero.
     */
    public final synchronized void resetProbability(String paramName) {
        probabilities.put(paramName, 0.0);
    }

    public final synchronized double getProbability(String paramName) {
        // Default to zero until a value has been cached.
        Double probability = probabilities.get(paramName);
        // Unknown names read as 0, the same as a reset entry.
        return probability == null ? 0 : probability;
    }
}
