/*
 * Predicate that is true only for a non-blank string equal to the stored value, so a blank stored
 * value never matches.
 */
package unnamed;

public class ExactStringMatcher implements Predicate<String>
{
    public final String value;

    public ExactStringMatcher( String value )
    {
        this.value = value;
    }

    @Override
    public boolean matches( final String other )
{
    return !StringUtils.isBlank( other ) && other.equals( value );
}

}
