/*
 * ButterKnife binding that assigns the check-box field of a UserLevelItemView from its view tree
 * and clears it again on unbind.
 */
package com.cy.cyphonecoverapp.ui.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.cyphonecoverapp.R;
import com.cy.cyphonecoverapp.ui.components.SmoothCheckBox;

public class UserLevelItemView_ViewBinding<T extends UserLevelItemView> implements Unbinder {
  protected T target;

  @UiThread
  public UserLevelItemView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a SmoothCheckBox.
    target.smoothCheckBox = Utils.findRequiredViewAsType(source, R.id.gold_chechbox, "field 'smoothCheckBox'", SmoothCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smoothCheckBox = null;

    this.target = null;
  }
}
