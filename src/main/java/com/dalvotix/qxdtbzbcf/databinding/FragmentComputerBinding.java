/*
 * Gives typed access to fragment_computer's four required children: a HomeIndicator, the VIP
 * TextView, a plain top View and a ViewPager2. inflate builds the tree and passes it to bind. bind
 * resolves the children in a fixed order and throws at the first absent one, naming its resource.
 * Otherwise it builds an immutable holder whose getRoot is the ConstraintLayout.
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
 * Binds R.layout.fragment_computer: the top bar with the VIP button, the tab indicator and the
 * category pager.
 */
public final class FragmentComputerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeIndicator homeIndicator;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final View vTop;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentComputerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeIndicator homeIndicator, @NonNull TextView tvOpenVip, @NonNull View vTop,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.homeIndicator = homeIndicator;
    this.tvOpenVip = tvOpenVip;
    this.vTop = vTop;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComputerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, nothing supplies layout params for the root and nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned; the parent, when given, still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_computer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComputerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order is homeIndicator, tvOpenVip, vTop, vp2. id is updated before each lookup so the
      // break reports the first child that is absent, e.g. tvOpenVip when both it and vp2 are
      // absent.
      id = R.id.homeIndicator;
      HomeIndicator homeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeIndicator == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      // vTop is typed as a plain View, so any view class with this id in the layout satisfies the
      // lookup.
      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed; a root that is not a ConstraintLayout
      // makes the cast throw.
      return new FragmentComputerBinding((ConstraintLayout) rootView, homeIndicator, tvOpenVip,
          vTop, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
