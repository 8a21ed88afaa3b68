// Stand-in for the PayUmoney SDK's PayUmoneyFlowManager: starts the payment flow, which answers the calling activity's onActivityResult.
package com.payumoney.sdkui.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.sdkui.ui.activities.PayUmoneyActivity;

public class PayUmoneyFlowManager {
    public static final int REQUEST_CODE_PAYMENT = 10000;
    public static final String INTENT_EXTRA_TRANSACTION_RESPONSE = "INTENT_EXTRA_TRANSACTION_RESPONSE";
    public static final String EXTRA_PAYMENT_PARAMS = "payment_params";
    public static final String EXTRA_THEME = "theme";

    /** No payment service is reached here: every flow answers unpaid unless a test has called setTestAnswerPaid(true). */
    private static volatile boolean sTestAnswerPaid = false;

    public static void setTestAnswerPaid(boolean paid) {
        sTestAnswerPaid = paid;
    }

    public static boolean isTestAnswerPaid() {
        return sTestAnswerPaid;
    }

    /**
     * overrideResultScreen is ignored here; in the SDK it decides whether the SDK shows its own
     * result screen after payment.
     */
    public static void startPayUMoneyFlow(PayUmoneySdkInitializer.PaymentParam paymentParam, Activity activity,
                                          int theme, boolean overrideResultScreen) {
        Intent intent = new Intent(activity, PayUmoneyActivity.class);
        intent.putExtra(EXTRA_PAYMENT_PARAMS, paymentParam.getParams());
        intent.putExtra(EXTRA_THEME, theme);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
