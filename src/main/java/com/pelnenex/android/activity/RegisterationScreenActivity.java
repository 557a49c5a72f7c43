/*
 * Driver registration screen that gathers the form input and spinner choices, validates them and
 * sends a JSON request through RegistrationController. On creation it asks the REST API for
 * vehicle models and, once those arrive, for the city list. If either call fails, it falls back to
 * JSON kept in CommonUtils. Each spinner's selection listener writes the chosen name and id into
 * fields that doRegisteration reads when OK is tapped. The result returns through the
 * IRegisterationResponseListener callbacks: status "200" opens the login screen, and any other
 * result shows a snackbar.
 */
package com.pelnenex.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelnenex.android.R;
import com.pelnenex.android.adapter.CityListAdapter;
import com.pelnenex.android.adapter.VehicleListAdapter;
import com.pelnenex.android.controller.RegistrationController;
import com.pelnenex.android.interfaces.IRegisterationResponseListener;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.RequestInputMO.RegisterationInputRequestMO;
import com.pelnenex.android.network.ResponseOutputMO.CityListMO;
import com.pelnenex.android.network.ResponseOutputMO.GetCityListResult;
import com.pelnenex.android.network.ResponseOutputMO.GetVehicleModelResult;
import com.pelnenex.android.network.ResponseOutputMO.RegisterationResponseMO;
import com.pelnenex.android.network.ResponseOutputMO.SaveDriverDtlsResult;
import com.pelnenex.android.network.ResponseOutputMO.VehicleModelMO;
import com.pelnenex.android.network.RestAPIService;
import com.pelnenex.android.utils.CommonUtils;
import com.pelnenex.android.utils.ServicesCheck;

