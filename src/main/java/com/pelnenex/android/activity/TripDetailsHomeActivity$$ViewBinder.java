/*
 * Connects TripDetailsHomeActivity to its layout. bind looks up each trip-step view by resource
 * id, casts it into the matching public field of the target, and hooks the five step layouts to
 * the activity's click handlers. unbind clears the same sixteen fields. bind needs the target's
 * content view to be set already, because every lookup is required and ButterKnife reports a
 * missing id as an error. The description strings passed with each lookup only feed that error
 * message.
 */
package com.pelnenex.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnenex.android.R;

/**
 * The type parameter lets one binder fill the activity or any subclass of it, since it only
 * touches fields and methods that TripDetailsHomeActivity declares.
 */
public class TripDetailsHomeActivity$$ViewBinder<T extends TripDetailsHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each step layout's click listener is attached to it
    // right after that layout's lookup and before the next reassignment, so each lookup and its
    // listener must stay together in this order.
    View view;
    // Every field takes two steps. findRequiredView fails with the given description if source has
    // no view with that id. castView then converts the view to the field's declared type and fails
    // in the same way if the types do not match.
    view = finder.findRequiredView(source, R.id.start_txt, "field 'startTxt'");
    target.startTxt = finder.castView(view, R.id.start_txt, "field 'startTxt'");
    view = finder.findRequiredView(source, R.id.start_time_txt, "field 'startTimeTxt'");
    target.startTimeTxt = finder.castView(view, R.id.start_time_txt, "field 'startTimeTxt'");
    view = finder.findRequiredView(source, R.id.start_layout, "field 'startLayout' and method 'onClickStartBtn'");
    target.startLayout = finder.castView(view, R.id.start_layout, "field 'startLayout'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a rapid double tap on a step calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickStartBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.reached_pickup_txt, "field 'reachedPickupTxt'");
    target.reachedPickupTxt = finder.castView(view, R.id.reached_pickup_txt, "field 'reachedPickupTxt'");
    view = finder.findRequiredView(source, R.id.reached_pickup_time_txt, "field 'reachedPickupTimeTxt'");
    target.reachedPickupTimeTxt = finder.castView(view, R.id.reached_pickup_time_txt, "field 'reachedPickupTimeTxt'");
    view = finder.findRequiredView(source, R.id.reached_pickup_layout, "field 'reachedPickupLayout' and method 'onClickReachedPickUpBtn'");
    target.reachedPickupLayout = finder.castView(view, R.id.reached_pickup_layout, "field 'reachedPickupLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickReachedPickUpBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.pickup_loaded_txt, "field 'pickupLoadedTxt'");
    target.pickupLoadedTxt = finder.castView(view, R.id.pickup_loaded_txt, "field 'pickupLoadedTxt'");
    view = finder.findRequiredView(source, R.id.pickup_loaded_time_txt, "field 'pickupLoadedTimeTxt'");
    target.pickupLoadedTimeTxt = finder.castView(view, R.id.pickup_loaded_time_txt, "field 'pickupLoadedTimeTxt'");
    view = finder.findRequiredView(source, R.id.pickup_loaded_layout, "field 'pickupLoadedLayout' and method 'onClickPickUpLoadedBtn'");
    target.pickupLoadedLayout = finder.castView(view, R.id.pickup_loaded_layout, "field 'pickupLoadedLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPickUpLoadedBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.reached_delivery_txt, "field 'reachedDeliveryTxt'");
    target.reachedDeliveryTxt = finder.castView(view, R.id.reached_delivery_txt, "field 'reachedDeliveryTxt'");
    view = finder.findRequiredView(source, R.id.reached_delivery_time_txt, "field 'reachedDeliveryTimeTxt'");
    target.reachedDeliveryTimeTxt = finder.castView(view, R.id.reached_delivery_time_txt, "field 'reachedDeliveryTimeTxt'");
    view = finder.findRequiredView(source, R.id.reached_delivery_layout, "field 'reachedDeliveryLayout' and method 'onClickReachedDeliveryBtn'");
    target.reachedDeliveryLayout = finder.castView(view, R.id.reached_delivery_layout, "field 'reachedDeliveryLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickReachedDeliveryBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.unloaded_txt, "field 'unloadedTxt'");
    target.unloadedTxt = finder.castView(view, R.id.unloaded_txt, "field 'unloadedTxt'");
    view = finder.findRequiredView(source, R.id.unloaded_time_txt, "field 'unloadedTimeTxt'");
    target.unloadedTimeTxt = finder.castView(view, R.id.unloaded_time_txt, "field 'unloadedTimeTxt'");
    view = finder.findRequiredView(source, R.id.unloaded_layout, "field 'unloadedLayout' and method 'onClickUnLoadedBtn'");
    target.unloadedLayout = finder.castView(view, R.id.unloaded_layout, "field 'unloadedLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickUnLoadedBtn();
      }
    });
    // The scroll view gets no click handler; the activity only scrolls it to show the current
    // step.
    view = finder.findRequiredView(source, R.id.horizontalscrolview, "field 'horizontalscrolview'");
    target.horizontalscrolview = finder.castView(view, R.id.horizontalscrolview, "field 'horizontalscrolview'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the activity keeps no field references to the
   * old views. The click listeners remain set on those views.
   */
  @Override public void unbind(T target) {
    target.startTxt = null;
    target.startTimeTxt = null;
    target.startLayout = null;
    target.reachedPickupTxt = null;
    target.reachedPickupTimeTxt = null;
    target.reachedPickupLayout = null;
    target.pickupLoadedTxt = null;
    target.pickupLoadedTimeTxt = null;
    target.pickupLoadedLayout = null;
    target.reachedDeliveryTxt = null;
    target.reachedDeliveryTimeTxt = null;
    target.reachedDeliveryLayout = null;
    target.unloadedTxt = null;
    target.unloadedTimeTxt = null;
    target.unloadedLayout = null;
    target.horizontalscrolview = null;
  }
}
