/*
 * Gives typed access to the three required children of fragment_buy: a HomeIndicator, a
 * CustomTopNavigationBar and a ViewPager2. inflate produces the tree, and bind resolves each child
 * in a fixed order and builds the immutable holder. getRoot returns the ConstraintLayout root, and
 * bind throws if any child is absent.
 */
package com.dalvotix.qxdtbzbcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belnevel.common.view.CustomTopNavigationBar;
import com.dalvotix.qxdtbzbcf.R;
import com.dalvotix.qxdtbzbcf.home.view.HomeIndicator;

/**
 * Binds R.layout.fragment_buy: the title bar, the tab indicator and the pager of purchased lists.
 */
public final class FragmentBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeIndicator homeIndicator;

  @NonNull
  public final CustomTopNavigationBar title;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeIndicator homeIndicator, @NonNull CustomTopNavigationBar title,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.homeIndicator = homeIndicator;
    this.title = title;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so its layout_* sizes are
    // not applied until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the returned view as the layout root while
    // still resolving its layout params.
    View root = inflater.inflate(R.layout.fragment_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run homeIndicator, title, vp2 and stop at the first null. If both title and vp2 are
    // absent, the exception names only title.
    missingId: {
      id = R.id.homeIndicator;
      HomeIndicator homeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTopNavigationBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // This line runs only when all three lookups found their views, and the cast assumes a
      // ConstraintLayout root.
      return new FragmentBuyBinding((ConstraintLayout) rootView, homeIndicator, title, vp2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