import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterationScreenActivity extends BaseActivity implements IRegisterationResponseListener {

    @Bind(R.id.input_name)
    EditText mUserName;
    @Bind(R.id.input_layout_name)
    TextInputLayout mLayoutName;
    @Bind(R.id.input_password)
    EditText mPassword;
    @Bind(R.id.input_layout_password)
    TextInputLayout mLayoutPassword;
    @Bind(R.id.input_mobile)
    EditText mMobileNumber;
    @Bind(R.id.input_layout_mobile)
    TextInputLayout mLayoutMobile;
    @Bind(R.id.vehicle_spinner)
    Spinner mVehicleSpinner;
    @Bind(R.id.citylist_spinner)
    Spinner mCitylistSpinner;
    @Bind(R.id.location_input)
    EditText mLocationInput;
    @Bind(R.id.location_input_layout)
    TextInputLayout mLocationInputLayout;
    @Bind(R.id.img)
    LinearLayout mImage;
    public RegisterationInputRequestMO mRegisterationRequestMo;
    @Bind(R.id.clickOk)
    TextView mClickOk;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.clickClose)
    ImageView mClickClose;
    private HttpURLConnection conn;
    private OutputStreamWriter request;
    /**
     * Start as empty strings, so "City" is sent as "" if no city has been selected yet.
     */
    private String mCityNameSelected = "";
    private String mCityIdSelected = "";
    /**
     * These stay null until the vehicle spinner reports a selection, and JSONObject.put with a
     * null value removes the key, so "Vehiclename" and "VehicleModelid" are left out of the
     * request in that case.
     */
    private String mVehicleModelSelected;
    private String mVehicleModelIdSelected;
    private JSONObject mJsonObject;
    private CityListMO cityListMO;
    private VehicleModelMO vehicleModelMO;
    private Gson gson;
    private RestAPIService mRestAPIService;
    private ServicesCheck mServiceCheck;
    private Context mContext;
    private StringBuffer sb = new StringBuffer();
    private HttpURLConnection urlConnection = null;
    private RegisterationScreenActivity activity;
    private RegistrationController mRegistrationController;
    private VehicleListAdapter vehicleListAdapter;
    private CityListAdapter cityListAdapter;
    private Spinner cityListSpinner;
    private Spinner vehicleSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hide the status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The layout must be set before ButterKnife.bind, and binding must happen before
        // initialiseData, because its callbacks fill the bound spinners.
        setContentView(R.layout.registerationscreen);
        ButterKnife.bind(this);
        activity = this;
        mContext = this;
        mRegistrationController = RegistrationController.getInstance(mContext);
        mServiceCheck = new ServicesCheck();
        // Both callbacks in initialiseData dismiss this dialog, whether the vehicle request
        // succeeds or fails.
        showProgressDialog("Loading vehicle list...");
        initialiseData();
    }

    @OnClick(R.id.clickClose)
    public void closeRegistration() {
        this.finish();
    }

    @OnClick(R.id.clickOk)
    public void doRegisteration() {
        // The checks run in this order and stop at the first one that fails, so each tap shows at
        // most one message. Name, mobile, password and location are all trimmed before being
        // tested.
        if (mUserName.getText().toString().trim().isEmpty()) {
            snackBarWithMesg(activity.findViewById(android.R.id.content), "Please Enter Username");
        } else if (mMobileNumber.getText().toString().trim().isEmpty()) {
            snackBarWithMesg(activity.findViewById(android.R.id.content), "Please Enter Mobile number");
        } else if (mPassword.getText().toString().trim().isEmpty()) {
            snackBarWithMesg(activity.findViewById(android.R.id.content), "Please Enter Password");
        } else if (mPassword.getText().toString().trim().length() <= 5) {
            snackBarWithMesg(activity.findViewById(android.R.id.content), "Please Enter Valid Password");
        } else if (mLocationInput.getText().toString().trim().isEmpty()) {
            snackBarWithMesg(activity.findViewById(android.R.id.content), "Please Enter Location");
        } else {
            // A new JSONObject is built on every valid tap, so no values carry over from an
            // earlier attempt.
            mJsonObject = new JSONObject();
            try {
                mJsonObject.put("Firstname", mUserName.getText().toString().trim());
                mJsonObject.put("VType", "Driver");
                mJsonObject.put("Pwd", mPassword.getText().toString().trim());
                // Add City Name
                mJsonObject.put("City", mCityNameSelected);
                mJsonObject.put("Mobileno", mMobileNumber.getText().toString().trim());
                mJsonObject.put("Vehiclename", mVehicleModelSelected);
                // Add Vehicle Model Id
                mJsonObject.put("VehicleModelid", mVehicleModelIdSelected);
                mJsonObject.put("Location", mLocationInput.getText().toString().trim());
                mJsonObject.put("Deviceid", getAndroidId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Log the request without the password
            try {
                // The request is copied by reparsing its text, so removing "Pwd" from the copy
                // leaves the outgoing request untouched.
                JSONObject logRequest = new JSONObject(mJsonObject.toString());
                logRequest.remove("Pwd");
                Log.d("Registration Request : ", logRequest.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The request is sent only if mobile data or Wi-Fi is reported enabled; otherwise a
            // snackbar is shown and nothing is sent.
            if (mServiceCheck.isMobileDataEnabled(mContext) || mServiceCheck.isWifiEnabled(mContext)) {
                mRegistrationController.doRegisteration(mJsonObject);
                // The activity registers itself as the listener that receives
                // onRegisterationSuccess or onRegisterationFailure, right after the request is
                // handed to the controller.
                mRegistrationController.setRegisterationResponseListener(this);
            } else {
                snackBarWithMesg(activity.findViewById(android.R.id.content), "Please your internet connections");
            }

        }
    }

    /**
     * A public entry point for setting the city name and id from outside the spinner listener; it
     * writes the same two fields that the listener does.
     */
    public void updateCity(String cityName, String cityId) {
        mCityNameSelected = cityName;
        mCityIdSelected = cityId;
    }

    /**
     * The two requests run one after the other: the city list is requested only after a non-null
     * vehicle result is loaded, so a null vehicle body leaves the city spinner empty.
     */
    private void initialiseData() {
        mRestAPIService = new RestAPIService();
        mRegisterationRequestMo = new RegisterationInputRequestMO();
        mRestAPIService.getApi().getVehicleModel(new Callback<VehicleModelMO>() {
            @Override
            public void success(VehicleModelMO vehicleModelMO, Response response) {
                if (vehicleModelMO != null) {
                    loadVehicleSpinnerData(vehicleModelMO);
                    loadCityList();
                }
                dismissProgressDialog();
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure, the bundled vehicle JSON from CommonUtils is parsed into the
                // activity's vehicleModelMO field and used exactly like a server response. The
                // object created just before it is replaced at once by the fromJson result.
                gson = new Gson();
                vehicleModelMO = new VehicleModelMO();
                vehicleModelMO = gson.fromJson(CommonUtils.GetVehicleModelJson.toString(),
                        VehicleModelMO.class);
                if (vehicleModelMO != null) {
                    loadVehicleSpinnerData(vehicleModelMO);
                    loadCityList();
                }
                dismissProgressDialog();
            }
        });
    }

    private synchronized void loadCityList() {
        // No progress dialog covers this request; the vehicle callback dismisses the dialog right
        // after starting it.
        mRestAPIService.getApi().getCityList(new Callback<CityListMO>() {
            @Override
            public void success(CityListMO mCityListMO, Response response) {
                if (mCityListMO != null) {
                    loadCityListSpinnerData(mCityListMO);
                }
            }

            @Override
            public void failure(RetrofitError error) {

                // This mirrors the vehicle fallback: the city JSON in CommonUtils is parsed and
                // loaded when the request fails.
                cityListMO = new CityListMO();

                gson = new Gson();
                cityListMO = gson.fromJson(CommonUtils.GetCityList.toString(), CityListMO.class);
                if (cityListMO != null) {
                    loadCityListSpinnerData(cityListMO);
                }
            }
        });
    }

    private synchronized void loadVehicleSpinnerData(final VehicleModelMO mVehicleModelMo) {
        if (mVehicleModelMo != null) {
            // The adapter and the selection listener read the same result list, so the spinner
            // position maps directly to an index into getGetVehicleModelResult().
            vehicleListAdapter = new VehicleListAdapter(mContext, mVehicleModelMo.getGetVehicleModelResult());
            mVehicleSpinner.setAdapter(vehicleListAdapter);
            // A Spinner also reports its initial selection, so with a non-empty list the first
            // model is usually recorded without any tap.
            mVehicleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    mVehicleModelSelected = mVehicleModelMo.getGetVehicleModelResult().get(position).getModelname().trim().toString();
                    mVehicleModelIdSelected = mVehicleModelMo.getGetVehicleModelResult().get(position).getModelid().trim().toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // When nothing is selected both values become empty strings rather than null,
                    // so the request keys are sent with "" values.
                    mVehicleModelSelected = "";
                    mVehicleModelIdSelected = "";
                }
            });
        }

    }

    private synchronized void loadCityListSpinnerData(final CityListMO mCityListMO) {
        if (mCityListMO != null) {
            // CityListAdapter receives the activity as well as the context, which gives it a route
            // to updateCity.
            cityListAdapter = new CityListAdapter(activity, mContext, mCityListMO.getGetCityListResult());
            mCitylistSpinner.setAdapter(cityListAdapter);
            mCitylistSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The name comes from getCitylist and the id from getCityid, both trimmed.
                    mCityNameSelected = mCityListMO.getGetCityListResult().get(position).getCitylist().trim().toString();
                    mCityIdSelected = mCityListMO.getGetCityListResult().get(position).getCityid().trim().toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    mCityNameSelected = "";
                    mCityIdSelected = "";
                }
            });
        }

    }

    @Override
    public void onRegisterationFailure(String message, DriverAppRequestType reqType) {
        // The controller's failure message is shown exactly as received.
        snackBarWithMesg(activity.findViewById(android.R.id.content), message);
    }

    @Override
    public void onRegisterationSuccess(RegisterationResponseMO registerationResponseMO, DriverAppRequestType reqType) {
        if (registerationResponseMO != null) {
            if (registerationResponseMO.getSaveDriverDtlsResult() != null) {
                // Only the first entry of the result list is examined, and its status code is
                // compared to "200" ignoring case.
                if (registerationResponseMO.getSaveDriverDtlsResult().get(0).getStatusCode().equalsIgnoreCase("200")) {
                    Toast.makeText(activity, registerationResponseMO.getSaveDriverDtlsResult().get(0).getStatusMessage().toString().trim(), Toast.LENGTH_SHORT).show();
                    // After the success toast, the login screen is started and this activity
                    // finishes, so Back does not return to the form.
                    Intent callLogin = new Intent(RegisterationScreenActivity.this, LoginScreenActivity.class);
                    startActivity(callLogin);
                    finish();
                } else {
                    snackBarWithMesg(activity.findViewById(android.R.id.content), registerationResponseMO.getSaveDriverDtlsResult().get(0).getStatusMessage().toString().trim());
                }
            } else {
                // A missing result list and a missing response both lead to the same
                // response_error string resource.
                snackBarWithMesg(activity.findViewById(android.R.id.content), getResources().getString(R.string.response_error));
            }
        } else {
            snackBarWithMesg(activity.findViewById(android.R.id.content), getResources().getString(R.string.response_error));
        }

    }


}
