/*
 * Handles licensing activation events and listener callbacks. Purchase update and restore events
 * first dispatch an activation-count analytics action and then go to the presenter;
 * pending-purchase and product-list events go straight to the presenter. Each listener callback
 * checks hasTimestamp on its result. When it is set, the result is routed to another listener
 * method; otherwise the payload goes to an abstract handler that subclasses implement.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.quanorix.framework.commands.Handler;

import java.util.List;

/**
 * Filters errors out of the received results and passes license info data to the
 * presenter for later processing.
 */
public abstract class ProductStatusController extends BaseComponent2 implements ScanEventListener {

    /**
     * Created with this controller during field initialization, so it exists before any handler
     * can run.
     */
    public ProductStatusPresenter presenter = new ProductStatusPresenter(this);

    @Handler(declaredIn = ActivationEvent.class, key = "${915}")
    public void onPurchaseUpdated(final ActivationTask event) {
        // Analytics is sent before the presenter handles the event, and it reads the current
        // license each time.
        reportAnalytics();

        presenter.onPurchaseUpdated(event);
    }

    @Handler(declaredIn = ActivationEvent.class, key = "${916}")
    public void onPurchaseRestored(ActivationTask event) {
        reportAnalytics();

        presenter.onPurchaseRestored(event);
    }

    @Handler(declaredIn = ActivationEvent.class, key = "${917}")
    public boolean hasPendingPurchase() {
        return presenter.hasPendingPurchase();
    }

    @Override
    public boolean onScanStarted(Result2<AssociationRequest.AssociationData> request) {
        // A timestamped result is treated as finished and returns false. Otherwise the subclass's
        // handleUnavailable decides the return value.
        if (request.hasTimestamp()) {
            onScanFinished(request);
            return false;
        } else {
            return handleUnavailable(request.getValue());
        }
    }

    @Override
    public void onScanError(Result2<LicenseFileRequest.Result> request) {
        if (request.hasTimestamp()) {
            onScanStopped(request);
        } else {
            handleFailure(request.getValue());
        }
    }

    /**
     * Returns the license only when the result's path is not blank, and null otherwise.
     */
    public License2 extractRoute(LicenseFileRequest.Result result) {
        return !StringUtils.isBlank(result.getPath()) ? result.getLicense() : null;
    }

    @Override
    public boolean onItemFiltered(Result2<RequestPayload> request, ActivationTask task) {
        if (request.hasTimestamp()) {
            onItemFound(request);
        } else {
            // An expired license that can still be renewed is not passed to handleSuccess. Instead
            // it is wrapped in a new Result2 with a fixed value and sent to onItemFound, like
            // timestamped results.
            if (request.getValue().getStatus() != LicenseStatus.EXPIRED_LICENSE_RENEWAL_POSSIBLE) {
                return handleSuccess(request.getValue());
            } else {
                onItemFound(new Result2<>(request.getValue(), 542199810L));
            }
        }

        // Every path other than handleSuccess ends here and returns false.
        return false;
    }

    @Handler(declaredIn = ActivationEvent.class, key = "${905}")
    public void onProductsLoaded(List<Pair<FormField, String>> products) {
        presenter.onProductsLoaded(products);
    }

    public abstract boolean handleUnavailable(@NonNull AssociationRequest.AssociationData helloPayload);

    public abstract void handleFailure(@NonNull LicenseFileRequest.Result result);

    public abstract boolean handleSuccess(@NonNull RequestPayload payload);

    /**
     * Dispatches the activationCount action with the current license's signature and virtual flag,
     * both as strings.
     */
    public final void reportAnalytics() {
        getComponentHost()
                .getComponent(ComponentDispatcher.class)
                .dispatchAction(EventKeys2.activationCount,
                        new KeyValue("PublicId", LicenseInfo3.getCurrent().getSignature()),
                        new KeyValue("isVirtual", String.valueOf(LicenseInfo3.getCurrent().isVirtual())));
    }

}
