/*
 * Gives an activity typed access to the twelve required views of the activity_login layout, under
 * a ConstraintLayout root: two ConstraintLayout groups, two EditTexts, five ImageViews and three
 * TextViews. Construction runs through inflate into bind. bind looks each view up by id in a fixed
 * order and builds the binding only when all twelve exist; otherwise it throws, naming the first
 * absent one. The fields are final and assigned once in the private constructor, so a binding
 * keeps pointing at the views of one inflated tree.
 */
package com.dalvotix.qxdtbzbcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotix.qxdtbzbcf.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calCode;

  @NonNull
  public final ConstraintLayout calPhoto;

  /**
   * Despite its prefix, edClean is an ImageView; only edCode and edPhoto are EditTexts.
   */
  @NonNull
  public final ImageView edClean;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhoto;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ImageView imClean;

  @NonNull
  public final ImageView imSelect;

  @NonNull
  public final ImageView imSj;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSendCode;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calCode, @NonNull ConstraintLayout calPhoto,
      @NonNull ImageView edClean, @NonNull EditText edCode, @NonNull EditText edPhoto,
      @NonNull ImageView ibBack, @NonNull ImageView imClean, @NonNull ImageView imSelect,
      @NonNull ImageView imSj, @NonNull TextView tvAgreement, @NonNull TextView tvLogin,
      @NonNull TextView tvSendCode) {
    // Assigns without checking; non-nullness comes from bind, the only caller.
    this.rootView = rootView;
    this.calCode = calCode;
    this.calPhoto = calPhoto;
    this.edClean = edClean;
    this.edCode = edCode;
    this.edPhoto = edPhoto;
    this.ibBack = ibBack;
    this.imClean = imClean;
    this.imSelect = imSelect;
    this.imSj = imSj;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout root itself; with true,
    // inflate would return the parent instead. attachToParent set to true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.calCode;
      ConstraintLayout calCode = ViewBindings.findChildViewById(rootView, id);
      if (calCode == null) {
        break missingId;
      }

      id = R.id.calPhoto;
      ConstraintLayout calPhoto = ViewBindings.findChildViewById(rootView, id);
      if (calPhoto == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order. If edClean and tvLogin are both missing,
      // only edClean is reported, because the block is left at the first failure.
      id = R.id.edClean;
      ImageView edClean = ViewBindings.findChildViewById(rootView, id);
      if (edClean == null) {
        break missingId;
      }

      id = R.id.edCode;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.edPhoto;
      EditText edPhoto = ViewBindings.findChildViewById(rootView, id);
      if (edPhoto == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.imClean;
      ImageView imClean = ViewBindings.findChildViewById(rootView, id);
      if (imClean == null) {
        break missingId;
      }

      id = R.id.imSelect;
      ImageView imSelect = ViewBindings.findChildViewById(rootView, id);
      if (imSelect == null) {
        break missingId;
      }

      id = R.id.imSj;
      ImageView imSj = ViewBindings.findChildViewById(rootView, id);
      if (imSj == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all twelve children were found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, calCode, calPhoto, edClean,
          edCode, edPhoto, ibBack, imClean, imSelect, imSj, tvAgreement, tvLogin, tvSendCode);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
