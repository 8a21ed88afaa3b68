/*
 * Shows a bottom sheet for editing one profile field and writes the result back to the caller.
 * setupDialog inflates one layout and shows only the section for the field's type: text entry,
 * date picker, a searchable radio list, or a yes checkbox. Save validates the input, stores an
 * upload Call built from the global school, user and class ids, updates the bean's default value,
 * then hands the position and bean to the listener and dismisses. The fragment and its inner
 * adapter share mSubFieldValueList (rows shown, possibly filtered) and mOriginalFieldList (the
 * full option list). Only the three-argument constructor supplies the bean the dialog needs.
 */
package com.alsania.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.listeners.OnFieldStateListener;
import com.alsania.models.FieldValueBean;
import com.alsania.models.NameValueBean;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;

public class FragmentBottomSheet extends BottomSheetDialogFragment {

    private Context mContext;
    private LinearLayout mLayoutEditText, mLayoutDatePicker, mLayoutRadioButton, mLayoutCheckBox;
    private RelativeLayout mLayoutSearch, mLayoutTitle;
    private ImageView mImageSearch, mImageClose;
    private EditText mEditTextSearch;
    private TextInputLayout mEditTextLayoutField;
    private TextInputEditText mEditTextValue;
    private DatePicker mDatePicker;
    private RecyclerView mRecyclerView;
    private CheckBox mCheckBox;
    private TextView mTextViewField, mButtonSave, mButtonCancel;
    private ProgressBar mProgressBar;
    private View contentView;
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Index of the edited field in the caller's list, passed back unchanged through
     * onFieldChanged.
     */
    private int mPosition;
    private FieldValueBean mFieldValueBean;
    /**
     * Holds the Call created by the most recent save; each field type assigns a new one.
     */
    private Call<JsonElement> mCallUploadFieldValues;
    private OnFieldStateListener mOnFieldStateListener;
    /**
     * mSubFieldValueList is the list the adapter binds and a search filter replaces;
     * mOriginalFieldList is set by the adapter constructor and always holds every option, so save
     * and selection sync can reach rows a filter has hidden.
     */
    private List<NameValueBean> mSubFieldValueList, mOriginalFieldList;

    /**
     * An instance made here has no field bean, so onCreate closes it straight away.
     */
    public static FragmentBottomSheet getInstance() {
        return new FragmentBottomSheet();
    }

    public FragmentBottomSheet() {}

    /**
     * All three values are read when Save is pressed: the bean for type and id, the listener and
     * position for the callback.
     */
    public FragmentBottomSheet(int position, FieldValueBean valueBean, OnFieldStateListener onFieldStateListener){
        mPosition = position;
        mFieldValueBean = valueBean;
        mOnFieldStateListener = onFieldStateListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle);
        // Recreated by the fragment manager (rotation, process restore), the sheet has lost its
        // field and listener, so it closes.
        if (mFieldValueBean == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
        mContext = getContext();
        // One API proxy is made per fragment and reused by every save.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {

        // Inflated with no parent because the dialog itself becomes the parent through
        // setContentView.
        contentView = View.inflate(getContext(), R.layout.layout_profile_edit_text_dialog, null);
        dialog.setContentView(contentView);

        // Transparent sheet container so the layout's own background is shown
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        mLayoutTitle = contentView.findViewById(R.id.layoutTitle);
        mLayoutSearch = contentView.findViewById(R.id.layoutSearch);
        mEditTextSearch = contentView.findViewById(R.id.editTextSearch);
        mImageSearch = contentView.findViewById(R.id.imageViewSearch);
        mImageClose = contentView.findViewById(R.id.imageViewClose);
        mTextViewField = contentView.findViewById(R.id.textViewField);
        mButtonSave = contentView.findViewById(R.id.textViewSave);
        mButtonCancel = contentView.findViewById(R.id.textViewCancel);
        mProgressBar = contentView.findViewById(R.id.progressBarProfileUpdate);
        mLayoutEditText = contentView.findViewById(R.id.layoutEditField);
        mLayoutDatePicker = contentView.findViewById(R.id.layoutDatePickerField);
        mLayoutRadioButton = contentView.findViewById(R.id.layoutRadioButton);
        mLayoutCheckBox = contentView.findViewById(R.id.layoutCheckBox);
        mEditTextLayoutField = contentView.findViewById(R.id.textInputLayout);
        mEditTextValue = contentView.findViewById(R.id.editTextStudentName);
        mDatePicker = contentView.findViewById(R.id.datePickerField);
        mRecyclerView = contentView.findViewById(R.id.recyclerViewField);
        mCheckBox = contentView.findViewById(R.id.checkboxField);

        // Starts in title mode with search hidden; only the radio-list case later shows the search
        // icon.
        mLayoutSearch.setVisibility(View.GONE);
        mLayoutTitle.setVisibility(View.VISIBLE);
        mLayoutSearch.setVisibility(View.GONE);
        mImageSearch.setVisibility(View.GONE);
        mLayoutTitle.setVisibility(View.VISIBLE);

        mTextViewField.setText(mFieldValueBean.getFieldName());
        // Field types: "1" text, "2" date, "3" radio button list, "4" check box
        switch (mFieldValueBean.getFieldType()){
            case "1":

                mLayoutDatePicker.setVisibility(View.GONE);
                mLayoutRadioButton.setVisibility(View.GONE);
                mLayoutCheckBox.setVisibility(View.GONE);

                mLayoutEditText.setVisibility(View.VISIBLE);
                mEditTextValue.setText(mFieldValueBean.getDefValue());

                // The server's max length arrives as a string; null or non-numeric text makes
                // Integer.valueOf throw, and the limit falls back to 0.
                String maxLengthValue = mFieldValueBean.getMaxLength();
                int maxLength;

                try{
                    maxLength = Integer.valueOf(maxLengthValue);
                }catch (NumberFormatException e){
                    maxLength = 0;
                    e.printStackTrace();
                }

                // The counter max is the stored limit that both the watcher and Save read back.
                // For "50" the counter shows 50 and the filter stops typing at 50 characters; with
                // 0 no character can be entered.
                mEditTextLayoutField.setCounterMaxLength(maxLength);
                mEditTextValue.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});

