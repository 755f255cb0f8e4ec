/*
 * Gives typed access to the item_select_pay layout: a ConstraintLayout root with two ImageViews,
 * imLogo and imSelect, and a TextView tvName. inflate creates the tree and hands it to bind, which
 * finds the three children in that order and constructs the binding only when all are present.
 * Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.dalvotix.qxdtbzbcf.databinding;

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

import com.dalvotix.qxdtbzbcf.R;

public final class ItemSelectPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imLogo;

  /**
   * Looked up after imLogo, so if both are absent the error names imLogo, not this view.
   */
  @NonNull
  public final ImageView imSelect;

  @NonNull
  public final TextView tvName;

  private ItemSelectPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imLogo,
      @NonNull ImageView imSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imLogo = imLogo;
    this.imSelect = imSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, and a given parent only
    // supplies its layout params. A true attachToParent needs that parent to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_select_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imLogo;
      ImageView imLogo = ViewBindings.findChildViewById(rootView, id);
      if (imLogo == null) {
        break missingId;
      }

      id = R.id.imSelect;
      ImageView imSelect = ViewBindings.findChildViewById(rootView, id);
      if (imSelect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. The root cast fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemSelectPayBinding((ConstraintLayout) rootView, imLogo, imSelect, tvName);
    }
    // For example "com.dalvotix.qxdtbzbcf:id/imSelect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
