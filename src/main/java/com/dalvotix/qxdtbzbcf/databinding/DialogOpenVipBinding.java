/*
 * Gives the open-VIP dialog typed access to its five required views. inflate builds
 * R.layout.dialog_open_vip and passes the tree to bind, which looks up imSelect, rcvLise, tvMsg,
 * tvOpenPay and tvXf in that order. Any missing view stops the lookups and raises an error naming
 * it, so a returned binding has every field set to a view of that tree.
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
 * Binds R.layout.dialog_open_vip: the plan list, agreement tick, renewal note and pay button.
 */
public final class DialogOpenVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imSelect;

  @NonNull
  public final RecyclerView rcvLise;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOpenPay;

  @NonNull
  public final TextView tvXf;

  private DialogOpenVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imSelect,
      @NonNull RecyclerView rcvLise, @NonNull TextView tvMsg, @NonNull TextView tvOpenPay,
      @NonNull TextView tvXf) {
    this.rootView = rootView;
    this.imSelect = imSelect;
    this.rcvLise = rcvLise;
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
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are generated for the root and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the root's layout_ attributes apply without attaching, and the
    // next lines attach it only on request.
    View root = inflater.inflate(R.layout.dialog_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenVipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imSelect;
      ImageView imSelect = ViewBindings.findChildViewById(rootView, id);
      if (imSelect == null) {
        break missingId;
      }

      id = R.id.rcvLise;
      // The assignment casts the result to RecyclerView, so a different view type under this id
      // throws ClassCastException rather than being reported missing.
      RecyclerView rcvLise = ViewBindings.findChildViewById(rootView, id);
      if (rcvLise == null) {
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

      return new DialogOpenVipBinding((ConstraintLayout) rootView, imSelect, rcvLise, tvMsg,
          tvOpenPay, tvXf);
    }
    // Example: with tvMsg absent, imSelect and rcvLise are found, id stays R.id.tvMsg and the
    // thrown message ends in id/tvMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
