/*
 * Shows the device owner's contact details on the lock screen: the owner's name, phone numbers and
 * email addresses, all taken from LogStorage's state. onAttachContext obtains the LogStorage view
 * model, and onAttached then reads a single state snapshot and fills each section. Each section is
 * hidden when it has nothing to show. ContactAdapter renders each number or address as the text of
 * one item view.
 */
package com.quanorix.ems.antitheft.newgui.devicelock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.AsyncPageComponent;

import java.util.List;

import unnamed.ComponentHolder;
import unnamed.ComponentHolder2;
import unnamed.LegacyExtensionsKt;
import unnamed.LifecycleHolder;
import unnamed.BaseListAdapter;
import unnamed.LogStorage;
import unnamed.ObjectResolver;
import unnamed.StringUtils;
import unnamed.SyncPayload;

@AnalyticsName("Lock Screen - Contact details")
class ShowContactDetailPageComponent extends AsyncPageComponent implements ComponentHolder2
{
    /**
     * Assigned in onAttachContext and read in onAttached, so onAttachContext must run first.
     */
    public LogStorage logStorage;

    public ShowContactDetailPageComponent(@NonNull Context context)
    {
        super(context);
    }

    @Override
    public void onAttached(LifecycleHolder lifecycleHolder)
    {
        super.onAttached(lifecycleHolder);
        // The state is read once, so later changes to it are not shown on this page.
        SyncPayload state = logStorage.getState();
        bindOwnerName(state.getName());
        bindContactList(R.id.phone_number_layout, R.id.phone_numbers_list, state.getNumbers());
        bindContactList(R.id.emails_layout, R.id.emails_list, state.getEmails());
    }

    /**
     * Used for both phones and emails. An empty list hides the whole section but still gets an
     * adapter; for example, zero emails hides emails_layout. items must not be null, because
     * size() is called on it.
     */
    public final void bindContactList(@IdRes int layoutResId, @IdRes int listResId, List<String> items)
    {
        ViewGroup phoneLayout = (ViewGroup) findViewById(layoutResId);
        RecyclerView phoneList = (RecyclerView) findViewById(listResId);

        boolean hasItems = items.size() > 0;
        phoneLayout.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        phoneList.setLayoutManager(new LinearLayoutManager(getContext()));

        BaseListAdapter<String> phoneAdapter = new ContactAdapter();
        phoneAdapter.setItems(items);

        phoneList.setAdapter(phoneAdapter);
    }

    public final void bindOwnerName(String name)
    {
        ViewGroup layout = (ViewGroup) findViewById(R.id.device_owner_layout);
        TextView textView = (TextView) findViewById(R.id.device_owner_name);

        // A blank name hides the whole owner section, and the text view keeps whatever its layout
        // set.
        if (StringUtils.isBlank(name))
        {
            layout.setVisibility(View.GONE);
        } else
        {
            textView.setText(name);
        }
    }

    @Override
    public int getLayout()
    {
        return R.layout.contact_owner_2_page;
    }

    /**
     * Each item's root view is cast to TextView, so the contact_owner_item layout must have a
     * TextView as its root.
     */
    public class ContactAdapter extends BaseListAdapter<String>
    {
        @Override
        public void bindItem(ItemHolder holder, String item)
        {
            super.bindItem(holder, item);
            TextView view = (TextView) holder.itemView;
            view.setText(item);
        }

        @Override
        public int getItemLayoutId()
        {
            return R.layout.contact_owner_item;
        }
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context)
    {
        super.onAttachContext(lifecycleHolder, context);
        logStorage = obtainViewModel(LogStorage.class);

    }

    // ComponentHolder2 members delegate to the shared helper
    public ComponentHolder getScopeHolder() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T findSingleton(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }
    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }
    /**
     * findSingleton, findFactory, findOwner and findComponent all make the same getComponent call,
     * so for a given type they return the same result.
     */
    public <T extends ObjectResolver> T findFactory(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }
    public <T extends ObjectResolver> T findOwner(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }
    public <T extends ObjectResolver> T findComponent(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }
}
