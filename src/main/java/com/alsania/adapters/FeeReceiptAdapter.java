/*
 * Shows one row per fee receipt with its amount, date, installment name and payment mode. The mode
 * is translated from a numeric code string into a label. Each row's button builds a receipt URL
 * from the global school code and that receipt's fields, and opens it with ACTION_VIEW in whatever
 * app handles the link.
 */
package com.alsania.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.models.FeeReceipt;
import com.alsania.view.fragments.FragmentFeeReceipt;

import java.util.List;

public class FeeReceiptAdapter extends RecyclerView.Adapter<FeeReceiptAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Receipts are read by position on each bind. The adapter never changes the list.
     */
    private final List<FeeReceipt> mFeeReceiptList;

    public FeeReceiptAdapter(final Context context, final List<FeeReceipt> list) {
        mContext = context;
        mFeeReceiptList = list;
    }

    @NonNull
    @Override
    public FeeReceiptAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fee_receipt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FeeReceiptAdapter.ViewHolder holder, final int position) {
        final FeeReceipt feeReceipt = mFeeReceiptList.get(position);
        holder.textViewAmount.setText(feeReceipt.getAmount());
        holder.textViewDate.setText(feeReceipt.getDate());
        holder.textViewFrequencyName.setText(feeReceipt.getFrequencyName());
        final String paidMode = feeReceipt.getPaidBy();
        String finalMode;
        // Maps the paid-by code to a label, for example "5" gives "Paid in Bank". Code "1" and any
        // unrecognized code both fall through to "Cash".
        switch (paidMode) {
            case "2":
                finalMode = "DD";
                break;
            case "3":
                finalMode = "Check";
                break;
            case "4":
                finalMode = "Credit Card";
                break;
            case "5":
                finalMode = "Paid in Bank";
                break;
            case "6":
                finalMode = "Online Payment";
                break;
            case "1":
            default:
                finalMode = "Cash";
                break;
        }
        holder.textViewPaidBy.setText(finalMode);
        holder.buttonViewReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL combines the global school code with this receipt's transaction id,
                // academic year, academic-year id and receipt number, concatenated as they are.
                final String url = "https://live.school-reports.example/Reports/Fee/FeeReceiptMobileApp/Default.aspx?SchoolCode=" + AppUtils.G_SCHOOLCODE +
                        "&TId=" + feeReceipt.getTransactionId() + "&AcYear=" + feeReceipt.getAcademicYear() +
                        "&AcYearId=" + feeReceipt.getAcademicYearId() + "&RNo=" + feeReceipt.getReceiptNo();
                // Logs the built URL under the receipt fragment's class name as tag.
                Log.d(FragmentFeeReceipt.class.getSimpleName(), url);
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFeeReceiptList.size();
    }

    /**
     * The frequency name goes into the view with id textViewInstallment, and the paid-by label
     * into textViewMethod.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewAmount;
        TextView textViewDate;
        TextView textViewFrequencyName;
        TextView textViewPaidBy;
        Button buttonViewReceipt;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            textViewAmount = itemView.findViewById(R.id.textViewAmount);
            textViewDate = itemView.findViewById(R.id.textViewDate);
            textViewFrequencyName = itemView.findViewById(R.id.textViewInstallment);
            textViewPaidBy = itemView.findViewById(R.id.textViewMethod);
            buttonViewReceipt = itemView.findViewById(R.id.buttonViewReceipt);
        }
    }
}
