/*
 * Covers the login screen against the DriverServiceStandIn, with driver 9840000001 and password
 * secret1 registered before each test. The tests cover the launcher entry, login success and
 * refusals, the forgot-password dialog, controllers handed replies directly, and the Retrofit API
 * called on its own. Input is typed into the EditTexts and submitted by clicking. Server outcomes
 * are polled through the snackbar or the next started activity, while the dialog's local refusals
 * show toasts that are asserted at once.
 */
package com.pelnenex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.pelnenex.android.activity.HomeActivity;
import com.pelnenex.android.activity.LoginScreenActivity;
import com.pelnenex.android.controller.ForgetPasswordController;
import com.pelnenex.android.controller.LoginController;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.ResponseOutputMO.LoginResponseMO;
import com.pelnenex.android.network.RestAPIService;
import com.pelnenex.android.utils.SharedPreferenceUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit.Callback;
import retrofit.RetrofitError;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends DriverAppHost {

    /**
     * The application returned by setUpDevice, used to look up the launch intent.
     */
    private Application app;
    private LoginScreenActivity activity;

    @Before
    public void setUp() throws Exception {
        app = DriverAppHost.setUpDevice();
        DriverAppHost.registerDriver("9840000001", "secret1");
        activity = Robolectric.buildActivity(LoginScreenActivity.class).setup().get();
    }

    /**
     * Fields are filled and the button is clicked without waiting; each caller waits for its own
     * outcome.
     */
    private void login(String mobile, String password) {
        ((EditText) activity.findViewById(R.id.input_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.input_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    /** Sends the forgot password dialog with this number; the dialog checks it first. */
    private void forgotPassword(String mobile) {
        // After the link is clicked, the forgot-password dialog is the latest alert dialog; its
        // input_mobile is the dialog's own field, not the login form's.
        activity.findViewById(R.id.forget_password_txt).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.input_mobile)).setText(mobile);
        dialog.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void launcherOpensTheLoginForm() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginScreenActivity.class.getName(), launch.getComponent().getClassName());
        LoginScreenActivity launched = Robolectric.buildActivity(LoginScreenActivity.class, launch).setup().get();
        // A missing view fails assertNotNull, and a view of the wrong type fails the cast with
        // ClassCastException.
        assertNotNull((EditText) launched.findViewById(R.id.input_mobile));
        assertNotNull((EditText) launched.findViewById(R.id.input_password));
        assertEquals("Login", ((Button) launched.findViewById(R.id.btn_login)).getText().toString());
    }

    @Test
    public void loginSavesTheDriverIdAndOpensHome() {
        login("9840000001", "secret1");
        // Requests run on real threads, so the started activity is polled for rather than read at
        // once.
        DriverAppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", SharedPreferenceUtils.getDriverId(activity));
    }

    @Test
    public void loginRefusalsStayOnTheScreen() {
        // Each refusal waits for its own text, and snackbarText returns the latest snackbar, so an
        // earlier message cannot satisfy a later wait.
        login("", "secret1");
        DriverAppHost.idleUntil(() -> "Please Enter Mobile number".equals(DriverAppHost.snackbarText(activity)));
        login("9840000001", "");
        DriverAppHost.idleUntil(() -> "Please Enter Password".equals(DriverAppHost.snackbarText(activity)));
        login("9840000001", "wrong-password");
        DriverAppHost.idleUntil(() -> "Invalid mobile number or password".equals(DriverAppHost.snackbarText(activity)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With no login saved, getDriverId gives an empty string, not null.
        assertEquals("", SharedPreferenceUtils.getDriverId(activity));
    }

    @Test
    public void forgotPasswordSendsTheRegisteredNumber() {
        forgotPassword("9840000001");
        DriverAppHost.idleUntil(() -> "Your password has been sent to your mobile number".equals(DriverAppHost.snackbarText(activity)));
    }

    @Test
    public void forgotPasswordRefusals() {
        // Both local refusals are asserted right after the click with no wait; 98400 has only five
        // digits.
        forgotPassword("");
        assertEquals("Please enter mobile number", ShadowToast.getTextOfLatestToast());
        forgotPassword("98400");
        assertEquals("Please enter 10 digit mobile number", ShadowToast.getTextOfLatestToast());
        // This number has ten digits but was never registered, so it gets past the dialog's checks
        // and is refused by the server's answer.
        forgotPassword("9999999999");
        DriverAppHost.idleUntil(() -> "Mobile number not registered".equals(DriverAppHost.snackbarText(activity)));
    }

    @Test
    public void repliesWithNoListenerAreDropped() {
        // Each controller gets a success reply and a failure reply (status 0 for login, 500 for
        // forgot password), each with an empty JSON body; the test passes if none of them throws.
        LoginController.getInstance(activity).onTaskCompleted(DriverAppHost.reply(DriverAppRequestType.LOGIN_REQ, 200));
        LoginController.getInstance(activity).onTaskCompleted(DriverAppHost.reply(DriverAppRequestType.LOGIN_REQ, 0));
        ForgetPasswordController.getInstance(activity).onTaskCompleted(DriverAppHost.reply(DriverAppRequestType.FORGET_PASSWORD, 200));
        ForgetPasswordController.getInstance(activity).onTaskCompleted(DriverAppHost.reply(DriverAppRequestType.FORGET_PASSWORD, 500));
    }

    @Test
    public void retrofitSendsTheLoginRequestAsItsJson() throws Exception {
        // Deviceid matches the ANDROID_ID written by setUpDevice.
        JSONObject request = new JSONObject().put("Username", "9840000001").put("Pwd", "secret1").put("Deviceid", "device-1");
        // A one-element array lets the anonymous callback store its result, since the lambda and
        // the inner class can only capture effectively final locals.
        LoginResponseMO[] answer = new LoginResponseMO[1];
        new RestAPIService().getApi().checkLoginDetails(request, new Callback<LoginResponseMO>() {
            @Override
            public void success(LoginResponseMO loginResponse, retrofit.client.Response response) {
                answer[0] = loginResponse;
            }

            @Override
            public void failure(RetrofitError error) {
                // Failures are rethrown rather than stored, so only a successful answer fills the
                // array.
                throw error;
            }
        });
        DriverAppHost.idleUntil(() -> answer[0] != null);
        // Drid 1 is the id the DriverServiceStandIn gave the driver registered in setUp.
        assertEquals("1", answer[0].getCheckLoginResult().get(0).getDrid());
    }
}
