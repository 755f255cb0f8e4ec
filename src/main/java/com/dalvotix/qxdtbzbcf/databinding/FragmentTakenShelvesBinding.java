/*
 * Gives typed access to the fragment_taken_shelves layout: a ConstraintLayout root holding a
 * HomeIndicator, a CustomTopNavigationBar from the common view package and a ViewPager2. inflate
 * creates the tree and passes it to bind, which finds the three children in order and only then
 * builds the binding, so all three fields stay non-null for its lifetime.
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

public final class FragmentTakenShelvesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeIndicator homeIndicator;

  /**
   * Declared as CustomTopNavigationBar, so the view with R.id.title must be of that class; another
   * class fails with ClassCastException in bind instead of producing the missing-view error.
   */
  @NonNull
  public final CustomTopNavigationBar title;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentTakenShelvesBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTakenShelvesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakenShelvesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, and a supplied parent only
    // provides layout params. A true attachToParent with no parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_taken_shelves, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakenShelvesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If homeIndicator and vp2 are both absent, the block stops at homeIndicator and the message
    // names only that id.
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

      return new FragmentTakenShelvesBinding((ConstraintLayout) rootView, homeIndicator, title,
          vp2);
    }
    // For example "com.dalvotix.qxdtbzbcf:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
