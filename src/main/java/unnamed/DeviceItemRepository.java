/*
 * Loads device log items through a cache and fills in any blank names before handing lists to
 * subscribers on the main thread. A name comes first from the contacts provider and otherwise from
 * a matching call-filter rule. Writes and reloads go through the cache, and each completion pushes
 * a signal through the update subject so observers of getUpdates know to fetch again.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

@Singleton
public class DeviceItemRepository implements HiltScreenComponent {
    public final CachedLoader<DeviceItem> cache;
    public final CallFilterSettings settings;
    public final com.quanorix.commoncore.androidapi.ContactsProvider systemApi;
    /**
     * Signal-only stream: each emission is a fresh Object that carries no data, so subscribers
     * must reload to see changes.
     */
    public final SubjectRelay<Object> subject = SubjectRelay.create();

    @Inject
    public DeviceItemRepository(@NonNull LegacyBinder executorProvider, CallFilterSettings ruleStore, @NonNull com.quanorix.commoncore.androidapi.ContactsProvider contactsProvider, @NonNull PermissionChecker permissionChecker, @NonNull CallHandler callHandler, @ApplicationContext Context context) {
        cache = new CachedLoader<>(executorProvider, ComponentStore.getOrCreate(AntispamLogDao.class));
        settings = ruleStore;
        systemApi = contactsProvider;
    }

    public Observable<Object> getUpdates() {
        return subject;
    }

    public Single<List<DeviceItem>> getItems(Integer historyGroup) {
        return Single.create((SingleOnSubscribe<List<DeviceItem>>) emitter -> {
            String[] selectionArgs = null;

            // A null group leaves the selection arguments null; otherwise the group becomes the
            // single string argument.
            if (null != historyGroup) {
                selectionArgs = new String[]{String.valueOf(historyGroup)};
            }
            // The cache callback's result is cast to a DeviceItem list and enriched before the
            // outer Single succeeds.
            cache.loadFiltered(selectionArgs, (name, result) -> {
                loadAccountList((List<DeviceItem>) result).subscribe(emitter::onSuccess);
            });
        });
    }

    /**
     * Returns true on the first block rule that matches. An item with a blank number matches any
     * block rule of type 2. Otherwise the rule's numbers must contain the item's number. Non-block
     * rules are always skipped.
     */
    public boolean hasMatchingAccount(DeviceItem item) {
        for (RuleSettings rule : settings.getRules()) {
            if (!rule.isBlockRule()
                    || !(StringUtils.isBlank(item.getNumber())
                            ? 2 == rule.getTypeRule()
                            : com.quanorix.commoncore.androidapi.ContactsProvider.containsNumber(rule.getNumbers(), item.getNumber())))
                        continue;

            return true;
        }
        return false;
    }

    /**
     * Sets the item's name from a rule and otherwise leaves it unchanged.
     */
    public final void resolveAccount(DeviceItem account, List<RuleSettings> rules) {
        RuleSettings ruleSettings = null;
        String ruleUuid = account.getRuleUuid();
        if (!StringUtils.isBlank(ruleUuid)) {
            for (RuleSettings rule : rules) {
                if (rule.getRuleUUID().equals(ruleUuid)) {
                    ruleSettings = rule;
                    break;
                }
            }
        }
        // A rule found by UUID is kept only if its type is 3. In every other case, including no
        // UUID or no UUID match, the rule is looked up by number instead.
        if (ruleSettings == null || ruleSettings.getTypeRule() != 3) {
            ruleSettings = RuleMatcher.findContactRule(account.getNumber(), rules);
        }
        if (ruleSettings != null) {
            account.setName(ruleSettings.getName());
        }
    }

    public Single<List<DeviceItem>> loadAll() {
        return Single.create(emitter -> {
            cache.load((name, result) -> {
                loadAccountList((List<DeviceItem>) result).subscribe(emitter::onSuccess);
            });
        });
    }

    /**
     * Observers are notified only after the cache finishes the update.
     */
    public void refreshItem(DeviceItem item) {
        cache.update(item, (type, event) -> {
            subject.onNext(new Object());
        });
    }

    public void refreshAll() {
        cache.reload((type, result) -> subject.onNext(new Object()));
    }


    /**
     * Mutates the given list in place and emits that same list, delivering the result on the
     * main-thread scheduler.
     */
    public final Single<List<DeviceItem>> loadAccountList(List<DeviceItem> data) {
        return Single.create((SingleOnSubscribe<List<DeviceItem>>) emitter -> {
            List<RuleSettings> rules = settings.getRules();
            resolveAccounts(data, rules);
            emitter.onSuccess(data);
        }).observeOn(MainThreadScheduler.get());
    }

    public final void resolveAccounts(List<DeviceItem> items, List<RuleSettings> rules) {
        for (DeviceItem item : items) {
            // Items that already have a name are left untouched. For the rest, the contacts
            // display name wins, and rules are consulted only when it is blank.
            if (StringUtils.isBlank(item.getName())) {
                String displayName = systemApi.findDisplayName(item.getNumber());
                if (!StringUtils.isBlank(displayName)) {
                    item.setName(displayName);
                } else {
                    resolveAccount(item, rules);
                }
            }
        }
    }
}
