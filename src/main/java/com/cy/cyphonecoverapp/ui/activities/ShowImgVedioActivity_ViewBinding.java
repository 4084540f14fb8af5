/*
 * Finds the VideoView in the root view and stores it into ShowImgVedioActivity.showVedio. There
 * are no click listeners, so unbind only clears that field and the target, and throws on a second
 * call.
 */
package com.cy.cyphonecoverapp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.cyphonecoverapp.R;

public class ShowImgVedioActivity_ViewBinding<T extends ShowImgVedioActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShowImgVedioActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a VideoView.
    target.showVedio = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'showVedio'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.showVedio = null;

    this.target = null;
  }
}
