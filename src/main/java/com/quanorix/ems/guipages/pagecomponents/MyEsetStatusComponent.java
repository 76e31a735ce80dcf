/*
 * Shows a connected or disconnected icon that follows the isAssociated LiveData of
 * MyEsetViewModel. onAttachContext subscribes an observer kept in a field, and onDestroy removes
 * that same instance.
 */
package com.quanorix.ems.guipages.pagecomponents;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import unnamed.Consumer;
import unnamed.LifecycleHolder;
import unnamed.MyEsetViewModel;
import unnamed.ResourceUtils;

public class MyEsetStatusComponent extends PageComponent {
    public MyEsetViewModel connectionViewModel;
    /**
     * Kept so that onDestroy can pass the identical observer instance to removeObserver.
     */
    public Consumer<Boolean> connectionObserver;

    public MyEsetStatusComponent(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.myeset_status_component;
    }

    /**
     * Looks the icon view up on every call instead of caching it.
     */
    public final void updateStatusIcon(boolean z) {
        ImageView imageView = findViewById(R.id.drawer_item_status_icon);
        if (z) {
            imageView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_my_eset_connected));
        } else {
            imageView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_my_eset_disconnected));
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleHolder lifecycleHolder) {
        MyEsetViewModel myEsetViewModel = connectionViewModel;
        // Null when onAttachContext never ran; in that case there is nothing to unsubscribe.
        if (myEsetViewModel != null) {
            myEsetViewModel.isAssociated().removeObserver(connectionObserver);
        }
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context) {
        super.onAttachContext(lifecycleHolder, context);
        connectionViewModel = (MyEsetViewModel) obtainViewModel(MyEsetViewModel.class);
        // The cast unboxes the Boolean, so a null value would throw NullPointerException.
        connectionObserver = connected -> updateStatusIcon((boolean) connected);
        connectionViewModel.isAssociated().observe(lifecycleHolder, connectionObserver);
    }
}
