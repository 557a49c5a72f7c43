/*
 * Robolectric tests of the driver registration screen, which is reached by tapping the register
 * text on the login screen. Each test prepares the device, then opens the screen through
 * openFromLogin. It fills the four text fields with fill and taps OK, either directly or through
 * submit, which waits for an exact snackbar message. The tests cover a successful sign-up, which a
 * later CheckLogin post must accept. They also cover the form's refusals, including an already
 * registered number, and the spinner lists used when the server URL cannot be reached.
 */
package com.pelnenex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;

import com.pelnenex.android.activity.LoginScreenActivity;
import com.pelnenex.android.activity.RegisterationScreenActivity;
import com.pelnenex.android.network.UrlUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends DriverAppHost {

    /**
     * Set only by openFromLogin, so every test must call it before spinner, fill or submit.
     */
    private RegisterationScreenActivity activity;

    @Before
    public void setUp() throws Exception {
        DriverAppHost.setUpDevice();
    }

    private void openFromLogin() {
        LoginScreenActivity login = Robolectric.buildActivity(LoginScreenActivity.class).setup().get();
        login.findViewById(R.id.register_txt).performClick();
        // The registration screen is built from the intent the login screen actually started, so
        // it gets whatever that intent carries.
        activity = Robolectric.buildActivity(RegisterationScreenActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The spinner lists are filled after the screen opens, so the count checks need this wait.
        DriverAppHost.idleUntil(() -> spinner(R.id.citylist_spinner).getAdapter() != null);
    }

    private Spinner spinner(int id) {
        return (Spinner) activity.findViewById(id);
    }

    /**
     * Every call sets all four fields, so each submit below changes exactly the field under test
     * and keeps the rest valid.
     */
    private void fill(String name, String mobile, String password, String location) {
        ((EditText) activity.findViewById(R.id.input_name)).setText(name);
        ((EditText) activity.findViewById(R.id.input_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.input_password)).setText(password);
        ((EditText) activity.findViewById(R.id.location_input)).setText(location);
    }

    private void submit(String expectedMessage) {
        activity.findViewById(R.id.clickOk).performClick();
        DriverAppHost.idleUntil(() -> expectedMessage.equals(DriverAppHost.snackbarText(activity)));
    }

    @Test
    public void registersAndOpensTheLoginScreen() throws Exception {
        openFromLogin();
        // Both lists hold four entries from the reachable server, compared with 8 and 159 when the
        // bundled lists are used.
        assertEquals(4, spinner(R.id.vehicle_spinner).getCount());
        assertEquals(4, spinner(R.id.citylist_spinner).getCount());
        spinner(R.id.vehicle_spinner).setSelection(2);
        spinner(R.id.citylist_spinner).setSelection(1);
        fill("Kumar", "9840000002", "secret1", "Guindy");
        activity.findViewById(R.id.clickOk).performClick();
        // The screen finishing marks the end of the registration request.
        DriverAppHost.idleUntil(() -> activity.isFinishing());
        assertEquals(LoginScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());
        // A StatusCode of 200 shows that the new number and password now log in.
        assertEquals("200", DriverAppHost.post("CheckLogin", "{\"Username\":\"9840000002\",\"Pwd\":\"secret1\"}")
                .getAsJsonArray("CheckLoginResult").get(0).getAsJsonObject().get("StatusCode").getAsString());
    }

    @Test
    public void formChecksAndRefusals() throws Exception {
        // Registered beforehand, so that only the final, fully valid submit is refused as a
        // duplicate.
        DriverAppHost.registerDriver("9840000003", "secret1");
        openFromLogin();
        fill("", "9840000003", "secret1", "Guindy");
        submit("Please Enter Username");
        fill("Kumar", "9840000003", "12345", "Guindy");
        // "12345" is refused as invalid, while "secret1" passes elsewhere.
        submit("Please Enter Valid Password");
        fill("Kumar", "9840000003", "secret1", "");
        submit("Please Enter Location");
        fill("Kumar", "9840000003", "secret1", "Guindy");
        submit("Mobile number already registered");
        // None of the refusals may close the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void spinnersFallBackToTheBundledListsWhenTheServerIsDown() {
        String baseUrl = UrlUtility.BASE_URL;
        // BASE_URL is a shared static, so it is pointed at an address where connections fail. The
        // finally block restores it even if opening throws, so later tests are not affected.
        UrlUtility.BASE_URL = "http://127.0.0.1:9/Driver.svc";
        try {
            openFromLogin();
        } finally {
            UrlUtility.BASE_URL = baseUrl;
        }
        // Counts of the bundled lists, which the screen falls back to when the request fails
        // during opening.
        assertEquals(8, spinner(R.id.vehicle_spinner).getCount());
        assertEquals(159, spinner(R.id.citylist_spinner).getCount());
    }
}
