/*
 * Lists the fee installments of an academic year in a list and lets the user tick unpaid ones for
 * payment, in sequence. getView binds each AcademicYearFeeInfo to a recycled row through a
 * FeeInfoHolder. It shows the checkbox only for the selectable year and only while the installment
 * still has an amount due. onClick is registered on each visible checkbox. It finds the item from
 * the checkbox tag, checks the click against the neighbouring installments, and updates both the
 * item's checked flag and the public selectedDataList.
 */
package com.alsania.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alsania.Constants;
import com.alsania.R;
import com.alsania.models.AcademicYearFeeInfo;

import java.util.ArrayList;
import java.util.List;

public class AcademicYearFeeInfoAdapter extends ArrayAdapter<AcademicYearFeeInfo> implements View.OnClickListener {

    /**
     * Must be an Activity, because getView casts it to get a LayoutInflater.
     */
    private Context context;
    /**
     * Only the value 1 enables ticking; any other value hides every checkbox.
     */
    private int positionOfCurrentYearSelection;
    private List<AcademicYearFeeInfo> data;
    /**
     * Callers read this to learn the chosen installments. Entries are appended in click order, not
     * installment order.
     */
    public List<AcademicYearFeeInfo> selectedDataList=new ArrayList<>();

    public AcademicYearFeeInfoAdapter(Context context, int resource, List<AcademicYearFeeInfo> objects, int positionOfCurrentYearSelection) {
        super(context, resource, objects);
        this.context=context;
        this.data=objects;
        this.positionOfCurrentYearSelection=positionOfCurrentYearSelection;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        FeeInfoHolder holder = null;
        AcademicYearFeeInfo item = data.get(position);
        // A null convertView means a fresh row: inflate it and cache its views in a holder stored
        // as the row tag. Otherwise reuse the cached holder and skip the findViewById lookups.
        if (row == null)
        {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            if(Constants.type == Constants.Type.DBBandlaguda){
                row = inflater.inflate(R.layout.item_payment_with_latefee, parent, false);
            }else {
                row = inflater.inflate(R.layout.row_academic_year_fee_info, parent, false);
            }
            holder = new FeeInfoHolder();

            holder.txtInstallmentName= (TextView) row.findViewById(R.id.txt_installment);
            holder.txtTotalAmount=(TextView)row.findViewById(R.id.txt_total);
            holder.txtPaid=(TextView)row.findViewById(R.id.txt_paid);
            holder.txtDiscount=(TextView)row.findViewById(R.id.txt_discount);
            // txtLate exists only in the late-fee layout. In other builds it stays null, so any
            // use of it needs this same guard, as the setText further down has.
            if(Constants.type == Constants.Type.DBBandlaguda){
                holder.txtLate= (TextView) row.findViewById(R.id.txt_late);
            }
            holder.txtYetToPay=(TextView)row.findViewById(R.id.txt_yet_to_pay);
            holder.checkBox=(CheckBox) row.findViewById(R.id.checkbox);

            row.setTag(holder);
        } else {
            holder = (FeeInfoHolder) row.getTag();
        }

        holder.txtInstallmentName.setText(item.getmTermName());
        holder.txtTotalAmount.setText(item.getmTotalAmount());
        holder.txtPaid.setText(item.getmPaid());
        holder.txtDiscount.setText(item.getmDiscount());
        if(Constants.type == Constants.Type.DBBandlaguda){
            holder.txtLate.setText(item.getmLateFee());
        }
        holder.txtYetToPay.setText(item.getmYetToPay());

        // The due test compares the string with "0", so an amount formatted differently, such as
        // "0.00", still counts as due and keeps its checkbox.
        if(positionOfCurrentYearSelection==1 && !item.getmYetToPay().equalsIgnoreCase("0")) {
            holder.checkBox.setOnClickListener(this);
            // The tag must be set on every bind, because a recycled checkbox still carries the
            // previous row's position.
            holder.checkBox.setTag(position);
            // Both states are set explicitly, since a reused checkbox otherwise keeps the tick of
            // whatever row it showed before.
            if(item.ismIsChecked()) {
                holder.checkBox.setChecked(true);
            }else {
                holder.checkBox.setChecked(false);
            }
            holder.checkBox.setVisibility(View.VISIBLE);
        }else {
            holder.checkBox.setVisibility(View.GONE);
        }

        return row;
    }

    @Override
    public void onClick(View v) {
        // The CheckBox has already toggled before this runs, so isChecked() gives the new state,
        // and calling setChecked with the old state cancels a rejected click.
        CheckBox checkBox = (CheckBox)v;
        // The tag holds the Integer position set in getView; toString and parseInt turn it back
        // into an index into data.
        int index=Integer.parseInt(checkBox.getTag().toString());
        AcademicYearFeeInfo currentItem=data.get(index);
        AcademicYearFeeInfo previousItem=null;
        if(index > 0) {
            previousItem = data.get(index-1);
        }
        AcademicYearFeeInfo nextItem=null;
        if(index < data.size()-1) {
            nextItem = data.get(index+1);
        }

        // Installments must be selected in order: no checking past an unpaid, unchecked one,
        // and no unchecking while a later unpaid one is still checked.
        if (checkBox.isChecked()) {
            // Worked example: installments 0, 1 and 2 are all due and none is ticked. Clicking 2
            // finds 1 due and unticked, so the box reverts. Clicking 0, which has no previous
            // item, succeeds, and after that 1 and then 2 succeed.
            if(previousItem != null && !previousItem.getmYetToPay().equalsIgnoreCase("0") && !previousItem.ismIsChecked()){
                checkBox.setChecked(false);
            }else{
                currentItem.setmIsChecked(true);
                selectedDataList.add(currentItem);
            }
        } else {
            // Continuing the example with 0, 1 and 2 ticked: unticking 1 is reverted because 2 is
            // due and ticked, so ticks must be cleared from the last one backwards.
            if(nextItem != null && !nextItem.getmYetToPay().equalsIgnoreCase("0") && nextItem.ismIsChecked()){
                checkBox.setChecked(true);
            }else{
                currentItem.setmIsChecked(false);
                selectedDataList.remove(currentItem);
            }
        }
    }

    /**
     * Caches a row's views so they are looked up once per inflated row.
     */
    static class FeeInfoHolder {
        TextView txtInstallmentName,txtTotalAmount,txtPaid,txtDiscount,txtYetToPay,txtLate;
        CheckBox checkBox;
    }
}
