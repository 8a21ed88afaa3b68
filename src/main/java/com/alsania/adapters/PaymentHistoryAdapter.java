/*
 * Binds each AcademicYearFeeInfo of the chosen year to a row of five texts and a status icon.
 * Amounts are shown as the strings the model holds, with no formatting or summing, and the
 * caller's list is shown as it stands.
 */
package com.alsania.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.databinding.ItemPaymentHistoryBinding;
import com.alsania.models.AcademicYearFeeInfo;

import java.util.List;

/**
 * Lists the terms of the chosen academic year with their total, discount, paid and yet-to-pay
 * amounts; the status icon shows whether the term is fully paid (yet-to-pay "0").
 */
public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.ViewHolder> {

    private final List<AcademicYearFeeInfo> mFeeInfoList;
    private final Context mContext;

    public PaymentHistoryAdapter(List<AcademicYearFeeInfo> list, Context context) {
        mFeeInfoList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPaymentHistoryBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AcademicYearFeeInfo feeInfo = mFeeInfoList.get(position);
        holder.binding.tvTerm.setText(feeInfo.getmTermName());
        holder.binding.tvTotal.setText(feeInfo.getmTotalAmount());
        holder.binding.tvDiscount.setText(feeInfo.getmDiscount());
        holder.binding.tvPaid.setText(feeInfo.getmPaid());
        holder.binding.tvYetToPay.setText(feeInfo.getmYetToPay());
        // The paid test is a plain string compare with "0": values such as "0.00" or " 0" and a
        // null all show ic_request_pening.
        holder.binding.imgStatus.setImageResource("0".equalsIgnoreCase(feeInfo.getmYetToPay())
                ? R.drawable.ic_approve : R.drawable.ic_request_pening);
    }

    @Override
    public int getItemCount() {
        return mFeeInfoList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each holder keeps its binding, so rebinding never searches the view tree.
         */
        final ItemPaymentHistoryBinding binding;

        ViewHolder(ItemPaymentHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
