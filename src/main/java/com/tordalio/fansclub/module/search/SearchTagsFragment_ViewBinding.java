/*
 * Links SearchTagsFragment's four view fields, including the tag flow layout, to views in its
 * layout and unlinks them again. Each lookup checks both id and type. unbind may run only once and
 * nulls every field.
 */
package com.tordalio.fansclub.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.draleno.corelib.widget.tag.FlowTagLayout;

public class SearchTagsFragment_ViewBinding implements Unbinder {
  private SearchTagsFragment target;

  @UiThread
  public SearchTagsFragment_ViewBinding(SearchTagsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view's type does not match, and
    // names the field.
    target.ivNone = Utils.findRequiredViewAsType(source, R.id.iv_none, "field 'ivNone'", ImageView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.ftlSearchTag = Utils.findRequiredViewAsType(source, R.id.ftl_search_tag, "field 'ftlSearchTag'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTagsFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNone = null;
    target.tvNone = null;
    target.llNone = null;
    target.ftlSearchTag = null;
  }
}
