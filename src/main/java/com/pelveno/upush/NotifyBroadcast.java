/*
 * Receives the broadcasts sent when a push notification is tapped or dismissed. Action 10 logs a
 * click event with the payload and opens MainActivity. Action 11 only writes a debug line, and any
 * other or missing action does nothing.
 */
package com.pelveno.upush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belnotix.rewards.gift.wallet.MainActivity;

import app.constants.AppConstants;
import app.strings.StringDecoder;
import util.AnalyticsHelper;
import util.Logger;

public class NotifyBroadcast extends BroadcastReceiver {
    public static String actionExtra;
    public static String payloadExtra;

    static {
        actionExtra = StringDecoder.decode(new byte[]{}, "");
        payloadExtra = StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing action extra becomes -1, which falls to the default branch.
        int action = intent.hasExtra(actionExtra) ? intent.getIntExtra(actionExtra, -1) : -1;
        // Without the payload extra, the click event and the activity get this fixed default
        // instead.
        String messageUri = StringDecoder.decode(new byte[]{}, "");
        if (intent.hasExtra(payloadExtra)) {
            messageUri = intent.getStringExtra(payloadExtra);
        }
        switch (action) {
            case 10:
                AnalyticsHelper.logEventWithValue(context.getApplicationContext(), AppConstants.NOTIFY_CLICK_EVENT, messageUri);
                Logger.debug(StringDecoder.decode(new byte[]{}, ""));
                startMainActivity(context, messageUri);
                return;
            case 11:
                Logger.debug(StringDecoder.decode(new byte[]{}, ""));
                return;
            default:
                return;
        }
    }

    private void startMainActivity(Context context, String messageUri) {
        Intent intent = new Intent(context, MainActivity.class);
        // The activity receives the payload only when it is non-empty.
        if (!TextUtils.isEmpty(messageUri)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, ""), messageUri);
        }
        // NEW_TASK is required to start an activity from a receiver's context. CLEAR_TOP brings an
        // existing MainActivity forward by clearing the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }
}
