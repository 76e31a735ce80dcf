package unnamed;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.telecom.Call;
import android.telecom.TelecomManager;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.android.internal.telephony.ITelephony;
import com.quanorix.commoncore.androidapi.BinderReflection;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * CallHandler is responsible for all interactions with standard phone call system service.
 */
public class CallHandler implements HiltScreenComponent {

    // Context is needed to get access to call log.
    public final Context context;

    @Inject
    public CallHandler(@ApplicationContext Context context) {
        this.context = context;
    }

    /**
     * Gets phone number string from intent extras.
     *
     * @param bundle Intent extras.
     * @return Phone number.
     */
    public static String getPhoneNumberExtra(Bundle bundle) {
        return bundle.getString(Intent.EXTRA_PHONE_NUMBER);
    }

    /**
     * Determines if string is emergency phone number.
     *
     * @param phoneNumber Phone number.
     * @return True, if number is emergency.
     */
    public static boolean isEmergencyNumber(String phoneNumber) {
        return PhoneNumberUtils.isEmergencyNumber(phoneNumber);
    }

    /**
     * Determines if bundle is call state changed bundle.
     *
     * @param bundle Bundle to check.
     * @return True, if it is a call state bundle.
     */
    public static boolean isCallBundle(Bundle bundle) {
        return CallLogUtils.isCallStateBundle(bundle);
    }

    /**
     * Gets incoming number from bundle
     *
     * @param bundle Call state bundle.
     * @return phone number.
     */
    public static String getIncomingNumber(Bundle bundle) {
        return bundle.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
    }

    /**
     * Returns the number if it does not start with '-' and contains a digit, otherwise an empty string.
     *
     * @param phoneNumber Phone number string.
     * @return Phone number or empty string.
     */
    public static String normalizeNumber(String phoneNumber) {
        String phoneNumberDigit = "";
        // A blank input returns "".
        if(!StringUtils.isBlank(phoneNumber)) {
            //starts with -
            boolean isTail = phoneNumber.charAt(0) == '-';
            // Take first digit
            for (int i = 0; i < phoneNumber.length() && !isTail; i++) {
                // Only the presence of a digit is checked. The original string is returned
                // unchanged, not the digits.
                if (phoneNumber.charAt(i) >= '0' && phoneNumber.charAt(i) <= '9') {
                    phoneNumberDigit = (phoneNumberDigit + phoneNumber.charAt(i));
                    break;
                }
            }
        }
        if(phoneNumberDigit.length()==0){
            phoneNumberDigit = "";
        }else{
            phoneNumberDigit = phoneNumber;
        }
        return phoneNumberDigit;

    }

    /**
     * Gets phone number for call detail
     *
     * @param callDetail Call detail object.
     * @return Phone number.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public String getHandleNumber(Call.Details callDetail) {
        String phoneNumber = "";
        // The handle is read only when the presentation is PRESENTATION_ALLOWED; restricted or
        // unknown numbers return "".
        int presentation = callDetail.getHandlePresentation();
        ComponentBuilders.newServiceBuilder(CallBlockLabels.class)
                .addField(CallBlockLabels.hangupMessagePrefix, presentation)
                .logEmpty();
        if (presentation == TelecomManager.PRESENTATION_ALLOWED) {
            Uri handel = callDetail.getHandle();
            ComponentBuilders.newServiceBuilder(CallBlockLabels.class)
                    .addField(CallBlockLabels.hangupVersionPrefix,handel)
                    .logEmpty();
            if (handel != null) {
                phoneNumber = handel.getSchemeSpecificPart();
            }
        }
        return normalizeNumber(phoneNumber);
    }

    /**
     * Ends the running call.
     */
    public void endCall2(){
        // Before Android P the call is ended through the hidden ITelephony binder; failures are
        // logged and swallowed.
        if(Build.VERSION.SDK_INT <Build.VERSION_CODES.P){
            try {
                final ITelephony telephonyService = (ITelephony) BinderReflection.getService(Context.TELEPHONY_SERVICE, "com.android.internal.telephony.ITelephony$Stub");
                // endCall is gone from ITelephony in the newer platform classes, so it is looked up
                // on the binder proxy of the running (pre-P) system.
                telephonyService.getClass().getMethod("endCall").invoke(telephonyService);
            } catch (Exception e) {
                ActivityLogger.getErrorLogger().forClass(CallHandler.class)
                        .withException(e)
                        .log("${271}");
            }
        }else{
            endCallTelecom();
        }
    }

