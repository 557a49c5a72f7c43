/*
 * Looks up each view of the trip-details layout by id, casts it into the matching field of the
 * fragment, and attaches debounced click listeners to the two contact-number views that forward to
 * the fragment's onClick. The fragment's ButterKnife.bind call in onCreateView reaches bind, and
 * its ButterKnife.unbind call in onDestroyView reaches unbind. Between those two calls the fields
 * hold live views. After unbind they are null again.
 */
package com.pelnenex.android.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnenex.android.R;

public class TripDetailsFragment$$ViewBinder<T extends TripDetailsFragment> implements ButterKnife.ViewBinder<T>
{
    /**
     * Each view is required: findRequiredView throws if the id is absent from source, and castView
     * throws if the view isn't of the field's type. The quoted description goes into that error
     * message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // One local is reused for every lookup, so each listener must be attached right after its
        // own lookup and before the next lookup overwrites the view.
        View view;
        view = finder.findRequiredView(source, R.id.cnr_id, "field 'mCNRID'");
        target.mCNRID = finder.castView(view, R.id.cnr_id, "field 'mCNRID'");
        view = finder.findRequiredView(source, R.id.approx_fare, "field 'mApproxFare'");
        target.mApproxFare = finder.castView(view, R.id.approx_fare, "field 'mApproxFare'");
        view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
        target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
        view = finder.findRequiredView(source, R.id.distance, "field 'mDistance'");
        target.mDistance = finder.castView(view, R.id.distance, "field 'mDistance'");
        view = finder.findRequiredView(source, R.id.relativeLayout2, "field 'relativeLayout2'");
        target.relativeLayout2 = finder.castView(view, R.id.relativeLayout2, "field 'relativeLayout2'");
        view = finder.findRequiredView(source, R.id.date_time, "field 'mDateTime'");
        target.mDateTime = finder.castView(view, R.id.date_time, "field 'mDateTime'");
        view = finder.findRequiredView(source, R.id.pickup_contact_person, "field 'mPickupContactPerson'");
        target.mPickupContactPerson = finder.castView(view, R.id.pickup_contact_person, "field 'mPickupContactPerson'");
        // The description names both the field and the click method, because a missing view here
        // breaks both bindings.
        view = finder.findRequiredView(source, R.id.pickup_contact_number, "field 'mPickupContactNumber' and method 'onClick'");
        target.mPickupContactNumber = finder.castView(view, R.id.pickup_contact_number, "field 'mPickupContactNumber'");
        // DebouncingOnClickListener collapses rapid repeat taps, so a double tap on the icon
        // starts one call rather than two.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // Both contact icons go to the same target method, which tells them apart by view
                // id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pick_up_address, "field 'mPickUpAddress'");
        target.mPickUpAddress = finder.castView(view, R.id.pick_up_address, "field 'mPickUpAddress'");
        view = finder.findRequiredView(source, R.id.pickup_location_trip_layout, "field 'mPickupLocationTripLayout'");
        target.mPickupLocationTripLayout = finder.castView(view, R.id.pickup_location_trip_layout, "field 'mPickupLocationTripLayout'");
        view = finder.findRequiredView(source, R.id.delivery_contact_person, "field 'mDeliveryContactPerson'");
        target.mDeliveryContactPerson = finder.castView(view, R.id.delivery_contact_person, "field 'mDeliveryContactPerson'");
        view = finder.findRequiredView(source, R.id.delivery_contact_number, "field 'mDeliveryContactNumber' and method 'onClick'");
        target.mDeliveryContactNumber = finder.castView(view, R.id.delivery_contact_number, "field 'mDeliveryContactNumber'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.delivery_address, "field 'mDeliveryAddress'");
        target.mDeliveryAddress = finder.castView(view, R.id.delivery_address, "field 'mDeliveryAddress'");
        view = finder.findRequiredView(source, R.id.drop_location_trip_layout, "field 'mDropLocationTripLayout'");
        target.mDropLocationTripLayout = finder.castView(view, R.id.drop_location_trip_layout, "field 'mDropLocationTripLayout'");
    }

    /**
     * Clears exactly the fields bind assigned, so the fragment holds no views after its view
     * hierarchy is destroyed. Listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target)
    {
        // Any code touching these fields after unbind sees null.
        target.mCNRID = null;
        target.mApproxFare = null;
        target.mTime = null;
        target.mDistance = null;
        target.relativeLayout2 = null;
        target.mDateTime = null;
        target.mPickupContactPerson = null;
        target.mPickupContactNumber = null;
        target.mPickUpAddress = null;
        target.mPickupLocationTripLayout = null;
        target.mDeliveryContactPerson = null;
        target.mDeliveryContactNumber = null;
        target.mDeliveryAddress = null;
        target.mDropLocationTripLayout = null;
    }
}
