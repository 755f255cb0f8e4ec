/*
 * Binds the three required children of the activity_buy layout to final fields under a
 * ConstraintLayout root: a RecyclerView, a SmartRefreshLayout and a CustomTopNavigationBar. Both
 * inflate overloads end in bind. bind looks each child up once and then either builds the binding
 * or throws, so a returned binding never holds a null view.
 */
package com.dalvotix.qxdtbzbcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevel.common.view.CustomTopNavigationBar;
import com.dalvotix.qxdtbzbcf.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final CustomTopNavigationBar title;

  private ActivityBuyBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvList,
      @NonNull SmartRefreshLayout refresh, @NonNull CustomTopNavigationBar title) {
    this.rootView = rootView;
    this.rcvList = rcvList;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is done by hand
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rcvList;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTopNavigationBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. It is reached only after all
      // three children were found.
      return new ActivityBuyBinding((ConstraintLayout) rootView, rcvList, refresh, title);
    }
    // id still holds the last id tried, so the name reported is that of the first missing child.
    // For example, rcvList present and refresh absent gives the name for R.id.refresh, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
