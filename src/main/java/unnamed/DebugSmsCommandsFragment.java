/*
 * Debug dialog that lists sample Anti-Theft SMS texts, one TextView per row. After the view is
 * created it finds the row container, fills it with example strings formatted by
 * AntiTheftSmsReplies, then applies the legacy right-to-left adjustments. addLine appends to
 * commandsContent, so it only works once onViewCreated has assigned that field.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import java.util.Arrays;

/**
 * Fragment showing format of SMS commands for Anti-Theft.
 */
public class DebugSmsCommandsFragment extends BaseDialogFragment {

    public LinearLayout commandsContent;

    @Override
    public int getLayoutId() {
        return R.layout.debug_sms_commands;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must be assigned before addSampleCommands runs, because each addLine call adds its
        // row to this container.
        commandsContent = (LinearLayout) view.findViewById(R.id.debug_sms_commands_content);
        addSampleCommands();
        LocaleUtils.applyLegacyRtl(view);
    }

    /**
     * Adds row with text to view
     */
    public final void addLine(String line) {
        TextView textView = new TextView(requireContext());
        textView.setText(line);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the bottom margin is set, from a dimension resource, so the rows are spaced apart
        // without side indents.
        params.setMargins(0, 0, 0,
                ResourceUtils.getDimension(R.dimen.aura_form_elements_padding));
        commandsContent.addView(textView, params);
    }

    /**
     * Adds sample commands.
     */
    public final void addSampleCommands() {
        RemoteCommand[] allCommands = new RemoteCommand[] {RemoteCommand.LOCK, RemoteCommand.SIREN,
                RemoteCommand.FIND, RemoteCommand.WIPE};
        // The first row joins LOCK, SIREN, FIND and WIPE into a single command list text.
        addLine(AntiTheftSmsReplies.formatCommandList(Arrays.asList(allCommands)));
        // The later rows show a contact entry and the LOCK command in its plain and variant
        // formats, built from fixed sample values.
        addLine(AntiTheftSmsReplies.formatContact("Fantozzi",
                "+421000000000"));
        addLine(AntiTheftSmsReplies.formatCommand(RemoteCommand.LOCK,
                "XXXXX"));
        addLine(AntiTheftSmsReplies.formatCommandVariant(RemoteCommand.LOCK,
                "XXXXX"));
    }
}
