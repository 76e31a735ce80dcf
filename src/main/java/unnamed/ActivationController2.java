/*
 * Turns activation-service callbacks into results for callers. loadItems and activate each replace
 * responseSubject with a fresh Operation and start an activation through ApkScanTask. The @Handler
 * methods and onError then push SequencedValue entries into whichever subject is current.
 * loadItems also subscribes to that subject and turns each value into a filtered ActivationKeyInfo
 * list on its own Operation, while activate returns the raw subject.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import androidx.annotation.NonNull;

import com.quanorix.framework.commands.Handler;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class ActivationController2 extends BaseComponent2 implements LegacyWizardStep {
    /**
     * Null until the first loadItems or activate call, then replaced by each one.
     */
    public Operation<SequencedValue> responseSubject;

    public SubjectRelay<ReferralCodeResult> eventSubject = SubjectRelay.create();

    public Observable<ReferralCodeResult> getEvents() {
        return eventSubject;
    }

    @Handler(declaredIn = SecuritySettings.class, key = "${1466}")
    private void onStatusEvent(ReferralCodeResult event) {
        // Other activation types are ignored: nothing is queued or re-emitted.
        if (event.getActivationType() == ActivationType3.associatedActivation) {
            SequencedValue value = new SequencedValue(event.getResponse().getCode(), null);
            responseSubject.add(value);
            eventSubject.emit(event);
        }
    }

    public void onError(RequestPayload response) {
        SequencedValue value = new SequencedValue(0L, response.getEntitlements());
        responseSubject.add(value);
    }

    @Handler(declaredIn = SecuritySettings.class, key = "${899}")
    public void onListLoaded(List<ActivationKeyInfo> entitlements) {
        // A list that arrives before any loadItems or activate call is dropped here.
        if (responseSubject != null) {
            SequencedValue response = new SequencedValue(200L, entitlements);

            responseSubject.add(response);
        }
    }

    public Operation<List<ActivationKeyInfo>> loadItems() {
        Operation<List<ActivationKeyInfo>> operation = new Operation<>();
        responseSubject = new Operation<>();

        final ApkScanTask commandsService = getComponent(ApkScanTask.class);
        commandsService.startActivation(ActivationType3.associatedActivation, ActivationSource.DEFAULT, new ActivationRequest2(ActivationRequest2.ActivationType.FRONTEND_ACTIVATION, ValueHolder3.EMPTY));

        // Each value from the queue is forwarded, so the returned Operation may receive several.
        responseSubject.getQueue().subscribe(v -> {
            deliverResult(operation, v);
        });

        return operation;
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return ActivationController2.class;
    }

    private void deliverResult(Operation<List<ActivationKeyInfo>> operation, SequencedValue value) {
        if (value.isSuccess()) {
            // The extra is cast unchecked and filtered in place, so it must be a mutable
            // ActivationKeyInfo list.
            operation.add(removeExpiredItems((List) value.getExtra()));
        } else if (value.getValue() == 542199826L) {
            // empty list
            operation.add(Collections.emptyList());
        } else {
            operation.setTimeout(value.getValue());
        }
    }

    public final List<ActivationKeyInfo> removeExpiredItems(List<ActivationKeyInfo> entitlements) {
        ListIterator<ActivationKeyInfo> listIterator = entitlements.listIterator();
        while (listIterator.hasNext()) {
            ActivationKeyInfo entitlement = listIterator.next();
            // Keeps an entry only while total exceeds active: total 5 and active 3 leaves 2 and
            // stays, while total 5 and active 5 is removed.
            if (entitlement.getTotalOnlineQty() - entitlement.getActiveOnlineQty() <= 0) {
                listIterator.remove();
            }
        }
        return entitlements;
    }

    public Operation<SequencedValue> activate(@NonNull final String code) {
        responseSubject = new Operation<>();
        // A blank code only logs and starts nothing, but the fresh subject is still returned.
        if (!StringUtils.isBlank(code)) {
            ValueHolder3 credentials = new ValueHolder3(code);

            final ApkScanTask commandsService = getComponent(ApkScanTask.class);
            commandsService.startActivation(ActivationType3.associatedActivation, ActivationSource.DEFAULT, new ActivationRequest2(ActivationRequest2.ActivationType.FRONTEND_ACTIVATION, credentials));
        } else {
            ActivityLogger.getInstance().forClass(ActivationController2.class).error("${665}");
        }
        return responseSubject;
    }

}
