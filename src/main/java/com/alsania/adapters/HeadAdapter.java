/*
 * Shows one row per payment head with its total, paid, discount and late amounts, an editable
 * amount still to pay and a selection checkbox. Each holder registers itself once, in its
 * constructor, as both the checkbox listener and the text watcher. It forwards the row position
 * with each checkbox change or text edit to the listeners given to the adapter. The adapter itself
 * writes nothing back into the Head objects.
 */
package com.alsania.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.listeners.CheckBoxStateListener;
import com.alsania.listeners.OnTextChangedListener;
import com.alsania.models.Head;

import java.util.List;

public class HeadAdapter extends RecyclerView.Adapter<HeadAdapter.ViewHolder> {

    private final List<Head> mHeadList;
    private final CheckBoxStateListener mCheckBoxStateListener;
    private final OnTextChangedListener mOnTextChangedListener;

    public HeadAdapter(List<Head> headList, CheckBoxStateListener checkBoxStateListener, OnTextChangedListener onTextChangedListener) {
        this.mHeadList = headList;
        this.mCheckBoxStateListener = checkBoxStateListener;
        this.mOnTextChangedListener = onTextChangedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partial_payment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Head head = mHeadList.get(position);
        holder.textViewHeadName.setText(head.getHeadName());
        holder.textViewTotal.setText(head.getTotalAmount());
        holder.textViewPaid.setText(head.getPaid());
        holder.textViewDiscount.setText(head.getDiscount());
        holder.textViewLate.setText(head.getLate());
        // The watcher is already attached, so setting the bound text here also fires
        // onTextChanged, and the text listener is told this row's stored amount each time the row
        // is bound.
        holder.editTextYetToPay.setText(head.getYetToPay());
        // setChecked fires the checkbox listener only when the recycled checkbox's state differs
        // from head.isSelected(), and then the listener receives the stored state.
        holder.checkBoxHead.setChecked(head.isSelected());

    }

    @Override
    public int getItemCount() {
        return mHeadList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, TextWatcher {

        TextView textViewHeadName, textViewTotal, textViewPaid, textViewDiscount, textViewLate;
        EditText editTextYetToPay;
        CheckBox checkBoxHead;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewHeadName = itemView.findViewById(R.id.txt_installment);
            textViewTotal = itemView.findViewById(R.id.txt_total);
            textViewPaid = itemView.findViewById(R.id.txt_paid);
            textViewDiscount = itemView.findViewById(R.id.txt_discount);
            textViewLate = itemView.findViewById(R.id.txt_late);
            editTextYetToPay = itemView.findViewById(R.id.txt_yet_to_pay);
            checkBoxHead = itemView.findViewById(R.id.checkbox);
            checkBoxHead.setOnCheckedChangeListener(this);
            editTextYetToPay.addTextChangedListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The position is read when the event fires, so it names the row the holder is
            // currently bound to.
            int adapterPosition = getAdapterPosition();
            mCheckBoxStateListener.onStateChanged(adapterPosition, isChecked);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int adapterPosition = getAdapterPosition();
            // This runs on every keystroke with the whole current text, for example "150" after
            // the final 0 is typed; nothing is parsed or checked here.
            mOnTextChangedListener.onTextChanged(adapterPosition, s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
