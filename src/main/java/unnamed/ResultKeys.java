/*
 * String keys naming the result, detail, attempts and class entries.
 */
package unnamed;

public interface ResultKeys
{
    public static final String RESULT_KEY = "result";
    public static final String DETAIL_KEY = "detail";
    public static final String ATTEMPTS_KEY = "attempts";
    public static final String CLASS_KEY = "class";
}
