/*
 * View model that exposes search results as a live value fed by the item repository's stream. The
 * stream is subscribed in the constructor and disposed when the model is cleared. A search with a
 * new query first posts an empty list so old results disappear, then asks the repository to load
 * items for that query. Repeating the same query skips the clearing but still triggers a reload.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends ResourceHolder implements ComponentHolder2 {
    public final MutableLiveValue<List<unnamed.LogEntry2>> results = new MutableLiveValue<>();
    @NonNull public final ItemRepository repository;
    @NonNull public final Disposable searchSubscription;
    public String query;

    public SearchViewModel()
    {
        repository = getComponentForService(ItemRepository.class);
        // Each list the repository emits is posted straight to results.
        searchSubscription = repository.getItems().subscribe(results::postValue);
    }

    public void search(String query) {
        // A null current query counts as different, so the first search always clears the results.
        if (this.query == null || !this.query.equals(query)) {
            this.query = query;
            clearResults();
        }
        saveQuery();
    }

    @Override
    public void onCleared()
    {
        // Disposed before the parent clears, so repository emissions stop reaching results.
        searchSubscription.dispose();
        super.onCleared();
    }

    public final void clearResults() {
        results.postValue(new ArrayList<>());
    }

    public MutableLiveValue<List<unnamed.LogEntry2>> getResults() {
        return results;
    }

    public final void saveQuery() {
        repository.loadItemsAsync(query);
    }

    public ComponentHolder getComponentManager() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getComponentOf(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getComponentForActivity(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T getComponentForFragment(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    public <T extends ObjectResolver> T getComponentForService(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}
