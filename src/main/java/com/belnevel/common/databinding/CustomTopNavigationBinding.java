/*
 * Holds typed references to the views of the custom_top_navigation layout, so callers don't need
 * their own findViewById calls. inflate creates the layout, adds it to a parent only when asked,
 * and passes the root to bind. bind looks up each child id in turn and builds a binding whose
 * fields never change; the first id it can't find stops the lookup and is thrown as a
 * NullPointerException naming that resource. calView is not looked up, because it is the root view
 * itself.
 */
package com.belnevel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevel.common.R;

public final class CustomTopNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calView;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ImageView ibMore;

  @NonNull
  public final TextView ibMoreText;

  @NonNull
  public final TextView tvTitle;

  private CustomTopNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calView, @NonNull ImageView ibBack, @NonNull ImageView ibMore,
      @NonNull TextView ibMoreText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calView = calView;
    this.ibBack = ibBack;
    this.ibMore = ibMore;
    this.ibMoreText = ibMoreText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTopNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTopNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout params come from parent but the view is
    // added only below; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.custom_top_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTopNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // calView and rootView are the same object; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any child lookup.
      ConstraintLayout calView = (ConstraintLayout) rootView;

      // Each step stores its id before the lookup, so after a break id still holds the id that was
      // missing.
      id = R.id.ibBack;
      ImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibMore;
      ImageView ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ibMoreText;
      TextView ibMoreText = ViewBindings.findChildViewById(rootView, id);
      if (ibMoreText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomTopNavigationBinding((ConstraintLayout) rootView, calView, ibBack, ibMore,
          ibMoreText, tvTitle);
    }
    // getResourceName gives the "package:type/name" form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
