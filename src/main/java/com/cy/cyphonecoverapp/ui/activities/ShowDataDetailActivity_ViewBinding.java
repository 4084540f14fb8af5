/*
 * Stores ShowDataDetailActivity's image and video views into its fields and sends back-button
 * clicks to onViewOnClick. unbind clears those fields, removes the listener, and throws if called
 * a second time.
 */
package com.cy.cyphonecoverapp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.cyphonecoverapp.R;

public class ShowDataDetailActivity_ViewBinding<T extends ShowDataDetailActivity> implements Unbinder {
  protected T target;

  private View view2131165222;

  @UiThread
  public ShowDataDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", VideoView.class);
    // back has no field in the activity; only this view is kept, so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewOnClick'");
    view2131165222 = view;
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
    // The binding can be cleared only once; target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.videoView = null;

    view2131165222.setOnClickListener(null);
    view2131165222 = null;

    this.target = null;
  }
}
