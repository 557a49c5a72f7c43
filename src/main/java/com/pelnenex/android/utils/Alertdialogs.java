/*
 * Builds and shows two AlertDialogs from inflated custom layouts. The first is a forgot-password
 * form: it validates a mobile number, packs it with the device id into a JSONObject and hands that
 * to the login activity. The second is a popup that cannot be cancelled; it reports distance and
 * travel time to a start location, read from the first leg of the first route. Both methods assign
 * the shared alert field, so calling one replaces the reference to any dialog the other created.
 */
package com.pelnenex.android.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnenex.android.R;
import com.pelnenex.android.activity.LoginScreenActivity;
import com.pelnenex.android.controller.ForgetPasswordController;
import com.pelnenex.android.path.DirectionMO;
import com.pelnenex.android.path.Leg;
import com.pelnenex.android.path.Route;

import org.json.JSONException;
import org.json.JSONObject;

public class Alertdialogs {

	public AlertDialog alert;
	private JSONObject mJsonObject;
	private Context mContext;
	private EditText mobileNumber;
	public LoginScreenActivity mActivity;

	public Alertdialogs(Context mContext) {
		this.mContext = mContext;
	}

	public void showForgetPassword(
			final ForgetPasswordController mForgetPasswordController,
			final String deviceid, final LoginScreenActivity mActivity) {

		alert = new AlertDialog.Builder(mContext).create();
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View customPopUp = inflater.inflate(R.layout.forgetpassword, null);
		alert.setView(customPopUp);

		Button forgetpassword = (Button) customPopUp
		.findViewById(R.id.btn_submit);
		ImageView closeBtn = (ImageView) customPopUp
		.findViewById(R.id.clickClose);
		mobileNumber = (EditText) customPopUp.findViewById(R.id.input_mobile);
		// Checks run in this order: first the empty test on the raw text, then the trimmed length
		// must be exactly 10. For example, "98765 43210" trims to 11 characters and is rejected.
		// The content is not checked, so any 10 characters pass.
		forgetpassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (mobileNumber.getText().toString().isEmpty()) {
					Toast.makeText(mContext, "Please enter mobile number",
							Toast.LENGTH_SHORT).show();
				} else if (mobileNumber.getText().toString().trim().length() != 10) {

					Toast.makeText(mContext,
							"Please enter 10 digit mobile number",
							Toast.LENGTH_SHORT).show();

				} else {
					mJsonObject = new JSONObject();

					try {

						mJsonObject.put("UserName", mobileNumber.getText()
								.toString().trim());
						mJsonObject.put("Deviceid", deviceid);

					} catch (JSONException e) {
						// On a JSONException the activity still gets called, but with null instead
						// of a partly built object.
						mJsonObject = null;
					}
					// The dialog is closed before the request is handed off, so any UI the
					// activity shows next is not covered by this popup.
					alert.dismiss();

					mActivity.callForGetPassword(mJsonObject);

				}

			}
		});

		closeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alert.dismiss();
			}
		});
		alert.show();

	}

	public void showTimeDistance(final DirectionMO mDirectionMO,FragmentActivity mActivity) {

		alert = new AlertDialog.Builder(mContext).create();
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View customPopUp = inflater.inflate(R.layout.timedistance_startlocation, null);
		alert.setView(customPopUp);
		// The back button and outside touches cannot dismiss this dialog; it can only be closed
		// through the alert field.
		alert.setCancelable(false);
		
		TextView mtimeDistnace = (TextView)customPopUp.findViewById(R.id.time_distnace);

		// Reads only getRoutes().get(0).getLegs().get(0), so the result must hold at least one
		// route with at least one leg. Any further legs or routes never appear in the message.
		mtimeDistnace.setText("Your are "+mDirectionMO.getRoutes().get(0).getLegs().get(0).getDistance().getText().toString() +" away from start location"+" "+ "You will reach in "+mDirectionMO.getRoutes().get(0).getLegs().get(0).getDuration().getText().toString() +" to start location");
		alert.show();

	}

}