                mEditTextValue.addTextChangedListener(new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override public void afterTextChanged(Editable s) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(s.toString().isEmpty()){
                            mEditTextLayoutField.setError("* Please enter the value");
                        }
                        else if(s.length() > mEditTextLayoutField.getCounterMaxLength()){
                            mEditTextLayoutField.setError("Max character length is " + mEditTextLayoutField.getCounterMaxLength());
                        }
                        else{
                            mEditTextLayoutField.setError(null);
                        }
                    }
                });
                break;

            case "2":

                mLayoutEditText.setVisibility(View.GONE);
                mLayoutRadioButton.setVisibility(View.GONE);
                mLayoutCheckBox.setVisibility(View.GONE);

                mLayoutDatePicker.setVisibility(View.VISIBLE);
                Calendar myCalendar = Calendar.getInstance();
                // Caps the picker three years before the current moment, so a date less than three
                // years ago cannot be chosen.
                myCalendar.set(Calendar.YEAR, myCalendar.get(Calendar.YEAR) - 3);
                mDatePicker.setMaxDate(myCalendar.getTimeInMillis());
                break;

            case "3":
                mLayoutEditText.setVisibility(View.GONE);
                mLayoutDatePicker.setVisibility(View.GONE);
                mLayoutCheckBox.setVisibility(View.GONE);

                mImageSearch.setVisibility(View.VISIBLE);
                mLayoutRadioButton.setVisibility(View.VISIBLE);
                // The same list object is handed to the adapter, whose constructor also stores it
                // as mOriginalFieldList, so both fields start as one reference.
                mSubFieldValueList = mFieldValueBean.getSubFieldList();
                RecyclerAdapter adapter = new RecyclerAdapter(mSubFieldValueList);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(adapter);

                // Swaps the title bar for the search bar and focuses the search box so typing
                // filters the list at once.
                mImageSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLayoutTitle.setVisibility(View.GONE);
                        mLayoutSearch.setVisibility(View.VISIBLE);
                        mEditTextSearch.requestFocus();
                        openKeyBoard();
                    }
                });

                mImageClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the text first fires the search watcher with an empty query,
                        // which restores the full list before the bar is hidden.
                        mEditTextSearch.setText("");
                        mLayoutSearch.setVisibility(View.GONE);
                        mLayoutTitle.setVisibility(View.VISIBLE);
                        hideKeyBoard(mEditTextSearch);
                    }
                });

                mEditTextSearch.addTextChangedListener(new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override public void afterTextChanged(Editable s) {}
                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (adapter != null) {
                            // Each keystroke starts a fresh filter over the full list; results
                            // replace mSubFieldValueList when published.
                            adapter.getFilter().filter(s.toString());
                        }
                    }
                });
                break;

            case "4":

                mLayoutEditText.setVisibility(View.GONE);
                mLayoutDatePicker.setVisibility(View.GONE);
                mLayoutRadioButton.setVisibility(View.GONE);

                mLayoutCheckBox.setVisibility(View.VISIBLE);
                mCheckBox.setText("Yes");
                // The box is ticked only when the stored value is exactly "1"; any other value
                // leaves it unticked.
                mCheckBox.setChecked(mFieldValueBean.getDefValue().equals("1") ? true : false);
                break;
        }

        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Each invalid case returns before the listener call, which keeps the sheet open with an
        // error; a field type matching no case still reports the unchanged bean and closes.
        mButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dateOfBirth = "";
                String selectedTitle = "";

                switch (mFieldValueBean.getFieldType()){
                    case "1":
                        // Trimmed before checking, so input of only spaces counts as empty.
                        String valueString = mEditTextValue.getText().toString().trim();

                        if (valueString.isEmpty()){
                            mEditTextLayoutField.setError("* Please enter the value");
                            return;
                        }
                        else if(valueString.length() > mEditTextLayoutField.getCounterMaxLength()){
                            mEditTextLayoutField.setError("Max character length is " + mEditTextLayoutField.getCounterMaxLength());
                            return;
                        }
                        else if(mFieldValueBean.getFieldValidation().equals("1") && !valueString.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")){
                            mEditTextLayoutField.setError("* Please enter valid email id");
                            return;
                        }
                        else if (mFieldValueBean.getInputType().equals("INTEGER") && !valueString.matches("\\d+")){
                            mEditTextLayoutField.setError("* Please enter valid values");
                            return;
                        }
                        else {
                            // The same text is passed as both value arguments.
                            mCallUploadFieldValues = mAPIPlaceHolder.uploadProfileFields(
                                    AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, AppUtils.G_CLASSID,
                                    mFieldValueBean.getFiledId(), valueString, valueString
                            );

                            mFieldValueBean.setDefValue(valueString);
                        }

                        break;

                    case "2":
                        int day = mDatePicker.getDayOfMonth();
                        int month = mDatePicker.getMonth();
                        int year =  mDatePicker.getYear();

                        // DatePicker months are zero-based, so one is added; the month is padded
                        // to two digits but the day is not. 5 March 2010 gives getMonth 2 and
                        // "5/03/2010"; 15 November gives "15/11/...".
                        if (month + 1 < 10){
                            dateOfBirth = day + "/0" + (month + 1) + "/" + year;
                        }else {
                            dateOfBirth = day + "/" + (month + 1) + "/" + year;
                        }

                        mCallUploadFieldValues = mAPIPlaceHolder.uploadProfileFields(
                                AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, AppUtils.G_CLASSID,
                                mFieldValueBean.getFiledId(), dateOfBirth, dateOfBirth
                        );

                        mFieldValueBean.setDefValue(dateOfBirth);

                        break;

                    case "3":
                        // A search filter may be active; pick the selection from the full list
                        if (mSubFieldValueList.size() < mOriginalFieldList.size()){
                            mSubFieldValueList = mOriginalFieldList;
                        }

                        // An empty option list returns without a message and leaves the sheet
                        // open.
                        if (mSubFieldValueList == null || mSubFieldValueList.size() == 0){
                            return;
                        }

                        // Takes the title of the first selected option; the click handler keeps at
                        // most one option selected per value.
                        for (int index = 0; index < mSubFieldValueList.size(); index++){
                            if (mSubFieldValueList.get(index).isSelected()){
                                selectedTitle = mSubFieldValueList.get(index).getTitle();
                                break;
                            }
                        }

                        // With nothing selected the user gets a snackbar and the sheet stays open.
                        if (selectedTitle.equals("")){
                            AppUtils.showSnackBar(contentView.findViewById(R.id.layoutRoot), "Please select a value");
                            return;
                        }

                        mCallUploadFieldValues = mAPIPlaceHolder.uploadProfileFields(
                                AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, AppUtils.G_CLASSID,
                                mFieldValueBean.getFiledId(), selectedTitle, selectedTitle
                        );

                        mFieldValueBean.setDefValue(selectedTitle);
                        // Writes the full list back with its selected flags so the caller sees the
                        // chosen option marked.
                        mFieldValueBean.setSubFieldList(mSubFieldValueList);
                        break;

                    case "4":

                        // The checkbox is sent and stored as "1" or "0", the same form case "4"
                        // reads when the sheet opens.
                        String checkboxValue = mCheckBox.isChecked() ? "1" : "0";

                        mCallUploadFieldValues = mAPIPlaceHolder.uploadProfileFields(
                                AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, AppUtils.G_CLASSID,
                                mFieldValueBean.getFiledId(), checkboxValue, checkboxValue
                        );

                        mFieldValueBean.setDefValue(checkboxValue);
                        break;
                }

                // The listener receives the bean already changed in place, then the dialog closes.
                mOnFieldStateListener.onFieldChanged(mPosition, mFieldValueBean);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void openKeyBoard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard to show, since focusing the search box alone may not raise it.
        Objects.requireNonNull(imm).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    private void hideKeyBoard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search box's window token so the keyboard opened for that box is the one
        // hidden.
        Objects.requireNonNull(imm).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void uploadProfileFieldValue(){

    }

    /**
     * Binds radio rows from the outer mSubFieldValueList rather than a list of its own, so a
     * filter that replaces that field changes what the adapter shows.
     */
    class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
        /**
         * Stays -1 until a row is clicked, then holds that row's position within the current
         * filtered list.
         */
        private int mLastCheckedPosition = -1;

        RecyclerAdapter(List<NameValueBean> fieldValueBeans) {
            // Stores the list in the outer fragment's field, which Save and the filter read as the
            // complete option list.
            mOriginalFieldList = fieldValueBeans;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field_rb, parent, false);
            return new RadioButtonViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            NameValueBean optionBean = mSubFieldValueList.get(position);
            RadioButtonViewHolder radioButtonViewHolder = (RadioButtonViewHolder) holder;

            radioButtonViewHolder.radioButton.setText(optionBean.getTitle());
            // Both states are set because a recycled holder keeps the checked state of the row it
            // showed before.
            if (optionBean.isSelected()){
                radioButtonViewHolder.radioButton.setChecked(true);
            }else {
                radioButtonViewHolder.radioButton.setChecked(false);
            }
        }

        @Override
        public int getItemCount() {
            // Counts the current filtered list, so the row count follows each published search
            // result.
            return mSubFieldValueList.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults filterResults = new FilterResults();
                    // Matching is a case-insensitive substring test: query "Ma" becomes "ma" and
                    // matches both "Maths" and "Drama".
                    String query = charSequence.toString().toLowerCase();

                    if (query.isEmpty()) {
                        // An empty query returns the original list object itself rather than a
                        // copy, so later selection changes apply to it directly.
                        filterResults.values = mOriginalFieldList;
                    } else {
                        List<NameValueBean> filterList = new ArrayList<>();
                        for ( int position = 0; position < mOriginalFieldList.size(); position++) {
                            if (mOriginalFieldList.get(position).getTitle().toLowerCase().contains(query)) {
                                // Filtered rows are the same objects as in the original list, so
                                // setting a flag on one is visible through both lists.
                                filterList.add(mOriginalFieldList.get(position));
                            }
                        }
                        filterResults.values = filterList;
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The list is replaced even when empty; with no match the recycler is hidden
                    // and not refreshed, and Save then falls back to the full list because the
                    // size is smaller.
                    mSubFieldValueList = (List<NameValueBean>) filterResults.values;
                    if (mSubFieldValueList.size() > 0){
                        mRecyclerView.setVisibility(View.VISIBLE);
                        notifyDataSetChanged();
                    }else {
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            };
        }

        class RadioButtonViewHolder extends RecyclerView.ViewHolder {
            RadioButton radioButton;

            RadioButtonViewHolder(@NonNull View itemView) {
                super(itemView);
                radioButton = itemView.findViewById(R.id.radioButtonField);
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection is first applied by index within the visible, possibly
                        // filtered list.
                        mLastCheckedPosition = getAdapterPosition();
                        NameValueBean valueBean = mSubFieldValueList.get(mLastCheckedPosition);
                        for (int index = 0; index < mSubFieldValueList.size(); index++){
                            if (index == mLastCheckedPosition){
                                mSubFieldValueList.get(index).setSelected(true);
                            }else {
                                mSubFieldValueList.get(index).setSelected(false);
                            }
                        }

                        // Keep the selection in step with the unfiltered list
                        for (int index = 0; index < mOriginalFieldList.size(); index++){
                            if (mOriginalFieldList.get(index).getValue().equals(valueBean.getValue())){
                                mOriginalFieldList.get(index).setSelected(true);
                            }else {
                                mOriginalFieldList.get(index).setSelected(false);
                            }
                        }

                        // Redraws every visible row so the previously checked radio button turns
                        // off.
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
