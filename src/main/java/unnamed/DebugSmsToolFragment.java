/*
 * A debug dialog that records SMS and phone-call broadcasts as timestamped text lines in a
 * scrolling list. The listener built in onActivityCreated forwards each event to dispatchEvent,
 * which picks a log method by action string. Each log method builds one entry that starts with the
 * current date and appends it through LogAdapter, which redraws the list. The lifecycle callbacks
 * add and remove that listener on the shared BroadcastDispatcher, and onStop also starts an
 * external activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DebugSmsToolFragment extends BaseDialogFragment {

    public BroadcastCallback eventListener;

    public LogAdapter logAdapter;

    public IntentExtrasReader callHelper;

    /**
     * Actions other than the three listed are ignored, and the receiver argument is not used.
     */
    private void dispatchEvent(BroadcastReceiver receiver, Intent intent, String action) {

        if ("com.quanorix.action.SMS_RECEIVED".equals(action)) {
            logSmsReceived(intent);
        } else if ("com.quanorix.action.PHONE_STATE".equals(action)) {
            logPhoneState(intent);
        } else if ("com.quanorix.action.NEW_OUTGOING_CALL".equals(action)) {
            logOutgoingCall(intent);
        }
    }

    public final void logOutgoingCall(Intent intent) {
        String addToLog = new Date().toString();
        // The called number is read from the intent through callHelper, so onActivityCreated must
        // have run before any event arrives.
        addToLog += "\nOutgoing call to " + callHelper.getExtraString(intent);
        logAdapter.addEntry(addToLog);
    }

    public final void logPhoneState(Intent intent) {
        // If callHelper's flag check on the intent passes, the entry reports an incoming call,
        // with a normalized number when the intent carries "incoming_number"; otherwise it logs a
        // generic state change.
        if (callHelper.hasExtraFlag(intent)) {
            if (intent.hasExtra("incoming_number")) {
                String number = PhoneNumberUtilsWrapper.normalizeNumber(intent.getStringExtra("incoming_number"));

                String addToLog = new Date().toString();
                addToLog += "\nCall received from " + number;
                logAdapter.addEntry(addToLog);
            } else {
                String addToLog = new Date().toString();
                addToLog += "\nCall received \"WITHOUT NUMBER\"";
                logAdapter.addEntry(addToLog);
            }
        } else {
            String addToLog = new Date().toString();
            addToLog += "\nother phone state change";
            logAdapter.addEntry(addToLog);
        }
    }

    public final void logSmsReceived(Intent intent) {
        SmsController helper = ComponentLocator.get(SmsController.class);
        // Parsing the PDUs in the extras may give null, and in that case nothing is logged.
        IncomingSms sms = helper.parseSmsPdus(intent.getExtras());
        if (sms != null) {
            String addToLog = new Date().toString();
            addToLog += "\nSMS received from " + sms.getSender() + "\n" + sms.getBody();
            logAdapter.addEntry(addToLog);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(logAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept in a field so that the same instance given to addListener can later be passed to
        // removeListener.
        eventListener = (@Nullable BroadcastReceiver context, @Nullable Intent intent, @Nullable final String action) -> DebugSmsToolFragment.this.dispatchEvent(context, intent, action);
        logAdapter = new LogAdapter();
        callHelper = getComponent(IntentExtrasReader.class);
    }

    @Override
    public void onStart() {
        BroadcastDispatcher dispatcher = Scheduler.getInstance(BroadcastDispatcher.class);
        dispatcher.removeListener(eventListener);
    }

    @Override
    public void onStop() {
        BroadcastDispatcher dispatcher = Scheduler.getInstance(BroadcastDispatcher.class);
        dispatcher.addListener(eventListener);

        // open the external SMS/call proxy test app
        Intent launchIntent = new Intent();
        // The component is named explicitly, so the intent reaches only that package and activity;
        // FLAG_ACTIVITY_NEW_TASK lets it start from a non-activity context.
        launchIntent.setComponent(new ComponentName("com.quanorix.sms_call_proxy",
                "com.quanorix.sms_call_proxy.MainActivity"));
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentLauncher.startActivitySafely(launchIntent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.debug_sms_tool;
    }

    /**
     * Holds the text view with id text from the item layout, and bind replaces its text.
     */
    public static class LogViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public LogViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.text);
        }

        public void bind(String text) {
            textView.setText(text);
        }
    }

    /**
     * Entries are kept in arrival order, and row i shows entries.get(i).
     */
    public static class LogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<String> entries = new ArrayList<>();

        public LogAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.debug_sms_tool_item, parent, false);
            return new LogViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String entry = entries.get(position);
            // The cast holds because onCreateViewHolder only ever creates LogViewHolder instances.
            LogViewHolder logViewHolder = (LogViewHolder) holder;
            logViewHolder.bind(entry);
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }

        public void addEntry(String entry) {
            entries.add(entry);
            // notifyDataSetChanged rebinds every row, so each new entry refreshes the whole list
            // rather than one inserted item.
            notifyDataSetChanged();
        }
    }
}
