/*
 * Gives the pay dialog typed access to its channel list and pay button. inflate builds
 * R.layout.dialog_pay and hands it to bind, which requires rcvLise and then tvOpenPay before
 * building the binding.
 */
package com.dalvotix.qxdtbzbcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotix.qxdtbzbcf.R;

/**
 * Binds R.layout.dialog_pay: the pay channel list and the pay button.
 */
public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvLise;

  @NonNull
  public final TextView tvOpenPay;

  private DialogPayBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvLise,
      @NonNull TextView tvOpenPay) {
    this.rootView = rootView;
    this.rcvLise = rcvLise;
    this.tvOpenPay = tvOpenPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rcvLise;
      // The result is cast to RecyclerView at this assignment. Null means no view below rootView
      // has this id.
      RecyclerView rcvLise = ViewBindings.findChildViewById(rootView, id);
      if (rcvLise == null) {
        break missingId;
      }

      id = R.id.tvOpenPay;
      TextView tvOpenPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPay == null) {
        break missingId;
      }

      // Both views were found. The root cast throws if the layout's top view is not a
      // ConstraintLayout.
      return new DialogPayBinding((ConstraintLayout) rootView, rcvLise, tvOpenPay);
    }
    // Example: a layout with the list but no tvOpenPay reports a name ending in id/tvOpenPay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
