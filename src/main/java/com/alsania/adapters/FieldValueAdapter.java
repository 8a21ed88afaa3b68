/*
 * Shows a list of name/value fields, one row each, with a checkbox and a tap action that depend on
 * the field's status. The constructor seeds a position-keyed array from each bean's selected flag.
 * Binding sets the checkbox from that array, and a checkbox change writes the new state to the
 * bean and the array before notifying the checkbox listener. Status "1" rows show a pending icon,
 * hide the checkbox and answer taps with an alert; all other rows show an edit icon and pass taps
 * to the field click listener.
 */
package com.alsania.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.listeners.CheckBoxStateListener;
import com.alsania.listeners.OnProfileFieldClickListener;
import com.alsania.models.FieldValueBean;

import java.util.List;

public class FieldValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FieldValueBean> mFieldList;
    private OnProfileFieldClickListener mOnProfileFieldClickListener;
    /**
     * Checked state by row position; because it is keyed by position, it matches the list only
     * while items keep their positions.
     */
    private SparseBooleanArray itemStateArray = new SparseBooleanArray();
    private CheckBoxStateListener mCheckBoxStateListener;
    private Context mContext;

    public FieldValueAdapter(List<FieldValueBean> fieldValueBeanList, OnProfileFieldClickListener
            onProfileFieldClickListener, CheckBoxStateListener checkBoxStateListener, Context context) {
        this.mFieldList = fieldValueBeanList;
        this.mOnProfileFieldClickListener = onProfileFieldClickListener;
        this.mCheckBoxStateListener = checkBoxStateListener;
        this.mContext = context;
        // For three beans where only the second is selected, this leaves 0→false, 1→true, 2→false.
        for (int i = 0; i < fieldValueBeanList.size(); i++) {
            itemStateArray.put(i, fieldValueBeanList.get(i).isSelected());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field_text_view, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final FieldValueBean fieldValueBean = mFieldList.get(position);

        TextViewHolder textViewHolder = (TextViewHolder) holder;
        textViewHolder.textViewFieldName.setText(fieldValueBean.getFieldName());
        // Field type "4" values are shown as yes/no: "0" displays "No" and any other value
        // displays "Yes"; other types show the raw value.
        if (fieldValueBean.getFieldType().equals("4")) {
            textViewHolder.textViewFieldValue.setText(fieldValueBean.getDefValue().equals("0") ? "No" : "Yes");
        } else {
            textViewHolder.textViewFieldValue.setText(fieldValueBean.getDefValue());
        }

        textViewHolder.bindData(position);

        // Every branch sets both the icon and a new click listener, because a recycled holder
        // keeps what the previous row bound.
        if (fieldValueBean.getStatus().equals("1")) {
            textViewHolder.textViewFieldValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_request_pening, 0);
            textViewHolder.layoutItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Your update request has been waiting for approval");
                }
            });
        } else if (fieldValueBean.getStatus().equals("3")) {
            textViewHolder.textViewFieldValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_grey, 0);
            textViewHolder.layoutItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnProfileFieldClickListener.onFieldClick(position, mFieldList.get(position));
                }
            });
        } else {
            // Any status other than "1" gets the same handling as "3": the edit icon, and a tap
            // passes the position and the bean now at that position to the field click listener.
            textViewHolder.textViewFieldValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_grey, 0);
            textViewHolder.layoutItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnProfileFieldClickListener.onFieldClick(position, mFieldList.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mFieldList.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder
            implements CompoundButton.OnCheckedChangeListener {

        TextView textViewFieldName, textViewFieldValue, textViewReason;
        CheckBox checkBoxSelectField;
        LinearLayout layoutItemView;


        TextViewHolder(View itemView) {
            super(itemView);

            textViewFieldName = itemView.findViewById(R.id.textViewFieldName);
            textViewFieldValue = itemView.findViewById(R.id.editTextFieldValue);
            textViewReason = itemView.findViewById(R.id.textViewReason);
            checkBoxSelectField = itemView.findViewById(R.id.checkboxSelectField);
            layoutItemView = itemView.findViewById(R.id.layoutItemView);
            checkBoxSelectField.setOnCheckedChangeListener(this);
        }

        void bindData(int position) {
            // If the stored state differs from the recycled checkbox, setChecked fires
            // onCheckedChanged, which writes the same value back and reports it to the checkbox
            // listener.
            checkBoxSelectField.setChecked(itemStateArray.get(position));
            if (mFieldList.get(position).getStatus().equals("1")) {
                // The checkbox is hidden for status "1" rows and shown again for any other row
                // bound to this holder.
                checkBoxSelectField.setVisibility(View.INVISIBLE);
            } else {
                checkBoxSelectField.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The position is read when the event fires, so the update goes to the row the holder
            // currently shows.
            int adapterPosition = getAdapterPosition();
            mFieldList.get(adapterPosition).setSelected(isChecked);
            itemStateArray.put(adapterPosition, isChecked);
            // The bean and the array are updated first, so the listener sees the new state if it
            // reads either.
            mCheckBoxStateListener.onStateChanged(adapterPosition, isChecked);
        }
    }

}
