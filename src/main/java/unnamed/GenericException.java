package unnamed;

/**
 * Checked exception that carries no message or cause.
 */
public class GenericException extends Exception
{
    public GenericException()
    {
        super();
    }
}
