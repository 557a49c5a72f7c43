/*
 * Each request is a JSON object built from trimmed field values plus the device id, handed to a
 * controller, and this screen then registers for the answer. For login, the first result decides
 * the outcome. Status "200" saves the driver id that later screens send as Drid, and anything else
 * shows the server's own message. For forgot password, the dialog gathers the input and hands the
 * request back to this screen, which sends it.
 */
package com.pelnenex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelnenex.android.R;
import com.pelnenex.android.controller.ForgetPasswordController;
import com.pelnenex.android.controller.LoginController;
import com.pelnenex.android.interfaces.IForgetPasswordListener;
import com.pelnenex.android.interfaces.ILoginResponseListener;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.ResponseOutputMO.CheckLoginResult;
import com.pelnenex.android.network.ResponseOutputMO.ForgetPasswordMO;
import com.pelnenex.android.network.ResponseOutputMO.LoginResponseMO;
import com.pelnenex.android.utils.Alertdialogs;
import com.pelnenex.android.utils.ServicesCheck;
import com.pelnenex.android.utils.SharedPreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher screen. The driver logs in with mobile number and password through LoginController; a
 * good pair saves the driver id and opens the home screen. It also opens the registration screen
 * and the forgot password dialog, whose request it sends through ForgetPasswordController.
 */
public class LoginScreenActivity extends BaseActivity implements ILoginResponseListener, IForgetPasswordListener {

    private EditText mMobileNumber;
    private EditText mPassword;
    private LoginController mLoginController;
    private ForgetPasswordController mForgetPasswordController;
    /**
     * Used only by doLogin, to decide whether the login request is sent at all.
     */
    private ServicesCheck mServiceCheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginscreen);
        mMobileNumber = (EditText) findViewById(R.id.input_mobile);
        mPassword = (EditText) findViewById(R.id.input_password);
        mLoginController = LoginController.getInstance(this);
        mForgetPasswordController = ForgetPasswordController.getInstance(this);
        mServiceCheck = new ServicesCheck();
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });
        findViewById(R.id.register_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginScreenActivity.this, RegisterationScreenActivity.class));
            }
        });
        findViewById(R.id.forget_password_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog object is made on each tap, given the controller, the device id and
                // this screen.
                new Alertdialogs(LoginScreenActivity.this).showForgetPassword(mForgetPasswordController, getAndroidId(), LoginScreenActivity.this);
            }
        });
    }

    /**
     * Checks run in order: mobile number, then password, then mobile data or Wi-Fi. The first
     * check that fails shows its message and nothing is sent. Input made only of spaces counts as
     * empty after the trim.
     */
    private void doLogin() {
        View content = findViewById(android.R.id.content);
        if (mMobileNumber.getText().toString().trim().isEmpty()) {
            snackBarWithMesg(content, "Please Enter Mobile number");
        } else if (mPassword.getText().toString().trim().isEmpty()) {
            snackBarWithMesg(content, "Please Enter Password");
        } else if (mServiceCheck.isMobileDataEnabled(this) || mServiceCheck.isWifiEnabled(this)) {
            JSONObject request = new JSONObject();
            try {
                // The trimmed values are what is sent, so " abc " goes out as "abc".
                request.put("Username", mMobileNumber.getText().toString().trim());
                request.put("Pwd", mPassword.getText().toString().trim());
                request.put("Deviceid", getAndroidId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mLoginController.doLogin(request);
            // The answer comes back to onLoginSuccess or onLoginFailure here.
            mLoginController.setILoginResponseListener(this);
        } else {
            snackBarWithMesg(content, "Please check your internet connections");
        }
    }

    /**
     * Called by Alertdialogs.showForgetPassword with the checked mobile number.
     */
    public void callForGetPassword(JSONObject request) {
        mForgetPasswordController.forgetPassword(request);
        // Same order as login: the request is handed over first, then this screen registers for
        // the answer.
        mForgetPasswordController.setIForgetPasswordListener(this);
    }

    @Override
    public void onLoginSuccess(LoginResponseMO response, DriverAppRequestType requestType) {
        // A missing or empty result shows the generic error from resources and stays on this
        // screen.
        if (response == null || response.getCheckLoginResult() == null || response.getCheckLoginResult().isEmpty()) {
            snackBarWithMesg(findViewById(android.R.id.content), getResources().getString(R.string.response_error));
            return;
        }
        CheckLoginResult result = response.getCheckLoginResult().get(0);
        if ("200".equals(result.getStatusCode())) {
            // The saved id is what HomeActivity and TripCompletionSummaryActivity later read back
            // and send as Drid.
            SharedPreferenceUtils.saveDriverId(this, result.getDrid());
            startActivity(new Intent(this, HomeActivity.class));
            // finish takes this screen off the back stack, so Back from the home screen does not
            // return to login.
            finish();
        } else {
            // A refused login shows getMsgStatus, while the other answers on this screen use
            // getStatusMessage.
            snackBarWithMesg(findViewById(android.R.id.content), result.getMsgStatus());
        }
    }

    @Override
    public void onLoginFailure(String text, DriverAppRequestType requestType) {
        snackBarWithMesg(findViewById(android.R.id.content), text);
    }

    @Override
    public void onForgetPasswordSuccess(ForgetPasswordMO response, DriverAppRequestType requestType) {
        if (response == null || response.getForgetPasswordResult() == null || response.getForgetPasswordResult().isEmpty()) {
            snackBarWithMesg(findViewById(android.R.id.content), getResources().getString(R.string.response_error));
        } else {
            // The message is shown whatever its status code, so a success and a refusal both
            // appear as the server's text.
            snackBarWithMesg(findViewById(android.R.id.content), response.getForgetPasswordResult().get(0).getStatusMessage());
        }
    }

    @Override
    public void onForgetPasswordFailure(String text, DriverAppRequestType requestType) {
        snackBarWithMesg(findViewById(android.R.id.content), text);
    }
}
