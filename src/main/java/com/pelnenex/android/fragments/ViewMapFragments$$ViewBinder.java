/*
 * Generated binding that looks up the required view with id crnId in the source, casts it into the
 * target's mCRNId field, and sets that field back to null on unbind.
 */
package com.pelnenex.android.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelnenex.android.R;

public class ViewMapFragments$$ViewBinder<T extends ViewMapFragments> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.crnId, "field 'mCRNId'");
    target.mCRNId = finder.castView(view, R.id.crnId, "field 'mCRNId'");
  }

  @Override public void unbind(T target) {
    target.mCRNId = null;
  }
}
