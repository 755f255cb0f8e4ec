/*
 * Wraps fragment_collect_child, a layout whose two required children are a RecyclerView and a
 * SmartRefreshLayout, in a typed holder. inflate makes the tree and hands it to bind. bind looks
 * up both children, reports the first one that is absent by its resource name, and otherwise
 * builds the holder.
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

import com.dalvotix.qxdtbzbcf.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.fragment_collect_child: a refreshable wallpaper list (collected, bought or taken
 * off the shelves).
 */
public final class FragmentCollectChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvLise;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentCollectChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvLise, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.rcvLise = rcvLise;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectChildBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent, so the root is neither attached nor sized against a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand so bind always gets the
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_collect_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectChildBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // rcvLise is checked before refresh. When both are absent, the error message names rcvLise,
      // because id still holds it at the break.
      id = R.id.rcvLise;
      RecyclerView rcvLise = ViewBindings.findChildViewById(rootView, id);
      if (rcvLise == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Both children were found by this point; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new FragmentCollectChildBinding((ConstraintLayout) rootView, rcvLise, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
