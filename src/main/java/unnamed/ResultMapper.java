/*
 * Stateless singleton Transformer that gets its result by passing the Source to
 * UserAgentProvider.create.
 */
package unnamed;

public final class ResultMapper implements Transformer {

    public static final ResultMapper INSTANCE = new ResultMapper();

    public static Transformer getInstance() {
        return INSTANCE;
    }

    @Override public Object transform(Source userSource) {
        return UserAgentProvider.create(userSource);
    }
}
