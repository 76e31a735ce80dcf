/*
 * Three priority levels; their ordinals follow declaration order, starting at DEFAULT.
 */
package unnamed;

public enum Priority
{
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
