// Stand-in for the PayUmoney SDK's ResultModel: the "result" extra of the flow's answer, carrying the error of an unpaid flow.
package com.payumoney.sdkui.ui.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.payumoney.core.entity.PayUmoneyError;

public class ResultModel implements Parcelable {
    private final PayUmoneyError mError;

    public ResultModel(PayUmoneyError error) {
        mError = error;
    }

    protected ResultModel(Parcel in) {
        String errorResponse = in.readString();
        mError = errorResponse == null ? null : new PayUmoneyError(errorResponse);
    }

    /** The error of a failed or cancelled flow; null when the flow was paid. */
    public PayUmoneyError getError() {
        return mError;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mError == null ? null : mError.getTransactionResponse());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResultModel> CREATOR = new Creator<ResultModel>() {
        @Override
        public ResultModel createFromParcel(Parcel in) {
            return new ResultModel(in);
        }

        @Override
        public ResultModel[] newArray(int size) {
            return new ResultModel[size];
        }
    };
}