    /**
     * Ends running call.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public final void endCallTelecom() {
        final TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        if (telecomManager != null) {
            // From P onward TelecomManager.endCall is used, which needs the ANSWER_PHONE_CALLS
            // permission.
            telecomManager.endCall();
        } else {
            ActivityLogger.getErrorLogger().forClass(CallHandler.class)
                    .log("${273}");
        }
    }

    /**
     * Finds the id of the newest call log entry of this number since the given time.
     *
     * @param phoneNumber to search.
     * @param callTime minimal date of the entry.
     * @return call log entry id, value -1 means it is not found.
     */
    public final int findCallLogId(final String phoneNumber, final long callTime) {
        final ContentResolver contentResolver = context.getContentResolver();
        Cursor result = null;
        int id = -1;
        try {
            String[] projection = new String[]{
                    CallLog.Calls._ID,
                    CallLog.Calls.NUMBER,
                    CallLog.Calls.DATE};

            final ArrayList<String> args = new ArrayList<String>();
            String whereStr = CallLog.Calls.DATE + " >= ?";
            args.add(Long.toString(callTime));

            // A missing number matches entries with a NULL number or a two-character number
            // starting with '-'.
            if (phoneNumber == null || phoneNumber.length() == 0) {
                whereStr += " and (" + CallLog.Calls.NUMBER + " IS NULL or " + CallLog.Calls.NUMBER + " LIKE \"-_\")";


            } else {
                whereStr += " and " + CallLog.Calls.NUMBER + "=?";
                args.add(phoneNumber);
            }

            // With the default sort order the newest entry comes first, so moveToFirst picks the
            // newest match.
            result = contentResolver.query(CallLog.Calls.CONTENT_URI, projection, whereStr, args.toArray(new String[args.size()]), CallLog.Calls.DEFAULT_SORT_ORDER);
            if (result != null) {
                if (result.moveToFirst()) {
                    id = result.getInt(result.getColumnIndex(CallLog.Calls._ID));
                }
                result.close();
            }
        } catch (Exception e) {
            ActivityLogger.getErrorLogger().forClass(CallHandler.class)
                    .withException(e)
                    .withField("phone number", phoneNumber)
                    .log("${302}");
        } finally {
            if (result != null) {
                // close may run twice on success; Cursor.close tolerates this.
                result.close();
            }
        }
        return id;
    }

    /**
     * Gets call direction from call {@link android.telecom.Call.Details}
     *
     * @param incomingCall Incoming call.
     * @return IN for incoming call, OUT for outgoing call.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public CallEvents.EventDirection getCallDirection(Call.Details incomingCall) {
        // An unknown direction falls back to IN.
        CallEvents.EventDirection direction = CallEvents.EventDirection.IN;
        if (incomingCall.getCallDirection() == Call.Details.DIRECTION_INCOMING) {
            direction = CallEvents.EventDirection.IN;
        } else if (incomingCall.getCallDirection() == Call.Details.DIRECTION_OUTGOING) {
            direction = CallEvents.EventDirection.OUT;
        } else {
            ActivityLogger.getDebugLogger().forClass(CallScreener.class).log("Unknown call direction");
        }

        return direction;
    }

    /**
     * Deletes call log entry.
     *
     * @param phoneNumber to search.
     */
    public boolean deleteCallLogEntry(final String phoneNumber, final long startDate) {
        boolean success = false;
        // If no entry is found the id is -1, the delete matches no rows, and the method returns
        // false.
        final int callLogId = findCallLogId(phoneNumber, startDate);
        final ContentResolver contentResolver = context.getContentResolver();
        int numRows;
        try {

            // Try delete call log entry with id.
            numRows = contentResolver.delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + "=" + "'" + Integer.toString(callLogId) + "'", null);
            if (numRows > 0) {
                success = true;
            }
    } catch (Exception e) {
            ActivityLogger.getErrorLogger().forClass(CallHandler.class)
                    .withException(e)
                    .withField("phone number", phoneNumber)
                    .log("${275}");
        }
        return success;
    }

}
