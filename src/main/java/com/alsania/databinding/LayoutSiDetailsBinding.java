/*
 * Holds typed, final references to the widgets of the layout_si_details layout, so callers can
 * reach them without doing their own lookups. Instances come only from bind, either on a view that
 * is already inflated or through inflate, which inflates the layout and then passes it to bind.
 * bind resolves twenty-four child ids in a fixed order and succeeds only if every one is found, so
 * a constructed binding never holds a null field. On the first id it cannot find it stops and
 * throws a NullPointerException naming that id, and the root itself must be a LinearLayout.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * Implements ViewBinding so that generic code can take getRoot from any binding; every widget
 * field is public final and is set once in the private constructor.
 */
public final class LayoutSiDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as a LinearLayout because bind casts the root it receives
   * to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etApiVersionValue;

  @NonNull
  public final EditText etBillingAmount;

  @NonNull
  public final EditText etBillingAmountValue;

  @NonNull
  public final EditText etBillingCurrency;

  @NonNull
  public final EditText etBillingCurrencyValue;

  @NonNull
  public final EditText etBillingCycle;

  @NonNull
  public final EditText etBillingInterval;

  @NonNull
  public final EditText etBillingIntervalValue;

  @NonNull
  public final EditText etBillingLimit;

  /**
   * Declared as a spinner rather than a text field. bind assigns the lookup result to this type,
   * so the view with id et_billingLimit_value must be an AppCompatSpinner or a subclass, or bind
   * throws a ClassCastException at that step.
   */
  @NonNull
  public final AppCompatSpinner etBillingLimitValue;

  @NonNull
  public final EditText etBillingRule;

  /**
   * Also a spinner, under the same type rule as etBillingLimitValue, for the view with id
   * et_billingRule_value.
   */
  @NonNull
  public final AppCompatSpinner etBillingRuleValue;

  @NonNull
  public final EditText etPaymentEndDate;

  @NonNull
  public final EditText etPaymentEndDateValue;

  @NonNull
  public final EditText etPaymentStartDate;

  @NonNull
  public final EditText etPaymentStartDateValue;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etRemarksValue;

  @NonNull
  public final EditText etSi;

  @NonNull
  public final EditText etSiValue;

  @NonNull
  public final EditText etapiversion;

  /**
   * A spinner for the view with id etbillingCyclevalue; the layout's widget must match this type
   * for bind to succeed.
   */
  @NonNull
  public final AppCompatSpinner etbillingCyclevalue;

  @NonNull
  public final EditText spFreeTrialText;

  /**
   * The only SwitchCompat in this binding; the view with id spfreetrial must be of that type or a
   * subclass.
   */
  @NonNull
  public final SwitchCompat spfreetrial;

  /**
   * Private, so instances can only come from bind, which has already checked each argument for
   * null; the constructor only stores the references and does no checks of its own.
   */
  private LayoutSiDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etApiVersionValue, @NonNull EditText etBillingAmount,
      @NonNull EditText etBillingAmountValue, @NonNull EditText etBillingCurrency,
      @NonNull EditText etBillingCurrencyValue, @NonNull EditText etBillingCycle,
      @NonNull EditText etBillingInterval, @NonNull EditText etBillingIntervalValue,
      @NonNull EditText etBillingLimit, @NonNull AppCompatSpinner etBillingLimitValue,
      @NonNull EditText etBillingRule, @NonNull AppCompatSpinner etBillingRuleValue,
      @NonNull EditText etPaymentEndDate, @NonNull EditText etPaymentEndDateValue,
      @NonNull EditText etPaymentStartDate, @NonNull EditText etPaymentStartDateValue,
      @NonNull EditText etRemarks, @NonNull EditText etRemarksValue, @NonNull EditText etSi,
      @NonNull EditText etSiValue, @NonNull EditText etapiversion,
      @NonNull AppCompatSpinner etbillingCyclevalue, @NonNull EditText spFreeTrialText,
      @NonNull SwitchCompat spfreetrial) {
    this.rootView = rootView;
    this.etApiVersionValue = etApiVersionValue;
    this.etBillingAmount = etBillingAmount;
    this.etBillingAmountValue = etBillingAmountValue;
    this.etBillingCurrency = etBillingCurrency;
    this.etBillingCurrencyValue = etBillingCurrencyValue;
    this.etBillingCycle = etBillingCycle;
    this.etBillingInterval = etBillingInterval;
    this.etBillingIntervalValue = etBillingIntervalValue;
    this.etBillingLimit = etBillingLimit;
    this.etBillingLimitValue = etBillingLimitValue;
    this.etBillingRule = etBillingRule;
    this.etBillingRuleValue = etBillingRuleValue;
    this.etPaymentEndDate = etPaymentEndDate;
    this.etPaymentEndDateValue = etPaymentEndDateValue;
    this.etPaymentStartDate = etPaymentStartDate;
    this.etPaymentStartDateValue = etPaymentStartDateValue;
    this.etRemarks = etRemarks;
    this.etRemarksValue = etRemarksValue;
    this.etSi = etSi;
    this.etSiValue = etSiValue;
    this.etapiversion = etapiversion;
    this.etbillingCyclevalue = etbillingCyclevalue;
    this.spFreeTrialText = spFreeTrialText;
    this.spfreetrial = spfreetrial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call; this is the view a caller sets as content or
    // adds to a container.
    return rootView;
  }

  @NonNull
  public static LayoutSiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned tree is detached and its root's
    // layout attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent instead of the layout's own root, and bind needs that root. A non-null parent is
    // still passed so that the root receives layout params generated by that parent.
    View root = inflater.inflate(R.layout.layout_si_details, parent, false);
    // Attaching is done here by hand and only on request; when attachToParent is true, parent must
    // be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a required view is missing the exception is
    // thrown with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSiDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // has just failed, which the code after the block reports.
    int id;
    // The labeled block gives every missing-view case a single exit: any lookup that returns null
    // breaks out, which skips the remaining lookups and the constructor call.
    missingId: {
      id = R.id.et_api_version_value;
      // findViewById searches rootView and its descendants for the id and returns the match or
      // null; its generic result is cast to the type of the local variable at the assignment.
      EditText etApiVersionValue = rootView.findViewById(id);
      if (etApiVersionValue == null) {
        break missingId;
      }

      id = R.id.et_billingAmount;
      EditText etBillingAmount = rootView.findViewById(id);
      if (etBillingAmount == null) {
        break missingId;
      }

      id = R.id.et_billingAmount_value;
      EditText etBillingAmountValue = rootView.findViewById(id);
      if (etBillingAmountValue == null) {
        break missingId;
      }

      id = R.id.et_billingCurrency;
      EditText etBillingCurrency = rootView.findViewById(id);
      if (etBillingCurrency == null) {
        break missingId;
      }

      id = R.id.et_billingCurrency_value;
      EditText etBillingCurrencyValue = rootView.findViewById(id);
      if (etBillingCurrencyValue == null) {
        break missingId;
      }

      id = R.id.et_billingCycle;
      EditText etBillingCycle = rootView.findViewById(id);
      if (etBillingCycle == null) {
        break missingId;
      }

      id = R.id.et_billingInterval;
      EditText etBillingInterval = rootView.findViewById(id);
      if (etBillingInterval == null) {
        break missingId;
      }

      id = R.id.et_billingInterval_value;
      EditText etBillingIntervalValue = rootView.findViewById(id);
      if (etBillingIntervalValue == null) {
        break missingId;
      }

      id = R.id.et_billingLimit;
      EditText etBillingLimit = rootView.findViewById(id);
      if (etBillingLimit == null) {
        break missingId;
      }

      id = R.id.et_billingLimit_value;
      // The first spinner lookup; a view with this id that is not an AppCompatSpinner fails here
      // with a ClassCastException rather than with the missing-view exception.
      AppCompatSpinner etBillingLimitValue = rootView.findViewById(id);
      if (etBillingLimitValue == null) {
        break missingId;
      }

      id = R.id.et_billingRule;
      EditText etBillingRule = rootView.findViewById(id);
      if (etBillingRule == null) {
        break missingId;
      }

      id = R.id.et_billingRule_value;
      AppCompatSpinner etBillingRuleValue = rootView.findViewById(id);
      if (etBillingRuleValue == null) {
        break missingId;
      }

      id = R.id.et_paymentEndDate;
      EditText etPaymentEndDate = rootView.findViewById(id);
      if (etPaymentEndDate == null) {
        break missingId;
      }

      id = R.id.et_paymentEndDate_value;
      EditText etPaymentEndDateValue = rootView.findViewById(id);
      if (etPaymentEndDateValue == null) {
        break missingId;
      }

      id = R.id.et_paymentStartDate;
      EditText etPaymentStartDate = rootView.findViewById(id);
      if (etPaymentStartDate == null) {
        break missingId;
      }

      id = R.id.et_paymentStartDate_value;
      EditText etPaymentStartDateValue = rootView.findViewById(id);
      if (etPaymentStartDateValue == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_remarks_value;
      EditText etRemarksValue = rootView.findViewById(id);
      if (etRemarksValue == null) {
        break missingId;
      }

      id = R.id.et_si;
      EditText etSi = rootView.findViewById(id);
      if (etSi == null) {
        break missingId;
      }

      id = R.id.et_si_value;
      EditText etSiValue = rootView.findViewById(id);
      if (etSiValue == null) {
        break missingId;
      }

      id = R.id.etapiversion;
      EditText etapiversion = rootView.findViewById(id);
      if (etapiversion == null) {
        break missingId;
      }

      id = R.id.etbillingCyclevalue;
      AppCompatSpinner etbillingCyclevalue = rootView.findViewById(id);
      if (etbillingCyclevalue == null) {
        break missingId;
      }

      id = R.id.sp_free_trial_text;
      EditText spFreeTrialText = rootView.findViewById(id);
      if (spFreeTrialText == null) {
        break missingId;
      }

      id = R.id.spfreetrial;
      SwitchCompat spfreetrial = rootView.findViewById(id);
      if (spfreetrial == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups have found a view. The cast needs the root given
      // to bind to be a LinearLayout; any other root type throws a ClassCastException here, after
      // all the lookups have passed.
      return new LayoutSiDetailsBinding((LinearLayout) rootView, etApiVersionValue, etBillingAmount,
          etBillingAmountValue, etBillingCurrency, etBillingCurrencyValue, etBillingCycle,
          etBillingInterval, etBillingIntervalValue, etBillingLimit, etBillingLimitValue,
          etBillingRule, etBillingRuleValue, etPaymentEndDate, etPaymentEndDateValue,
          etPaymentStartDate, etPaymentStartDateValue, etRemarks, etRemarksValue, etSi, etSiValue,
          etapiversion, etbillingCyclevalue, spFreeTrialText, spfreetrial);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry. For
    // example, if et_billingCycle is the first view not found, the first five lookups succeed and
    // the sixth returns null. id still holds R.id.et_billingCycle, and the message ends with
    // id/et_billingCycle.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, the same type for every missing id, so only the message
    // tells the cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
