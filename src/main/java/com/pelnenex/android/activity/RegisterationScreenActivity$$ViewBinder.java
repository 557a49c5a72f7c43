/*
 * Connects each view-backed field of RegisterationScreenActivity to its view in the inflated
 * layout and wires its two click handlers, then releases those references on unbind. bind looks up
 * every id through the ButterKnife Finder, casts the result to the field's declared type and
 * assigns it, setting all fourteen fields in turn. The OK and close views also get click listeners
 * that call doRegisteration and closeRegistration on the same target. unbind sets the same
 * fourteen fields back to null, so bind must run before the activity touches any of them.
 */
package com.pelnenex.android.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnenex.android.R;

public class RegisterationScreenActivity$$ViewBinder<T extends RegisterationScreenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description if the id is missing from source,
   * so a layout without one of these ids stops binding at that field. castView then types the view
   * to the field's declared class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.input_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.input_layout_name, "field 'mLayoutName'");
    target.mLayoutName = finder.castView(view, R.id.input_layout_name, "field 'mLayoutName'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.input_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.input_layout_password, "field 'mLayoutPassword'");
    target.mLayoutPassword = finder.castView(view, R.id.input_layout_password, "field 'mLayoutPassword'");
    view = finder.findRequiredView(source, R.id.input_mobile, "field 'mMobileNumber'");
    target.mMobileNumber = finder.castView(view, R.id.input_mobile, "field 'mMobileNumber'");
    view = finder.findRequiredView(source, R.id.input_layout_mobile, "field 'mLayoutMobile'");
    target.mLayoutMobile = finder.castView(view, R.id.input_layout_mobile, "field 'mLayoutMobile'");
    view = finder.findRequiredView(source, R.id.vehicle_spinner, "field 'mVehicleSpinner'");
    target.mVehicleSpinner = finder.castView(view, R.id.vehicle_spinner, "field 'mVehicleSpinner'");
    view = finder.findRequiredView(source, R.id.citylist_spinner, "field 'mCitylistSpinner'");
    target.mCitylistSpinner =finder.castView(view, R.id.citylist_spinner, "field 'mCitylistSpinner'");
    view = finder.findRequiredView(source, R.id.location_input, "field 'mLocationInput'");
    target.mLocationInput = finder.castView(view, R.id.location_input, "field 'mLocationInput'");
    view = finder.findRequiredView(source, R.id.location_input_layout, "field 'mLocationInputLayout'");
    target.mLocationInputLayout = finder.castView(view, R.id.location_input_layout, "field 'mLocationInputLayout'");
    view = finder.findRequiredView(source, R.id.img, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.img, "field 'mImage'");
    // The description names both the field and the click method because this single view backs
    // both, and it appears in the error if the id is absent.
    view = finder.findRequiredView(source, R.id.clickOk, "field 'mClickOk' and method 'doRegisteration'");
    target.mClickOk = finder.castView(view, R.id.clickOk, "field 'mClickOk'");
    // The listener goes on the looked-up view, which is the same object just stored in mClickOk.
    // The debouncing base class drops repeat clicks that arrive in quick succession, so one burst
    // of taps starts at most one registration attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doRegisteration();
      }
    });
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.clickClose, "field 'mClickClose' and method 'closeRegistration'");
    target.mClickClose = finder.castView(view, R.id.clickClose, "field 'mClickClose'");
    // Same debounced wiring as the OK view, here calling closeRegistration, which finishes the
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeRegistration();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mUserName = null;
    target.mLayoutName = null;
    target.mPassword = null;
    target.mLayoutPassword = null;
    target.mMobileNumber = null;
    target.mLayoutMobile = null;
    target.mVehicleSpinner = null;
    target.mCitylistSpinner = null;
    target.mLocationInput = null;
    target.mLocationInputLayout = null;
    target.mImage = null;
    target.mClickOk = null;
    target.textView2 = null;
    target.mClickClose = null;
  }
}
