/*
 * Debug screen listing the external media entries held by ExternalMediaViewModel, one inflated row
 * per entry showing name, index, path, raw content URI and free/total space. onCreate obtains the
 * view model and observes both its media list and its media status, and each change rebuilds the
 * whole list through refreshMediaList. onViewCreated binds the list and total views, installs a
 * toolbar menu with refresh and clear-data items, then draws the list once. A button posts
 * DEBUG_PATH on EventBus2 five seconds after it is clicked. The static helpers are how the
 * anonymous menu handler reaches the page's fields and refresh method.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.quanorix.ems2.megafon.R;
import com.quanorix.externalmedia.entity.ExternalMedia;

import java.util.Iterator;
import java.util.List;

@RequiresApi(24)
public class ExternalMediaDebugPage extends BaseDialogFragment implements ViewFactory3 {

    /**
     * Single shared entry built from the path string "debug_path", posted as the event payload by
     * openDebugPath.
     */
    public static final ExternalMedia DEBUG_PATH = new ExternalMedia("debug_path");
    public LinearLayout mediaList;
    public ExternalMediaViewModel viewModel;
    public TextView totalText;

    public ExternalMediaDebugPage() {
        super();
    }

    /**
     * Both observers ignore the emitted value and redraw everything from getEntries().
     */
    private void onMediaListChanged(String oldPath) {
        this.refreshMediaList();
    }

    private void onMediaStatusChanged(String oldPath) {
        this.refreshMediaList();
    }

    /**
     * Needs mediaList and totalText, which onViewCreated assigns; observers registered in onCreate
     * deliver only once the fragment is started, which comes after view creation.
     */
    public final void refreshMediaList() {
        List<ExternalMedia> list = viewModel.getEntries();
        // The total shows the entry count even when it is zero: an empty list gives a count of 0
        // and no rows.
        totalText.setText(ResourceUtils.getFormattedString(R.string.debug_external_media_count, list.size()));

        // Clears the old rows before rebuilding, so a redraw replaces rows instead of appending
        // duplicates.
        mediaList.removeAllViewsInLayout();
        ExternalMedia externalStorage;
        View itemView;
        long totalSpace;
        long freeSpace;
        ByteSizeFormatter freeFormatter;
        ByteSizeFormatter totalFormatter;
        String freeSpaceText;
        String totalSpaceText;
        // The update clause adds each row after the body fills it, so every entry yields exactly
        // one row, including rows whose size stays blank.
        for(Iterator<ExternalMedia> eit = list.iterator(); eit.hasNext(); mediaList.addView(itemView)) {
            externalStorage = eit.next();
            // Inflated with attachToRoot false, so the parent's layout params apply but only the
            // loop's addView attaches the row.
            itemView = LayoutInflater.from(this.getContext()).inflate(R.layout.debug_external_media_item, mediaList, false);
            ((TextView)itemView.findViewById(R.id.name)).setText(externalStorage.getName());
            ((TextView)itemView.findViewById(R.id.index)).setText(String.valueOf(externalStorage.getIndex()));
            ((TextView)itemView.findViewById(R.id.path)).setText(externalStorage.getPath());
            ((TextView)itemView.findViewById(R.id.uri)).setText(externalStorage.getRawContentUri());
            itemView.findViewById(R.id.status).setBackgroundDrawable(ResourceUtils.getColor(R.color.eset_bright_turquoise));
            totalSpace = StorageUtils.getTotalSpace(externalStorage.getPath());
            freeSpace = StorageUtils.getAvailableSpace(externalStorage.getPath());
            // A -1 from either StorageUtils call counts as unknown and leaves the size field as
            // inflated. Otherwise it reads "<free> <unit>/<total> <unit>", each side formatted by
            // its own ByteSizeFormatter.
            if(totalSpace != -1L && freeSpace != -1L) {
                freeFormatter = new ByteSizeFormatter(freeSpace);
                totalFormatter = new ByteSizeFormatter(totalSpace);
                freeSpaceText = StringUtils.format("%s %s", new Object[]{freeFormatter.format2(), ByteSizeFormatter.getUnitSuffix(freeFormatter.getSizeUnit())});
                totalSpaceText = StringUtils.format("%s %s", new Object[]{totalFormatter.format2(), ByteSizeFormatter.getUnitSuffix(totalFormatter.getSizeUnit())});
                ((TextView)itemView.findViewById(R.id.size)).setText(freeSpaceText + "/" + totalSpaceText);
            }
        }

    }

    public static void openDebugPath() {
        EventBus2.post(ExternalMediaEvents.MEDIA_EVENT, DEBUG_PATH);
    }

    public final void openDebugDialog(View v) {
        // Waits 5000 ms before posting; the runnable is queued on the view, so it runs on the main
        // thread.
        v.postDelayed(() -> {
            openDebugPath();
        }, 5000L);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.dialog_open).setOnClickListener(v -> {
            this.openDebugDialog(v);
        });
        this.mediaList = (LinearLayout)view.findViewById(R.id.em_list);
        this.totalText = (TextView)view.findViewById(R.id.em_total);
        ((ActionBarView)this.getView()).showLogoHideTitle();
        ((ActionBarView)this.getView()).setMenu(new ToolbarMenuHandler() {
            @Override
            public void populateMenu(Menu menu) {
                // Item ids 0 and 1 are what onMenuItemClick dispatches on.
                menu.add(0, 0, 0, ResourceUtils.getString(R.string.debug_custom_debug_refresh));
                menu.add(0, 1, 0, ResourceUtils.getString(R.string.clear_data));
            }

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if(item.getItemId() == 0) {
                    ExternalMediaDebugPage.refreshFrom(ExternalMediaDebugPage.this);
                }
                else if(item.getItemId() == 1) {
                    // Clearing resets the view model's data, then blanks the total text and
                    // removes the rows directly instead of waiting for an observer to redraw.
                    ExternalMediaDebugPage.getViewModel(ExternalMediaDebugPage.this).clearData();
                    Toast.makeText(ExternalMediaDebugPage.this.getContext(), R.string.common_done, 0).show();
                    ExternalMediaDebugPage.getTotalView(ExternalMediaDebugPage.this).setText("");
                    ExternalMediaDebugPage.getListView(ExternalMediaDebugPage.this).removeAllViewsInLayout();
                }

                // Returns false for every item, handled or not.
                return false;
            }

            @Override
            public int getThemeResId() {
                return PopupMenuStyles.getPopupMenuStyle(this);
            }
        });
        // First draw, now that mediaList and totalText exist.
        this.refreshMediaList();
    }

    public static void refreshFrom(ExternalMediaDebugPage externalMediaDebugPage) {
        externalMediaDebugPage.refreshMediaList();
    }

    public static ExternalMediaViewModel getViewModel(ExternalMediaDebugPage externalMediaDebugPage) {
        return externalMediaDebugPage.viewModel;
    }

    public static TextView getTotalView(ExternalMediaDebugPage externalMediaDebugPage) {
        return externalMediaDebugPage.totalText;
    }

    public static LinearLayout getListView(ExternalMediaDebugPage externalMediaDebugPage) {
        return externalMediaDebugPage.mediaList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = this.findComponent(ExternalMediaViewModel.class);
        this.viewModel.getMediaList().observe(this, (path) -> {
            this.onMediaListChanged(path);
        });
        this.viewModel.getMediaStatus().observe(this, (status) -> {
            this.onMediaStatusChanged(status);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.debug_page_external_media;
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup getView() {
        return FragmentViewAccessor.getView(this);
    }
}
