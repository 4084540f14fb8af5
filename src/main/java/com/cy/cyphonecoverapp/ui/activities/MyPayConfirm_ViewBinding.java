/*
 * Connects MyPayConfirm's fields and click handling to the views under a given root. Each bound
 * field is looked up by id and cast to its declared type. Each clickable id gets a
 * DebouncingOnClickListener that forwards to onViewOnClick, and the view is kept in a view… field.
 * unbind detaches those listeners, nulls every bound field, then clears target, so a second unbind
 * throws IllegalStateException.
 */
package com.cy.cyphonecoverapp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.cyphonecoverapp.R;
import com.cy.cyphonecoverapp.ui.components.SmoothCheckBox;
import com.cy.cyphonecoverapp.ui.weight.TwoTextLinearLayoutView;
import com.cy.cyphonecoverapp.ui.weight.UserLevelItemView;

public class MyPayConfirm_ViewBinding<T extends MyPayConfirm> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is held so unbind can remove its listener. For back and gotoPay, which
   * have no field in the activity, these references are the only handle.
   */
  private View view2131165310;

  private View view2131165365;

  private View view2131165253;

  private View view2131165376;

  private View view2131165216;

  private View view2131165262;

  private View view2131165339;

  private View view2131165222;

  private View view2131165256;

  @UiThread
  public MyPayConfirm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing-view error points to both
    // uses.
    view = Utils.findRequiredView(source, R.id.qingtong, "field 'qingtong' and method 'onViewOnClick'");
    target.qingtong = Utils.castView(view, R.id.qingtong, "field 'qingtong'", UserLevelItemView.class);
    view2131165310 = view;
    // A debounced click disables every debounced listener until a re-enable posted to the main
    // thread runs. This keeps a double tap from, for example, starting two orders through gotoPay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tong, "field 'tong' and method 'onViewOnClick'");
    target.tong = Utils.castView(view, R.id.tong, "field 'tong'", UserLevelItemView.class);
    view2131165365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    // Views with no click handler use the one-step findRequiredViewAsType lookup and are not kept
    // for unbinding.
    target.singlePrice = Utils.findRequiredViewAsType(source, R.id.singlePrice, "field 'singlePrice'", TwoTextLinearLayoutView.class);
    view = Utils.findRequiredView(source, R.id.gold, "field 'gold' and method 'onViewOnClick'");
    target.gold = Utils.castView(view, R.id.gold, "field 'gold'", UserLevelItemView.class);
    view2131165253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixincheck, "field 'weixincheck' and method 'onViewOnClick'");
    target.weixincheck = Utils.castView(view, R.id.weixincheck, "field 'weixincheck'", SmoothCheckBox.class);
    view2131165376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipaycheck, "field 'alipaycheck' and method 'onViewOnClick'");
    target.alipaycheck = Utils.castView(view, R.id.alipaycheck, "field 'alipaycheck'", SmoothCheckBox.class);
    view2131165216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huiyuan_check, "field 'huiyuan_check' and method 'onViewOnClick'");
    target.huiyuan_check = Utils.castView(view, R.id.huiyuan_check, "field 'huiyuan_check'", SmoothCheckBox.class);
    view2131165262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    target.restoreCount = Utils.findRequiredViewAsType(source, R.id.restoreCount, "field 'restoreCount'", TwoTextLinearLayoutView.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.allMoney, "field 'allMoney'", TwoTextLinearLayoutView.class);
    view = Utils.findRequiredView(source, R.id.showLevelUserList, "field 'showLevelUserList' and method 'onViewOnClick'");
    target.showLevelUserList = Utils.castView(view, R.id.showLevelUserList, "field 'showLevelUserList'", RelativeLayout.class);
    view2131165339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    target.allListLevelView = Utils.findRequiredViewAsType(source, R.id.allListLevelView, "field 'allListLevelView'", LinearLayout.class);
    target.mymore = Utils.findRequiredViewAsType(source, R.id.mymore, "field 'mymore'", ImageView.class);
    target.huiyuanRelativeLayout = Utils.findRequiredViewAsType(source, R.id.huiyuanRelativeLayout, "field 'huiyuanRelativeLayout'", RelativeLayout.class);
    target.huiyuan_content = Utils.findRequiredViewAsType(source, R.id.huiyuan_content, "field 'huiyuan_content'", TextView.class);
    target.phoneQQ = Utils.findRequiredViewAsType(source, R.id.phoneQQ, "field 'phoneQQ'", EditText.class);
    // back and gotoPay are bound for clicks only; the description mentions no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewOnClick'");
    view2131165222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoPay, "method 'onViewOnClick'");
    view2131165256 = view;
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
    // Prevents a second unbind; target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to its views. Code in MyPayConfirm that runs after unbind
    // sees these fields as null.
    target.qingtong = null;
    target.tong = null;
    target.singlePrice = null;
    target.gold = null;
    target.weixincheck = null;
    target.alipaycheck = null;
    target.huiyuan_check = null;
    target.restoreCount = null;
    target.allMoney = null;
    target.showLevelUserList = null;
    target.allListLevelView = null;
    target.mymore = null;
    target.huiyuanRelativeLayout = null;
    target.huiyuan_content = null;
    target.phoneQQ = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into target.
    view2131165310.setOnClickListener(null);
    view2131165310 = null;
    view2131165365.setOnClickListener(null);
    view2131165365 = null;
    view2131165253.setOnClickListener(null);
    view2131165253 = null;
    view2131165376.setOnClickListener(null);
    view2131165376 = null;
    view2131165216.setOnClickListener(null);
    view2131165216 = null;
    view2131165262.setOnClickListener(null);
    view2131165262 = null;
    view2131165339.setOnClickListener(null);
    view2131165339 = null;
    view2131165222.setOnClickListener(null);
    view2131165222 = null;
    view2131165256.setOnClickListener(null);
    view2131165256 = null;

    // Marks this binding as spent for the guard at the start of unbind.
    this.target = null;
  }
}
