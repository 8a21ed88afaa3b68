/*
 * Robolectric tests drive the fee screens end to end. Each test logs in through AppRun and taps
 * the Payment tile, then ticks terms or fee heads. It runs the gateway activity that the screen
 * started for a result and feeds its answer back. It then checks toasts, the last alert and the
 * last row in SchoolServer's transactions table. Static test hooks on PayUmoneyFlowManager and
 * PayActivity decide whether a gateway reports success, and the @After method resets both to
 * unpaid. The helpers share no fields; each reads from the activity it is given or from the dialog
 * Robolectric recorded last.
 */
package com.alsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsania.models.GridIcon;
import com.alsania.stub.SchoolServer;
import com.alsania.view.activities.ActivityHome;
import com.alsania.view.activities.payment.ActivityAtomPayment;
import com.alsania.view.activities.payment.ActivityCommonPayment;
import com.alsania.view.activities.payment.ActivityPartialPayment;
import com.alsania.view.activities.payment.ActivityPayUPayment;
import com.alsania.view.activities.payment.ActivityRazorPayment;
import com.atom.mobilepaymentsdk.PayActivity;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** Fee payment through the school's provider (PayU, Atom, Razorpay, the common screen), partial payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class PaymentTest {

    @After
    public void unpaid() {
        // Reset after every test, so a success answer set in one test cannot pay in the next.
        PayUmoneyFlowManager.setTestAnswerPaid(false);
        PayActivity.setTestAnswerSuccess(false);
    }

    @Test
    public void payUPaysATermAndReportsIt() {
        Activity payU = payment("VC1001", "Arjun@123", ActivityPayUPayment.class, () -> { });
        // The PayU screen shows a convenience-fee instruction once its setup has loaded.
        AppRun.until(() -> text(payU, R.id.textViewPaymentInstruction).contains("convenience fee"), 30000);
        assertEquals(View.VISIBLE, payU.findViewById(R.id.btn_pay_partial).getVisibility());
        payU.findViewById(R.id.btn_pay_now).performClick();
        // Paying with no term ticked is refused with a toast before any gateway is started.
        assertEquals("Please select the amount to pay.", ShadowToast.getTextOfLatestToast());
        tickTerm(payU, 1);
        PayUmoneyFlowManager.setTestAnswerPaid(true);
        payU.findViewById(R.id.btn_pay_now).performClick();
        // The PayU screen runs with the paid answer, and its result goes back to the fee screen.
        gateway(payU);
        assertEquals(ActivityHome.class.getName(), AppRun.next(payU).getComponent().getClassName());
        assertEquals("Transaction successful", ShadowToast.getTextOfLatestToast());
        // The second term of the first year is recorded as frequency id 4 with an amount of 15000.
        assertEquals("4", lastTransaction("FREQUENCYIDS"));
        assertEquals("15000", lastTransaction("AMOUNT"));
    }

    @Test
    public void atomPaysTwoTermsSplitByAccount() {
        Activity atom = payment("VC1002", "Meera@123", ActivityAtomPayment.class, () -> { });
        // This school's Atom setup describes fees paid into separate school accounts.
        AppRun.until(() -> text(atom, R.id.textViewPaymentInstruction).contains("separate school accounts"), 30000);
        year(atom, 1);
        tickTerm(atom, 0);
        tickTerm(atom, 1);
        PayActivity.setTestAnswerSuccess(true);
        atom.findViewById(R.id.btn_pay_now).performClick();
        Intent request = gateway(atom);
        // The mprod extra lists one amount per account; ticking both terms gives transport 6000,
        // which is 3000 per term.
        assertTrue(request.getStringExtra("mprod").contains("<name>TRANSPORT</name><amount>6000</amount>"));
        // Atom's outcome arrives asynchronously, so the test waits for the success alert.
        AppRun.until(() -> message().equals("Transaction successful"), 30000);
        assertEquals("3,4", lastTransaction("FREQUENCYIDS"));
        // Terms 3 and 4 at 15000 each are recorded together as 30000.
        assertEquals("30000", lastTransaction("AMOUNT"));
    }

    @Test
    public void razorpayResultFromItsListenerIsReported() throws Exception {
        // A profile without the father's name still pays: the e-mail/phone dialog can't set a name.
        ActivityRazorPayment razor = payment("VC1003", "Rahul@123", ActivityRazorPayment.class,
                () -> SchoolServer.set("students", 2, "FatherName", ""));
        year(razor, 1);
        tickTerm(razor, 1);
        razor.findViewById(R.id.btn_pay_now).performClick();
        // The order is created on the gateway's stand-in, then the real SDK opens its checkout.
        Intent[] checkout = new Intent[1];
        // Polls the activities started for a result until one belongs to the Razorpay SDK, keeping
        // the last intent seen.
        AppRun.until(() -> {
            ShadowActivity.IntentForResult started = shadowOf(razor).getNextStartedActivityForResult();
            checkout[0] = started == null ? null : started.intent;
            return started != null && started.intent.getComponent().getClassName().startsWith("com.razorpay.");
        }, 30000);
        // The checkout carries the school's key (MERCHANT_KEY), not the manifest's placeholder.
        assertEquals("rzp_test_key_0001", new JSONObject(checkout[0].getStringExtra("OPTIONS")).getString("key"));
        // PaymentData offers no public setters, so the payment and order ids are set by reflection
        // with setAccessible.
        PaymentData data = new PaymentData();
        for (String[] kv : new String[][]{{"setPaymentId", "pay_T1001"}, {"setOrderId", "order_T1001"}}) {
            Method set = PaymentData.class.getDeclaredMethod(kv[0], String.class);
            set.setAccessible(true);
            set.invoke(data, kv[1]);
        }
        // A cancelled payment only shows the SDK's message as a toast; the assertNull checks that
        // the last transaction row has no PAYMENTID.
        razor.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled by user", data);
        assertEquals("Payment cancelled by user", ShadowToast.getTextOfLatestToast());
        assertNull(lastTransaction("PAYMENTID"));
        // The same PaymentData, now reported as a success, is recorded under its payment id.
        razor.onPaymentSuccess("pay_T1001", data);
        AppRun.until(() -> message().equals("Transaction successful"), 30000);
        assertEquals("pay_T1001", lastTransaction("PAYMENTID"));
        assertEquals("4", lastTransaction("FREQUENCYIDS"));
    }

    @Test
    public void commonScreenPaysThroughItsGateway() {
        // Before login, student row 3 gets a password, permission to pay online and an Atom
        // merchant login, so the common screen pays through PayActivity.
        Activity common = payment("VC1004", "Divya@123", ActivityCommonPayment.class, () -> {
            SchoolServer.set("students", 3, "Password", "Divya@123");
            SchoolServer.set("students", 3, "AllowOnlinePayment", "1");
            SchoolServer.set("paymentSetups", 3, "MERCHANT_ID", "ATOM-LOGIN-0004");
        });
        year(common, 1);
        tickTerm(common, 0);
        PayActivity.setTestAnswerSuccess(true);
        common.findViewById(R.id.btn_pay_now).performClick();
        gateway(common);
        // The common screen reports success with an alert starting "Payment Id : ", and its
        // positive button leads home.
        AppRun.until(() -> message().startsWith("Payment Id : "), 30000);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(ActivityHome.class.getName(), AppRun.next(common).getComponent().getClassName());
        assertEquals("Transaction successful", ShadowToast.getTextOfLatestToast());
        assertEquals("3", lastTransaction("FREQUENCYIDS"));
        assertEquals("15000", lastTransaction("AMOUNT"));
    }

    @Test
    public void partialPaymentByTermRangeAndHead() {
        Activity payU = payment("VC1001", "Arjun@123", ActivityPayUPayment.class, () -> { });
        payU.findViewById(R.id.btn_pay_partial).performClick();
        ActivityPartialPayment partial = AppRun.open(AppRun.next(payU));
        RecyclerView heads = partial.findViewById(R.id.recyclerViewHead);
        // Two fee heads are listed, and the range starts as the first term alone, which is 15000.
        AppRun.until(() -> heads.getChildCount() == 2, 30000);
        assertEquals("15000.0", text(partial, R.id.textViewTotalAmount));
        pickTerm(partial, R.id.editTextEnd, 1);
        // Extending the end to the second term adds its 11000, so the total becomes 15000 + 11000
        // = 26000.
        AppRun.until(() -> text(partial, R.id.textViewTotalAmount).equals("26000.0"), 30000);
        pickTerm(partial, R.id.editTextStart, 1);
        // Moving the start to the second term leaves that term alone, 11000.
        AppRun.until(() -> text(partial, R.id.textViewTotalAmount).equals("11000.0"), 30000);
        pickTerm(partial, R.id.editTextEnd, 0);
        // An end term before the start term is refused with a toast.
        assertEquals("Please select valid order...!", ShadowToast.getTextOfLatestToast());
        View tuition = heads.getChildAt(0), transport = heads.getChildAt(1);
        // Both heads start ticked, so these clicks untick them and paying is refused for want of a
        // head.
        tuition.findViewById(R.id.checkbox).performClick();
        transport.findViewById(R.id.checkbox).performClick();
        partial.findViewById(R.id.buttonPayNow).performClick();
        assertEquals("Please select fee head(s)", ShadowToast.getTextOfLatestToast());
        tuition.findViewById(R.id.checkbox).performClick();
        ((EditText) tuition.findViewById(R.id.txt_yet_to_pay)).setText("8001");
        partial.findViewById(R.id.buttonPayNow).performClick();
        assertEquals("Please enter valid amount", ShadowToast.getTextOfLatestToast());
        ((EditText) tuition.findViewById(R.id.txt_yet_to_pay)).setText("5000");
        // The total follows the typed amount only after the looper runs.
        AppRun.step();
        assertEquals("5000.0", text(partial, R.id.textViewTotalAmount));
        PayUmoneyFlowManager.setTestAnswerPaid(true);
        partial.findViewById(R.id.buttonPayNow).performClick();
        gateway(partial);
        AppRun.until(() -> message().equals("Transaction successful"), 30000);
        assertEquals("5", lastTransaction("FREQUENCYIDS"));
        assertEquals("5000", lastTransaction("AMOUNT"));
        // The allocation names head id 7, the tuition head paid in part.
        assertTrue(lastTransaction("ALLOCATIONS").contains("\"HEADID\":\"7\""));
        // Moving the start term back before the end term is accepted, and both terms are paid.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // A start term earlier than the end term is accepted, and the total moves off 5000.
        pickTerm(partial, R.id.editTextStart, 0);
        AppRun.until(() -> !text(partial, R.id.textViewTotalAmount).equals("5000.0"), 30000);
        partial.findViewById(R.id.buttonPayNow).performClick();
        gateway(partial);
        AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != first && message().equals("Transaction successful"), 30000);
        // Both terms in the range are recorded, as frequency ids 4 and 5.
        assertEquals("4,5", lastTransaction("FREQUENCYIDS"));
    }

    @Test
    public void partialAtomPaysEachHeadIntoItsOwnAccount() {
        Activity atom = payment("VC1002", "Meera@123", ActivityAtomPayment.class, () -> { });
        year(atom, 1);
        atom.findViewById(R.id.btn_pay_partial).performClick();
        ActivityPartialPayment partial = AppRun.open(AppRun.next(atom));
        RecyclerView heads = partial.findViewById(R.id.recyclerViewHead);
        // Term 1 alone at first.
        AppRun.until(() -> heads.getChildCount() == 2 && text(partial, R.id.textViewTotalAmount).equals("15000.0"), 30000);
        // Term 1's tuition first; its account's share of the term is then 0, and transport goes alone.
        heads.getChildAt(1).findViewById(R.id.checkbox).performClick();
        PayActivity.setTestAnswerSuccess(true);
        partial.findViewById(R.id.buttonPayNow).performClick();
        gateway(partial);
        AppRun.until(() -> message().equals("Transaction successful"), 30000);
        pickTerm(partial, R.id.editTextEnd, 0);
        // After tuition is paid, the first term still owes 3000 of transport.
        AppRun.until(() -> heads.getChildCount() == 2 && text(partial, R.id.textViewTotalAmount).equals("3000.0"), 30000);
        // Unticks the tuition head, whose share is now 0, so transport goes alone.
        heads.getChildAt(0).findViewById(R.id.checkbox).performClick();
        partial.findViewById(R.id.buttonPayNow).performClick();
        assertTrue(gateway(partial).getStringExtra("mprod").contains("<name>TRANSPORT</name><amount>3000</amount>"));
    }

    @Test
    public void missingPhoneIsUpdatedAndARefusedPaymentIsNotReported() {
        Activity atom = payment("VC1002", "Meera@123", ActivityAtomPayment.class,
                () -> SchoolServer.set("students", 1, "FatherMobileNumber", ""));
        year(atom, 1);
        tickTerm(atom, 0);
        atom.findViewById(R.id.btn_pay_now).performClick();
        // The first tap opens the update dialog instead of a gateway.
        Dialog update = ShadowDialog.getLatestDialog();
        EditText email = update.findViewById(R.id.editTextEmail), phone = update.findViewById(R.id.editTextNumber);
        email.setText("suresh@mail");
        update.findViewById(R.id.buttonUpdate).performClick();
        // E-mail is checked before the phone, so the phone error shows only once the address is
        // accepted.
        assertEquals("* Please enter valid email id", String.valueOf(email.getError()));
        email.setText("suresh.k@mail.school.in");
        update.findViewById(R.id.buttonUpdate).performClick();
        assertEquals("* Please enter valid Phone number", String.valueOf(phone.getError()));
        phone.setText("9876500002");
        update.findViewById(R.id.buttonUpdate).performClick();
        AppRun.until(() -> !update.isShowing(), 30000);
        assertEquals("Updated successfully", ShadowToast.getTextOfLatestToast());
        // The update writes both values back to SchoolServer before the dialog closes.
        assertEquals("9876500002", SchoolServer.get("students", 1, "FatherMobileNumber"));
        assertEquals("suresh.k@mail.school.in", SchoolServer.get("students", 1, "FatherEmailID"));
        atom.findViewById(R.id.btn_pay_now).performClick();
        gateway(atom);
        // The Atom answer is still unpaid after the reset, so the screen shows a cancel alert and
        // records no PAYMENTID.
        AppRun.until(() -> message().equals("Transaction Cancelled!"), 30000);
        assertNull(lastTransaction("PAYMENTID"));
    }

    /** Starts the app, changes the stand-in's data, logs in, taps the Payment tile and waits for the first year's terms. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T payment(String user, String password, Class<T> screen, Runnable data) {
        Activity login = AppRun.open(AppRun.launch());
        // Runs between launch and login, so the changed data is in place when login fetches the
        // student.
        data.run();
        Activity home = AppRun.open(AppRun.login(login, user, password));
        GridView grid = home.findViewById(R.id.grid_view);
        AppRun.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 30000);
        // Each tile named Payment is clicked through the view the adapter builds for it, which
        // relies on that view carrying the click listener.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((GridIcon) grid.getAdapter().getItem(i)).getName().equals("Payment")) {
                grid.getAdapter().getView(i, null, grid).performClick();
            }
        }
        Intent next = AppRun.next(home);
        // The school's configured provider decides which payment screen starts, and the test
        // checks it is the expected one.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity activity = AppRun.open(next);
        ListView terms = activity.findViewById(R.id.listview);
        // Returns only once the term list has at least one row laid out.
        AppRun.until(() -> terms.getChildCount() > 0, 30000);
        return (T) activity;
    }

    /** Picks an academic year in the spinner and waits until its terms can be ticked and the list stays put. */
    private static void year(Activity screen, int position) {
        ((Spinner) screen.findViewById(R.id.sp_academic_year)).setSelection(position);
        // The spinner change reloads the terms, so readiness needs two things at once.
        ListView terms = screen.findViewById(R.id.listview);
        Object[] shown = new Object[1];
        AppRun.until(() -> {
            boolean ready = false;
            for (int i = 0; i < terms.getChildCount(); i++) {
                ready |= terms.getChildAt(i).findViewById(R.id.checkbox).getVisibility() == View.VISIBLE;
            }
            // Ready only when a term checkbox is visible and the adapter is the same one seen on
            // the previous poll. Each poll runs the looper for a second, so an adapter swapped
            // between two polls makes the wait continue.
            ready &= terms.getAdapter() == shown[0];
            shown[0] = terms.getAdapter();
            AppRun.run(1000);
            return ready;
        }, 30000);
    }

    /**
     * getChildAt counts laid-out rows only, so position is a visible index; the class's h1280dp
     * qualifier gives the list room for its rows.
     */
    private static void tickTerm(Activity screen, int position) {
        ((ListView) screen.findViewById(R.id.listview)).getChildAt(position).findViewById(R.id.checkbox).performClick();
    }

    /** Opens the from/to term field's list and taps a term. */
    private static void pickTerm(Activity partial, int field, int position) {
        partial.findViewById(field).performClick();
        // The term list opens in the dialog shown last, and the test waits until the wanted row
        // exists.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerviewData);
        AppRun.until(() -> list.getChildCount() > position, 30000);
        list.getChildAt(position).findViewById(R.id.tv_list_item).performClick();
        // Runs the looper once so that the total recomputes before the caller reads it.
        AppRun.step();
    }

    /** Runs the gateway screen the activity started for a result, hands its answer back and returns the request. */
    @SuppressWarnings("unchecked")
    private static Intent gateway(Activity from) {
        // Started intents are recorded app-wide: skip the plain startActivity calls (request code -1).
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        AppRun.until(() -> {
            ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
            // Requests started with plain startActivity have a negative request code and are
            // skipped; the last match found survives later empty polls.
            next[0] = r != null && r.requestCode >= 0 ? r : next[0];
            return next[0] != null;
        }, 30000);
        ShadowActivity.IntentForResult started = next[0];
        // Consumes the plain started-activity queue up to the gateway intent, so the next
        // getNextStartedActivity returns what starts after it.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && !i.filterEquals(started.intent); ) {
            i = shadowOf(from).getNextStartedActivity();
        }
        try {
            // The gateway is only created; its result code and result intent, set while it is
            // created, are passed back through receiveResult.
            Activity gateway = Robolectric.buildActivity((Class<Activity>) Class.forName(started.intent.getComponent().getClassName()),
                    started.intent).create().get();
            shadowOf(from).receiveResult(started.intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return started.intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the AlertDialog shown last. */
    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns "" when no AlertDialog has been shown yet.
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** The message of the app's own alert (AppUtils.showAlert) shown last. */
    private static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the message view of the app's own alert layout, and returns "" when there is no
        // dialog or no such view.
        TextView message = dialog == null ? null : dialog.findViewById(R.id.textViewAMessage);
        return message == null ? "" : message.getText().toString();
    }

    /** A key of the last transaction the stand-in holds. */
    private static String lastTransaction(String key) {
        // Reads row after row until SchoolServer.get throws past the end. With three rows, rows 0
        // to 2 succeed, row 3 throws, and the key is read from row 2.
        int rows = 0;
        try {
            while (true) {
                SchoolServer.get("transactions", rows, "STUDENTID");
                rows++;
            }
        } catch (RuntimeException end) {
            return SchoolServer.get("transactions", rows - 1, key);
        }
    }
}
