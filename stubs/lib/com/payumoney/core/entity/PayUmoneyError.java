// Stand-in for the PayUmoney SDK's error object returned by ResultModel.getError().
package com.payumoney.core.entity;

public class PayUmoneyError {
    private final String mTransactionResponse;

    public PayUmoneyError(String transactionResponse) {
        mTransactionResponse = transactionResponse;
    }

    /** The payment service's answer for the failed or cancelled transaction, as text. */
    public String getTransactionResponse() {
        return mTransactionResponse;
    }
}
