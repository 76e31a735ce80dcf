/*
 * Loads the product list in a background operation and records whether it is empty. Activation,
 * the startProductsTask handler and onTaskRequested each launch a fresh operation, whose result
 * comes back to onResult. onResult updates hasProducts, which isEnabled reads, and posts the list
 * as a PRODUCTS_CHANGED event.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

import java.util.List;

public class ProductsTaskController extends BaseComponent2 implements BaseOperation.ResultListener {
    /**
     * Starts true, so isEnabled reports products before any load finishes.
     */
    public Boolean hasProducts = Boolean.TRUE;

    @Handler(declaredIn = SettingKeys2.class, key = "${795}")
    public void onTaskRequested(TimeoutEvent timeoutEvent) {
        OperationLauncher.launch(createProductsTask());
    }

    @Handler(declaredIn = SettingKeys2.class, key = "${796}")
    public boolean isEnabled() {
        return this.hasProducts.booleanValue();
    }

    public final BaseOperation createProductsTask() {
        BaseOperation baseOperation = new BaseOperation() {
            @Override
            public void onExecute() {
                // The products are resolved and fetched when the operation runs, not when it is
                // created.
                publishResult(ProductsTaskController.this.resolve(ProductsProvider.class).getProducts());
            }

            @Override
            public String getTaskName() {
                return "EsetMobileProductsTask";
            }
        };
        baseOperation.onLoggingChanged(false);
        baseOperation.setResultListener(this);
        return baseOperation;
    }

    @Override
    public void onResult(int i, Object obj) {
        // -3 delivers the loaded product list
        if (i == -3) {
            List list = (List) obj;
            // An empty list sets false; any other result code is ignored.
            this.hasProducts = Boolean.valueOf(!list.isEmpty());
            EventBus2.post(FeatureKeys.PRODUCTS_CHANGED, list);
        }
    }

    @Override
    public void onActivate() {
        super.onActivate();
        startProductsTask();
    }

    @Handler(declaredIn = FeatureKeys.class, key = "${711}")
    public void startProductsTask() {
        OperationLauncher.launch(createProductsTask());
    }
}
