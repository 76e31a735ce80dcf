package unnamed;

/**
 * Container that represents page of a wizard.
 *
 * @param <T> type of the payload of this page
 */
public class ActivationStep<T> extends EntryRegistry {
    /**
     * Title strings for the standard wizard pages; a page's title becomes the name that describe
     * returns.
     */
    public static String PURCHASE = "buy";
    public static String NEXT = "select activation type";
    public static String FORCED = "activate automatic";
    public static String PREMIUM = "activate trial";
    public static String RESYNC = "activate inline";
    public static String SELECTED = "select type -> activate";
    public static String FOLLOW_UP = "customer care";
    public static String completeTitle = "complete";
    /**
     * Determines type of this page
     */
    public PageType pageType;
    /**
     * Name of this page
     */
    public final String name;
    /**
     * Class of fragment host activity for this step
     */
    public Class<? extends FragmentHostActivity> fragmentClass;
    /**
     * Argument key component factory for creating component
     */
    public StateWriter<ArgumentKey> componentFactory;
    /**
     * Payload of this page
     */
    public T payload;

    /**
     * Pages are described by their name alone, so two pages with the same title describe
     * identically.
     */
    @Override
    public String describe() {
        return name;
    }

    /**
     * Returns the payload of this page
     */
    public T getPayload() {
        return this.payload;
    }

    /**
     * Returns the class of fragment host activity for this step
     */
    public Class<? extends FragmentHostActivity> getFragmentClass() {
        return fragmentClass;
    }

    /**
     * Returns the argument key component factory for creating component
     */
    public StateWriter<ArgumentKey> getComponentFactory() {
        return componentFactory;
    }

    /**
     * Returns type of this wizard page. One of {@link PageType}
     */
    public PageType getPageType() {
        return pageType;
    }

    /**
     * Creates new page of wizard without a fragment host activity.
     *
     * @param type  page type
     * @param title page title
     */
    public ActivationStep(PageType type, String title) {
        // A page built this way has no host activity class, component factory or payload; their
        // getters return null.
        this.pageType = type;
        this.name = title;
    }

    /**
     * Creates new page of wizard.
     *
     * @param type    page type
     * @param title   page title
     * @param payload payload of the page
     */
    public ActivationStep(PageType type, String title, T payload) {
        // Like the two-argument constructor, but with a payload; the host activity class and
        // component factory stay null.
        this.pageType = type;
        this.name = title;
        this.payload = payload;
    }

    /**
     * Creates new page.
     *
     * @param title         page name
     * @param fragmentClass class of fragment host activity for this step
     */
    public ActivationStep(String title, Class<? extends FragmentHostActivity> fragmentClass) {
        // Delegates with a null component factory.
        this(title, fragmentClass, null);
    }

    /**
     * Creates new page.
     *
     * @param title            page name
     * @param fragmentHostKlazz class of fragment host activity for this page
     * @param componentFactory argument key component factory for creating component
     */
    public ActivationStep(String title, Class<? extends FragmentHostActivity> fragmentHostKlazz, StateWriter<ArgumentKey> componentFactory) {
        // Pages built from a host activity class are always INNER_PAGE and never get a payload.
        this.name = title;
        this.pageType = PageType.INNER_PAGE;
        this.fragmentClass = fragmentHostKlazz;
        this.componentFactory = componentFactory;
    }
}
