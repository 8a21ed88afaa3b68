// Stand-in for the PayUmoney SDK's TransactionResponse: the outcome of one payment flow, handed back in the result Intent.
package com.payumoney.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionResponse implements Parcelable {

    public enum TransactionStatus { SUCCESSFUL, FAILED, CANCELLED }

    private final TransactionStatus mTransactionStatus;
    private final String mPayuResponse;
    private final String mTransactionDetails;

    public TransactionResponse(TransactionStatus transactionStatus, String payuResponse, String transactionDetails) {
        mTransactionStatus = transactionStatus;
        mPayuResponse = payuResponse;
        mTransactionDetails = transactionDetails;
    }

    protected TransactionResponse(Parcel in) {
        mTransactionStatus = TransactionStatus.valueOf(in.readString());
        mPayuResponse = in.readString();
        mTransactionDetails = in.readString();
    }

    public TransactionStatus getTransactionStatus() {
        return mTransactionStatus;
    }

    /** JSON text of the payment service's answer; its "result" object holds the payment and transaction ids. */
    public String getPayuResponse() {
        return mPayuResponse;
    }

    /** What the success/failure URL answered, as text. */
    public String getTransactionDetails() {
        return mTransactionDetails;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTransactionStatus.name());
        dest.writeString(mPayuResponse);
        dest.writeString(mTransactionDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransactionResponse> CREATOR = new Creator<TransactionResponse>() {
        @Override
        public TransactionResponse createFromParcel(Parcel in) {
            return new TransactionResponse(in);
        }

        @Override
        public TransactionResponse[] newArray(int size) {
            return new TransactionResponse[size];
        }
    };
}
