package unnamed;

/**
 * Handles a result.
 *
 * @param <ResultT> result type.
 */
public interface ResultCallback20<ResultT> {

    /** Handle provided result. */
    void onComplete(PageInfo<ResultT> pageInfo);
}
