/*
 * Finds MyPictrueVideoList's views in the given root view, stores them into the activity's fields,
 * and sends clicks on back, coverImg and chooseAllRestore to onViewOnClick. The three clickable
 * views are kept in fields so that unbind can remove their listeners. unbind then clears every
 * reference and may run only once.
 */
package com.cy.cyphonecoverapp.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.cyphonecoverapp.R;

public class MyPictrueVideoList_ViewBinding<T extends MyPictrueVideoList> implements Unbinder {
  protected T target;

  private View view2131165222;

  private View view2131165238;

  private View view2131165231;

  @UiThread
  public MyPictrueVideoList_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted string names the field in that error.
    target.chooseCount = Utils.findRequiredViewAsType(source, R.id.chooseCount, "field 'chooseCount'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.imgGridView, "field 'gridView'", GridView.class);
    // back is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewOnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131165222 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding one to
    // onViewOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    // coverImg and chooseAllRestore have no field; only their listener is kept.
    view = Utils.findRequiredView(source, R.id.coverImg, "method 'onViewOnClick'");
    view2131165238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseAllRestore, "method 'onViewOnClick'");
    view2131165231 = view;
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
    // A second call throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chooseCount = null;
    target.gridView = null;
    target.back = null;
    target.titletext = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    view2131165222.setOnClickListener(null);
    view2131165222 = null;
    view2131165238.setOnClickListener(null);
    view2131165238 = null;
    view2131165231.setOnClickListener(null);
    view2131165231 = null;

    this.target = null;
  }
}
