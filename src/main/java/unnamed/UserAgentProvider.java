/*
 * Builds a user-agent style name from name/version pairs. The pairs injected at construction are
 * joined once and stored, and getName appends the pairs currently held by a ListenerRegistry on
 * every call. component() declares the dependency on the set of StringPair; create builds an
 * instance from a ComponentContainer and the registry's shared instance.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider implements NameProvider2 {
    public final String userAgent;
    public final ListenerRegistry userAgentSource;

    public UserAgentProvider(Set<StringPair> set, ListenerRegistry application) {
        this.userAgent = joinUserAgents(set);
        this.userAgentSource = application;
    }

    public static ComponentBuilder<NameProvider2> component() {
        return ComponentBuilder.of(NameProvider2.class).add(Dependency.setOf(StringPair.class)).factory(ResultMapper.getInstance()).build();
    }

    public static NameProvider2 create(ComponentContainer componentContainer) {
        return new UserAgentProvider(componentContainer.getAll(StringPair.class), ListenerRegistry.getInstance());
    }

    /**
     * Formats each pair as first/second, separated by single spaces in the set's iteration order,
     * e.g. (a,1),(b,2) gives "a/1 b/2"; an empty set gives "".
     */
    public static String joinUserAgents(Set<StringPair> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<StringPair> it = set.iterator();
        while (it.hasNext()) {
            StringPair stringPair = it.next();
            sb.append(stringPair.getFirst());
            sb.append('/');
            sb.append(stringPair.getSecond());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getName() {
        // With no registry pairs the stored string is returned as it is, without a trailing space.
        if (this.userAgentSource.getListeners().isEmpty()) {
            return this.userAgent;
        }
        return this.userAgent + ' ' + joinUserAgents(this.userAgentSource.getListeners());
    }
}
