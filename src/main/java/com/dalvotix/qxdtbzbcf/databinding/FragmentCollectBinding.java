/*
 * Turns fragment_collect into a holder with three required children: a HomeIndicator, a heading
 * TextView and a ViewPager2. inflate builds the tree and delegates to bind. bind finds each child
 * under the root, fails fast with the missing id's name, and otherwise builds the holder around
 * the ConstraintLayout root.
 */
package com.dalvotix.qxdtbzbcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvotix.qxdtbzbcf.R;
import com.dalvotix.qxdtbzbcf.home.view.HomeIndicator;

/**
 * Binds R.layout.fragment_collect: the heading, the tab indicator and the pager of collected lists.
 */
public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeIndicator homeIndicator;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeIndicator homeIndicator, @NonNull TextView textView2, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.homeIndicator = homeIndicator;
    this.textView2 = textView2;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout params from XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here so that the returned view is the layout root; addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The checks run in the order homeIndicator, textView2, vp2, and id always holds the one
      // being checked. For example, a layout missing only vp2 passes the first two checks and
      // reports vp2.
      id = R.id.homeIndicator;
      HomeIndicator homeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeIndicator == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // This is the only exit that succeeds. Every later path ends in the exception, and a
      // non-ConstraintLayout root makes this cast throw.
      return new FragmentCollectBinding((ConstraintLayout) rootView, homeIndicator, textView2, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
