/*
 * Shows one scanned entry in a dialog. newInstance packs the entry into an argument Bundle,
 * onCreate reads it back into a fresh ListEntry, and onViewCreated binds the file row and then
 * fills the header from the entry's scan status. The dialog ignores touches outside it. View and
 * toolbar creation for the two implemented interfaces is handed to helper classes, which receive
 * this fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class ThreatDialogFragment extends BaseDialogFragment implements ViewFactory5, ToolbarPageFactory
{
    /**
     * Bundle key shared by newInstance and onCreate, so both must use this same key for the entry
     * to round-trip.
     */
    public static String ARG_THREAT = "KEY_THREAT";
    /**
     * Set in onCreate; addFileItem and populateHeader dereference it, so they must run after
     * onCreate.
     */
    public ListEntry threat;

    /**
     * Returns only the arguments, not a fragment; the caller must set them as this fragment's
     * arguments for onCreate to find the entry.
     */
    public static Bundle newInstance(ListEntry threat)
    {
        Bundle bundle = new Bundle();
        BundleHelper.writeToBundle(bundle, ARG_THREAT, threat);
        return bundle;
    }

    public void addFileItem(View root)
    {
        ThreatIconBinder threatIconBinder = new ThreatIconBinder(threat, ResourceUtils.getDrawable(R.drawable.menu_icon_file), false);
        threatIconBinder.bindItem((ViewGroup) root);
    }

    public void populateHeader(View rootView)
    {
        ThreatType.ScanStatus scanState = threat.getStatus().getScanStatus();
        ImageView headerIcon = rootView.findViewById(R.id.dialog_header_icon);
        TextView headerText =  rootView.findViewById(R.id.dialog_header_text);
        View headerView = rootView.findViewById(R.id.dialog_header);

        headerView.setBackgroundResource(
                ScanUiResources.getScanProgressBackground(scanState, R.drawable.scan_progress_warning_background));

        // For any status not listed, only the background changes and the header text and icon keep
        // their layout values.
        switch (scanState)
        {
            case SCAN_WARNING:
            case SCAN_OK:
                headerText.setText(ThreatHelper.isThreatItem(threat) ? R.string.detection_occurred : R.string.threat_found);
                headerIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_warning_white));
                break;
            case SCAN_CRITICAL:
                // Only a hidden critical entry gets the unresolved wording; a visible one shares
                // the warning and OK text but still gets the threat icon.
                if (threat.isHidden())
                {
                    headerText.setText(ThreatHelper.isThreatItem(threat) ? R.string.unresolved_detection : R.string.unresolved_threat);
                } else
                {
                    headerText.setText(ThreatHelper.isThreatItem(threat) ? R.string.detection_occurred : R.string.threat_found);
                }
                headerIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_threat_white));
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The file row is bound before the header; both read the entry loaded in onCreate.
        addFileItem(view);
        populateHeader(view);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only outside touches are blocked here; this call does not change how the back button
        // behaves.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ListEntry threat = new ListEntry();
        // The entry is rebuilt from the arguments on every onCreate, including when the fragment
        // is recreated.
        BundleHelper.readFromBundle(getArguments(), ARG_THREAT, threat);
        this.threat = threat;
    }

    public ListEntry getThreat()
    {
        return threat;
    }

    @Override
    public ViewGroup createView(Context backContext)
    {
        return ViewFactoryHelper2.createViewGroup(this, backContext);
    }

    @Override
    public ActionBarMoreButton createController(Context backContext)
    {
        return ViewFactoryHelper2.createView(this, backContext);
    }

    @Override
    public ViewGroup createView2(Context context)
    {
        return ViewFactories.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createToolbar(Context context)
    {
        return ViewFactories.createContent(this, context);
    }

    public ViewGroup getView2()
    {
        return ViewGroupUtils.getViewGroup(this);
    }

    public ViewGroup createBodyView()
    {
        return FragmentViewAccessor.getView(this);
    }
}
