// Stand-in for the Atom mobile payment SDK's PayActivity: answers at once, unpaid (cancelled) unless a test called setTestAnswerSuccess(true).
package com.atom.mobilepaymentsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class PayActivity extends Activity {
    /** No payment gateway is reached here: every request is answered cancelled unless a test asks for success. */
    private static volatile boolean sTestAnswerSuccess = false;

    public static void setTestAnswerSuccess(boolean success) {
        sTestAnswerSuccess = success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String txnId = valueOf(request, "txnid");
        String amount = valueOf(request, "amt");
        boolean complete = !TextUtils.isEmpty(valueOf(request, "merchantId")) && !TextUtils.isEmpty(txnId)
                && !TextUtils.isEmpty(amount);
        boolean success = sTestAnswerSuccess && complete;

        Intent data = new Intent();
        data.putExtra("status", success ? "Transaction Successful!" : complete ? "Transaction Cancelled!" : "Invalid transaction request");
        data.putExtra("responseKeyArray", new String[]{"mer_txn", "amt", "bank_txn", "f_code"});
        data.putExtra("responseValueArray", new String[]{txnId, amount,
                success ? String.valueOf(System.currentTimeMillis()) : "", success ? "success_00" : "C"});
        setResult(success ? RESULT_OK : RESULT_CANCELED, data);
        // Finishing inside onCreate shows no screen at all, whereas the SDK displays the bank's
        // payment page for the user to complete.
        finish();
    }

    private static String valueOf(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }
}
