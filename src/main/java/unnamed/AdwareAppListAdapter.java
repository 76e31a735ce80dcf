/*
 * Shows AppInfo entries as RecyclerView rows, each inflated from one item layout with an icon, a
 * name, an info line and a remove button. ListAdapter diffs each submitted list through
 * DIFF_CALLBACK. Each bind starts an IconLoadTask that fills the row's icon from the shared
 * IconCache, and keeps it on the holder so onViewRecycled can cancel it. Remove clicks go to the
 * optional RemoveListener, which is looked up at click time, so a listener set or cleared after
 * binding still takes effect.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

public class AdwareAppListAdapter extends ListAdapter<AppInfo, AdwareAppListAdapter.ViewHolder> {
    public static final DiffUtil.ItemCallback<AppInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<AppInfo>() {
        @Override
        public boolean areContentsTheSame(@NonNull AppInfo appInfo, @NonNull AppInfo appInfo2) {
            // Rows already matched as the same entry are rebound in place when AppInfo.equals
            // reports any difference.
            return appInfo.equals(appInfo2);
        }

        @Override
        public boolean areItemsTheSame(@NonNull AppInfo appInfo, @NonNull AppInfo appInfo2) {
            // Entries count as the same row when their getVersionName strings match; a null
            // version name on the first item would throw here.
            return appInfo.getVersionName().equals(appInfo2.getVersionName());
        }
    };
    /**
     * Shared icon source, passed into every IconLoadTask this adapter creates.
     */
    public IconCache iconLoader;
    /**
     * Null means remove clicks are silently ignored.
     */
    @Nullable
    public RemoveListener removeListener;

    public interface RemoveListener {
        void onRemove(@NonNull AppInfo appInfo);
    }

    public AdwareAppListAdapter(IconCache iconLoader) {
        super(DIFF_CALLBACK);
        this.iconLoader = iconLoader;
    }

    public static IconCache getIconLoader(AdwareAppListAdapter adapter) {
        return adapter.iconLoader;
    }

    public static RemoveListener getRemoveListener(AdwareAppListAdapter adapter) {
        return adapter.removeListener;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adware_detector_app_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        ViewHolder.bind(viewHolder, getItem(position));
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder viewHolder) {
        ViewHolder.unbind(viewHolder);
    }

    public void setRemoveListener(@Nullable RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    /**
     * Inner (non-static) class, so each holder reaches its adapter's listener and icon cache.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Icon load started by the latest bind; null before the first bind and after releaseIcon.
         */
        public IconLoadTask iconRequest;
        public ImageView iconView;
        public TextView infoText;
        public TextView nameText;
        public Button removeButton;

        private void onRemoveClicked(AppInfo appInfo, View view) {
            // The listener is read when the click happens, not when the row was bound.
            if (AdwareAppListAdapter.getRemoveListener(AdwareAppListAdapter.this) != null) {
                AdwareAppListAdapter.getRemoveListener(AdwareAppListAdapter.this).onRemove(appInfo);
            }
        }

        public ViewHolder(@NonNull View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(R.id.image_app_icon);
            this.nameText = (TextView) view.findViewById(R.id.text_app_name);
            this.infoText = (TextView) view.findViewById(R.id.text_app_info);
            this.removeButton = (Button) view.findViewById(R.id.button_remove);
        }

        public static void bind(ViewHolder viewHolder, AppInfo appInfo) {
            viewHolder.bindItem(appInfo);
        }

        public static void unbind(ViewHolder viewHolder) {
            viewHolder.releaseIcon();
        }

        /**
         * Shows the package name as the title, starts the icon load, builds the info line and
         * rebinds the remove button to this item.
         */
        public final void bindItem(AppInfo appInfo) {
            this.nameText.setText(appInfo.getPackageName());
            // Stored before start so that releaseIcon can cancel it once the row is recycled.
            IconLoadTask iconLoadTask = new IconLoadTask(appInfo.getVersionName(), this.iconView, AdwareAppListAdapter.getIconLoader(AdwareAppListAdapter.this));
            this.iconRequest = iconLoadTask;
            iconLoadTask.start();
            // targetSdk is divided by 1000 and rounded half up, e.g. 2500 gives 2.5 and so 3,
            // while 2499 gives 2.
            String lastSeen = ResourceUtils.formatString(R.string.adware_detector_last_seen, Integer.valueOf(Math.round(appInfo.getTargetSdk() / 1000.0f)));
            // The two formatted strings are joined with two spaces between them.
            this.infoText.setText(String.format("%s  %s", ResourceUtils.formatString(R.string.adware_detector_displayed, Integer.valueOf(appInfo.getVersionCode())), lastSeen));
            // The lambda captures this bind's appInfo, and each bind replaces the listener, so a
            // recycled holder reports its current item.
            this.removeButton.setOnClickListener(view -> onRemoveClicked(appInfo, view));
        }

        /**
         * Cancels and clears the request, so calling this again does nothing.
         */
        public final void releaseIcon() {
            IconLoadTask iconLoadTask = this.iconRequest;
            if (iconLoadTask != null) {
                iconLoadTask.cancel();
                this.iconRequest = null;
            }
        }
    }
}
