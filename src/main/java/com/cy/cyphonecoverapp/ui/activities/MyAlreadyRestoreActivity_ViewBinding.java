/*
 * Binds MyAlreadyRestoreActivity's grid and tab fields and routes clicks on both tabs and the back
 * button to OnViewOnClick. The tabs are both fields and click sources, so each tab view is cast
 * into its field and also keeps a listener. unbind clears fields and listeners and fails if it is
 * called again.
 */
package com.cy.cyphonecoverapp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.cyphonecoverapp.R;

public class MyAlreadyRestoreActivity_ViewBinding <T extends MyAlreadyRestoreActivity> implements Unbinder {
  protected T target;

  private View view2131165211;

  private View view2131165213;

  private View view2131165222;

  @UiThread
  public MyAlreadyRestoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.al_imgGridView = Utils.findRequiredViewAsType(source, R.id.al_imgGridView, "field 'al_imgGridView'", GridView.class);
    // One lookup serves both the field and the listener, and castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.al_img, "field 'al_img' and method 'OnViewOnClick'");
    target.al_img = Utils.castView(view, R.id.al_img, "field 'al_img'", TextView.class);
    view2131165211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_video, "field 'al_video' and method 'OnViewOnClick'");
    target.al_video = Utils.castView(view, R.id.al_video, "field 'al_video'", TextView.class);
    view2131165213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewOnClick(p0);
      }
    });
    // The back view only takes a click, so it is kept in a private field and not stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnViewOnClick'");
    view2131165222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.al_imgGridView = null;
    target.al_img = null;
    target.al_video = null;

    // Each kept view loses its listener so that nothing still holds the activity after unbinding.
    view2131165211.setOnClickListener(null);
    view2131165211 = null;
    view2131165213.setOnClickListener(null);
    view2131165213 = null;
    view2131165222.setOnClickListener(null);
    view2131165222 = null;

    this.target = null;
  }
}
