/*
 * Connects MYStartActivity's annotated field and click method to the views in its layout. The
 * constructor looks up each view, stores it in the target's field or in a private field, and gives
 * the four buttons listeners that forward to onViewOnClick. unbind undoes this in the same order
 * and may run only once.
 */
package com.cy.cyphonecoverapp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.cyphonecoverapp.R;
import com.cy.cyphonecoverapp.ui.weight.LooperTextView;

public class MYStartActivity_ViewBinding <T extends MYStartActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field keeps a clicked view so that unbind can remove its listener later.
   */
  private View view2131165314;

  private View view2131165315;

  private View view2131165277;

  private View view2131165219;

  @UiThread
  public MYStartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no looperWord view or if that view is not a LooperTextView.
    target.looperTextView = Utils.findRequiredViewAsType(source, R.id.looperWord, "field 'looperTextView'", LooperTextView.class);
    view = Utils.findRequiredView(source, R.id.restoreImg, "method 'onViewOnClick'");
    view2131165314 = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewOnClick, which guards
    // the handler against opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.restoreVideo, "method 'onViewOnClick'");
    view2131165315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onViewOnClick'");
    view2131165277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.already, "method 'onViewOnClick'");
    view2131165219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.looperTextView = null;

    // Removing the listeners drops the anonymous classes that still hold target, so the views no
    // longer keep the activity reachable.
    view2131165314.setOnClickListener(null);
    view2131165314 = null;
    view2131165315.setOnClickListener(null);
    view2131165315 = null;
    view2131165277.setOnClickListener(null);
    view2131165277 = null;
    view2131165219.setOnClickListener(null);
    view2131165219 = null;

    this.target = null;
  }
}
