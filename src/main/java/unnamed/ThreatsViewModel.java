package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.antiviruscore.core.modules.ThreatManager2;

import java.util.List;

/**
 * Exposes the unresolved threats kept by ThreatManager2 as a live list. Every list the manager
 * emits is posted, so observers see the current threats while the view model lives.
 */
public class ThreatsViewModel extends BaseComponentActivity {

    public final MutableLiveValue<List<ListEntry>> items = new MutableLiveValue<>();

    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    public ThreatsViewModel() {
        // postValue is used because the manager may emit from its worker thread.
        disposables.add(findComponent(ThreatManager2.class)
                .getThreats()
                .subscribe(items::postValue));
    }

    public LiveData<List<ListEntry>> getItems() {
        return items;
    }

    /**
     * The subscription is released before the superclass clears.
     */
    @Override
    public void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
