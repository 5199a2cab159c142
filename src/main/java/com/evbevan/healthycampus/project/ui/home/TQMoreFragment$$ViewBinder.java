/*
 * Binds the fragment's question button and list container from the inflated layout, and sends
 * button clicks to the fragment's onClick. It returns an unbinder that later undoes both. bind
 * looks up each required view by id and casts it into the target field. It also keeps the button
 * view in the unbinder, so unbind can remove that view's listener. unbind may run only once.
 */
package com.evbevan.healthycampus.project.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevan.healthycampus.R;

public class TQMoreFragment$$ViewBinder<T extends TQMoreFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_tiwen, "field 'ivTiwen' and method 'onClick'");
    target.ivTiwen = finder.castView(view, R.id.iv_tiwen, "field 'ivTiwen'");
    unbinder.ivTiwenView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been handled, so a double tap opens the question dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wenda_list, "field 'rlWendaList'");
    target.rlWendaList = finder.castView(view, R.id.rl_wenda_list, "field 'rlWendaList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TQMoreFragment> implements Unbinder {
    private T target;

    View ivTiwenView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed through the saved view, because target.ivTiwen is cleared on the
      // next line.
      ivTiwenView.setOnClickListener(null);
      target.ivTiwen = null;
      target.rlWendaList = null;
    }
  }
}
