/*
 * Connects the four TextView fields of ShowRouteFragments to views in source by resource id, and
 * nulls them again on unbind. findRequiredView fails with an error naming the field, using the
 * quoted string, when an id is missing, so the layout must contain all four ids. castView casts
 * each view to the field's type.
 */
package com.pelnenex.android.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnenex.android.R;

public class ShowRouteFragments$$ViewBinder<T extends com.pelnenex.android.fragments.ShowRouteFragments> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cnr_id, "field 'cnrId'");
        target.cnrId = finder.castView(view, R.id.cnr_id, "field 'cnrId'");
        view = finder.findRequiredView(source, R.id.source_address, "field 'sourceAddress'");
        target.sourceAddress = finder.castView(view, R.id.source_address, "field 'sourceAddress'");
        view = finder.findRequiredView(source, R.id.destination_address, "field 'destinationAddress'");
        target.destinationAddress = finder.castView(view, R.id.destination_address, "field 'destinationAddress'");
        view = finder.findRequiredView(source, R.id.time_distance, "field 'timeDistance'");
        target.timeDistance = finder.castView(view, R.id.time_distance, "field 'timeDistance'");
    }

    /**
     * Called through ButterKnife.unbind in onDestroyView; after it the target's fields are null.
     */
    @Override public void unbind(T target) {
        target.cnrId = null;
        target.sourceAddress = null;
        target.destinationAddress = null;
        target.timeDistance = null;
    }
}
