package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.util.List;
import java.util.Map;

/**
 * Maps a list of events to the feature items of a page, using a binding per event key.
 */
public abstract class MessageMapper<T extends SecurityEvent2> implements ListRequestMapper {

    @NonNull
    public TileContext resourceProvider;

    public MessageMapper(@NonNull TileContext resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    @NonNull
    public PageConfig createRequest(@NonNull List<StatisticEntry> items) {
        PageConfig.PageConfigBuilder requestBuilder = new PageConfig.PageConfigBuilder();
        // The subclass sets up the page first; features are then appended in the order of the
        // input list.
        this.configure(requestBuilder);

        for (StatisticEntry item : items) {
            T event = keyOf(item);
            Binding binding = this.getMappings().get(event);
            if (binding != null) {

                FeatureItem feature = buildItem(item, binding.getMessageRes(), binding.getMessage());
                requestBuilder.addFeature(feature);
            }
        }

        // The next button is decided by the resource provider, not by how many features were
        // added.
        requestBuilder.setHasNextButton(this.resourceProvider.getValue());
        return requestBuilder.build();
    }

    /**
     * Item count and message come from the event item and its binding; override this to build a
     * different item.
     */
    public FeatureItem buildItem(StatisticEntry item, @StringRes int messageRes, @NonNull ResultListener4 getMessage) {
        return new FeatureItem(messageRes, item.getValue(), getMessage);
    }

    public abstract void configure(PageConfig.PageConfigBuilder builder);

    public abstract T keyOf(StatisticEntry item);

    public abstract Map<T, Binding> getMappings();

    public static class Binding {
        @StringRes
        public final int messageRes;
        @NonNull
        public final ResultListener4 message;

        public Binding(@StringRes int messageRes, @NonNull ResultListener4 message) {
            this.messageRes = messageRes;
            this.message = message;
        }

        @StringRes
        public int getMessageRes() {
            return messageRes;
        }

        @NonNull
        public ResultListener4 getMessage() {
            return message;
        }
    }

    /**
     * Creates binding for string resource id and a message built by {@link FragmentNavigation#pageWithTitle}.
     *
     * @param  itemTitleId string resource id.
     * @param getDefaultName source passed to the resolver.
     * @return Binding for provided parameters.
     */
    public static Binding createBinding(@StringRes int itemTitleId, ActivityLogUtils getDefaultName) {
        // The same resource id serves as the item title and as input to the resolver.
        return new MessageMapper.Binding(itemTitleId, FragmentNavigation.pageWithTitle(getDefaultName, itemTitleId));
    }

    /**
     * Creates binding for string resource id and custom ResultListener4.
     *
     * @param  itemTitleId string resource id.
     * @param  getItemTitle ResultListener4 used as the message.
     * @return Binding for provided parameters.
     */
    public static Binding createBindingWith(@StringRes int itemTitleId, @NonNull ResultListener4 getItemTitle) {
        return new MessageMapper.Binding(itemTitleId, getItemTitle);
    }
}
