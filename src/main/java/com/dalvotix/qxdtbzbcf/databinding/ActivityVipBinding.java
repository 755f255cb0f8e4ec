/*
 * Gives the VIP screen typed access to its six required views. inflate builds the tree from
 * R.layout.activity_vip and always passes it to bind, which looks each view up by id in a fixed
 * order and builds the binding only when all are found. The fields are final and set once in the
 * private constructor, so a binding always refers to the views of the one tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotix.qxdtbzbcf.R;

/**
 * Binds R.layout.activity_vip: the VIP plan list, agreement tick, renewal note and pay button.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exclusivePrivileges;

  @NonNull
  public final ImageView imSelect;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOpenPay;

  @NonNull
  public final TextView tvXf;

  private ActivityVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exclusivePrivileges, @NonNull ImageView imSelect,
      @NonNull RecyclerView rcvList, @NonNull TextView tvMsg, @NonNull TextView tvOpenPay,
      @NonNull TextView tvXf) {
    this.rootView = rootView;
    this.exclusivePrivileges = exclusivePrivileges;
    this.imSelect = imSelect;
    this.rcvList = rcvList;
    this.tvMsg = tvMsg;
    this.tvOpenPay = tvOpenPay;
    this.tvXf = tvXf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.exclusivePrivileges;
      // findChildViewById searches the views below rootView. Its generic result is cast to
      // TextView at this assignment, so a view with this id of another type throws
      // ClassCastException.
      TextView exclusivePrivileges = ViewBindings.findChildViewById(rootView, id);
      if (exclusivePrivileges == null) {
        break missingId;
      }

      id = R.id.imSelect;
      ImageView imSelect = ViewBindings.findChildViewById(rootView, id);
      if (imSelect == null) {
        break missingId;
      }

      id = R.id.rcvList;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvOpenPay;
      TextView tvOpenPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPay == null) {
        break missingId;
      }

      id = R.id.tvXf;
      TextView tvXf = ViewBindings.findChildViewById(rootView, id);
      if (tvXf == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout.
      return new ActivityVipBinding((ConstraintLayout) rootView, exclusivePrivileges, imSelect,
          rcvList, tvMsg, tvOpenPay, tvXf);
    }
    // Example: with imSelect absent, id still holds R.id.imSelect, so the message ends in
    // id/imSelect, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
