/*
 * Walks the forgot-password and new-user paths. Both pass through the mobile number screen, the
 * OTP screen with its child picker, and the new-password screen. Each step checks the intent the
 * previous screen started (expect) before opening it. OTPs come from SchoolServer.lastOtp for the
 * chosen student, and wrong() gives a code sure to differ. newPassword finishes both paths: it
 * sets the password, checks the success alert on the login screen and logs in with the new
 * password.
 */
package com.alsania;

import static com.alsania.LoginTest.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alsania.stub.SchoolServer;
import com.alsania.view.activities.ActivityChangeNewPassword;
import com.alsania.view.activities.ActivityHome;
import com.alsania.view.activities.ActivityMobileNumberOTP;
import com.alsania.view.activities.ActivityOtpCheck;
import com.alsania.view.activities.ActivityRegistration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** Forgot password and new user: mobile number → OTP → new password, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class OtpTest {

    /** The registered number lists both children; a wrong OTP is refused, the sent one resets the password. */
    @Test
    public void forgotPasswordThroughOtp() {
        Activity login = AppRun.open(AppRun.launch());
        login.findViewById(R.id.forgot_password).performClick();
        Activity mobile = AppRun.open(expect(AppRun.next(login), ActivityMobileNumberOTP.class));
        EditText number = mobile.findViewById(R.id.editTextMobileNumber);
        // A number that is too short is refused on the field itself, before any request.
        number.setText("98765");
        mobile.findViewById(R.id.btnContinue).performClick();
        assertEquals("Enter valid mobile number", number.getError().toString());
        number.setText("9123456789");
        // A well-formed but unregistered number gets an alert from the server.
        assertEquals("Kindly enter your registered mobile number.", alert(() -> mobile.findViewById(R.id.btnContinue).performClick()));
        number.setText("9876500001");
        mobile.findViewById(R.id.btnContinue).performClick();
        Activity otp = AppRun.open(expect(AppRun.next(mobile), ActivityOtpCheck.class));

        Spinner spinner = otp.findViewById(R.id.spinner);
        // Three entries for the two children, with the second child, name and class, at index 2.
        assertEquals(3, spinner.getCount());
        assertEquals("Meera Kumar-VIII B", spinner.getItemAtPosition(2));
        // Picking a child sends the OTP to that child. false passes no animation, so the selection
        // applies at once.
        assertEquals("OTP send, Wait for while.", alert(() -> spinner.setSelection(2, false)));
        assertEquals("Please enter the correct OTP", alert(() -> typeOtp(otp, wrong(SchoolServer.lastOtp("1002")))));
        assertNull(shadowOf(otp).getNextStartedActivity());
        // The sent code leads on to the new-password screen.
        typeOtp(otp, SchoolServer.lastOtp("1002"));
        Intent change = expect(AppRun.next(otp), ActivityChangeNewPassword.class);
        // isNewRegister is 0 on the forgot path and 1 for a new user. A missing extra would read
        // -1.
        assertEquals(0, change.getIntExtra("isNewRegister", -1));
        assertEquals("Your password has been reset.", newPassword(change, "VC1002", "Meera@456"));
    }

    /** A student without a login gets an OTP on the parent's number and creates the login with it. */
    @Test
    public void newUserThroughOtp() {
        Activity login = AppRun.open(AppRun.launch());
        login.findViewById(R.id.newUser).performClick();
        Activity mobile = AppRun.open(expect(AppRun.next(login), ActivityMobileNumberOTP.class));
        ((EditText) mobile.findViewById(R.id.editTextMobileNumber)).setText("9876500004");
        mobile.findViewById(R.id.btnContinue).performClick();
        Intent otpIntent = expect(AppRun.next(mobile), ActivityOtpCheck.class);
        // The one-slot array lets the lambda hand back the activity it opens.
        Activity[] otp = new Activity[1];
        // the only child is chosen by itself, so its OTP is sent as the screen opens
        assertEquals("OTP send, Wait for while.", alert(() -> otp[0] = AppRun.open(otpIntent)));
        assertEquals(1, ((Spinner) otp[0].findViewById(R.id.spinner)).getCount());
        assertEquals("Please enter the correct OTP", alert(() -> typeOtp(otp[0], wrong(SchoolServer.lastOtp("1004")))));
        typeOtp(otp[0], SchoolServer.lastOtp("1004"));
        Intent change = expect(AppRun.next(otp[0]), ActivityChangeNewPassword.class);
        assertEquals(1, change.getIntExtra("isNewRegister", -1));
        // For a new user the server's reply names the created username.
        assertEquals("Your login is created. Username: VC1004", newPassword(change, "VC1004", "Divya@123"));
    }

    /** Sets the password on the new-password screen; returns the server's message after checking the login screen takes it. */
    private static String newPassword(Intent intent, String username, String password) {
        // The screen shows the username the login will use.
        Activity change = AppRun.open(intent);
        assertEquals(username, ((TextView) change.findViewById(R.id.textViewUser)).getText().toString());
        ((EditText) change.findViewById(R.id.editTextPassword)).setText(password);
        change.findViewById(R.id.btnContinue).performClick();
        Activity login = AppRun.open(expect(AppRun.next(change), ActivityRegistration.class));
        // The LinkedHashSet drops repeated dialogs while keeping first-shown order. The last one
        // is the login screen's success alert, and the one before is the server's reply on the
        // change screen.
        List<Dialog> shown = new ArrayList<>(new LinkedHashSet<>(ShadowDialog.getShownDialogs()));
        assertEquals("Password changed successfully.", text(shown.get(shown.size() - 1)));
        // The new password must log in and reach the home screen.
        expect(AppRun.login(login, username, password), ActivityHome.class);
        return text(shown.get(shown.size() - 2));
    }

    private static String text(Dialog alert) {
        return ((TextView) alert.findViewById(R.id.textViewAMessage)).getText().toString();
    }

    private static void typeOtp(Activity otp, String code) {
        ((EditText) otp.findViewById(R.id.editTextOTP)).setText(code);
        otp.findViewById(R.id.btnContinue).performClick();
    }

    private static String wrong(String code) {
        // Returns "0000" unless the code is "0000", and "1111" then, so the result always differs
        // from the given code.
        return code.equals("0000") ? "1111" : "0000";
    }

    private static Intent expect(Intent intent, Class<?> screen) {
        // Fails unless the intent targets the expected activity class, and returns it so calls can
        // be chained.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
