/*
 * Three int priority constants, from 0 for low to 2 for high.
 */
package unnamed;

/**
 * Priority levels.
 */
public interface PriorityLevels {

    int PRIORITY_LOW = 0;
    int PRIORITY_MEDIUM = 1;
    int PRIORITY_HIGH = 2;
}
