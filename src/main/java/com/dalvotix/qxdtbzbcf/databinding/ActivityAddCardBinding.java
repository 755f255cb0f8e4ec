/*
 * Holds typed references to the views of the activity_add_card layout. inflate builds the layout,
 * adds it to a parent only on request, and passes the root to bind. bind checks the twenty child
 * ids in a fixed order and returns a binding only when all twenty are found. The first missing id
 * ends the lookup and is reported as a NullPointerException naming that resource, so a layout
 * change that drops or renames one of these ids fails at bind time rather than when the view is
 * used.
 */
package com.dalvotix.qxdtbzbcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevel.common.view.CustomTopNavigationBar;
import com.dalvotix.qxdtbzbcf.R;

public final class ActivityAddCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is final and set once by the private constructor, which only bind calls, so each
   * binding stays tied to the views found at bind time.
   */
  @NonNull
  public final EditText edCard;

  @NonNull
  public final EditText edEms;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhoto;

  @NonNull
  public final EditText edYhk;

  @NonNull
  public final LinearLayoutCompat llView;

  /**
   * Typed as the common module's CustomTopNavigationBar, so the view with this id must be an
   * instance of that class.
   */
  @NonNull
  public final CustomTopNavigationBar titles;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvEms;

  @NonNull
  public final TextView tvGetMsm;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYhk;

  /**
   * The v fields are plain View, so a view of any type with these ids satisfies bind.
   */
  @NonNull
  public final View vCard;

  @NonNull
  public final View vName;

  @NonNull
  public final View vPhoto;

  @NonNull
  public final View vYhk;

  private ActivityAddCardBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edCard,
      @NonNull EditText edEms, @NonNull EditText edName, @NonNull EditText edPhoto,
      @NonNull EditText edYhk, @NonNull LinearLayoutCompat llView,
      @NonNull CustomTopNavigationBar titles, @NonNull TextView tvCard, @NonNull TextView tvEms,
      @NonNull TextView tvGetMsm, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvPay, @NonNull TextView tvPhoto, @NonNull TextView tvTitle,
      @NonNull TextView tvYhk, @NonNull View vCard, @NonNull View vName, @NonNull View vPhoto,
      @NonNull View vYhk) {
    this.rootView = rootView;
    this.edCard = edCard;
    this.edEms = edEms;
    this.edName = edName;
    this.edPhoto = edPhoto;
    this.edYhk = edYhk;
    this.llView = llView;
    this.titles = titles;
    this.tvCard = tvCard;
    this.tvEms = tvEms;
    this.tvGetMsm = tvGetMsm;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPhoto = tvPhoto;
    this.tvTitle = tvTitle;
    this.tvYhk = tvYhk;
    this.vCard = vCard;
    this.vName = vName;
    this.vPhoto = vPhoto;
    this.vYhk = vYhk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCardBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the constructor call, so no half-filled binding is ever created; control
    // goes straight to the error below with id holding the failed lookup.
    missingId: {
      id = R.id.edCard;
      // findChildViewById returns null when no view under rootView has the id; the assignment
      // casts to EditText, so a view of the wrong type with this id throws ClassCastException
      // instead of reaching the missing-id path.
      EditText edCard = ViewBindings.findChildViewById(rootView, id);
      if (edCard == null) {
        break missingId;
      }

      id = R.id.edEms;
      EditText edEms = ViewBindings.findChildViewById(rootView, id);
      if (edEms == null) {
        break missingId;
      }

      id = R.id.edName;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.edPhoto;
      EditText edPhoto = ViewBindings.findChildViewById(rootView, id);
      if (edPhoto == null) {
        break missingId;
      }

      id = R.id.edYhk;
      EditText edYhk = ViewBindings.findChildViewById(rootView, id);
      if (edYhk == null) {
        break missingId;
      }

      // llView must be a LinearLayoutCompat; a plain LinearLayout with this id would fail the
      // cast.
      id = R.id.llView;
      LinearLayoutCompat llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.titles;
      CustomTopNavigationBar titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvEms;
      TextView tvEms = ViewBindings.findChildViewById(rootView, id);
      if (tvEms == null) {
        break missingId;
      }

      // The lookup order sets which id is reported when several are missing: only the first one in
      // this sequence appears in the message.
      id = R.id.tvGetMsm;
      TextView tvGetMsm = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMsm == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYhk;
      TextView tvYhk = ViewBindings.findChildViewById(rootView, id);
      if (tvYhk == null) {
        break missingId;
      }

      id = R.id.vCard;
      View vCard = ViewBindings.findChildViewById(rootView, id);
      if (vCard == null) {
        break missingId;
      }

      id = R.id.vName;
      View vName = ViewBindings.findChildViewById(rootView, id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.vPhoto;
      View vPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vPhoto == null) {
        break missingId;
      }

      // vYhk is the last of the twenty checks; reaching the return below means every id was found.
      id = R.id.vYhk;
      View vYhk = ViewBindings.findChildViewById(rootView, id);
      if (vYhk == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a layout whose root isn't a ConstraintLayout
      // throws ClassCastException here, after all child lookups have passed.
      return new ActivityAddCardBinding((ConstraintLayout) rootView, edCard, edEms, edName, edPhoto,
          edYhk, llView, titles, tvCard, tvEms, tvGetMsm, tvMoney, tvName, tvPay, tvPhoto, tvTitle,
          tvYhk, vCard, vName, vPhoto, vYhk);
    }
    // getResourceName turns the int id into its "package:type/name" form, so the message names the
    // exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
