/*
 * Ties the views of the activity_add_card layout to typed final fields, so callers reach them
 * without their own findViewById calls and casts. Either inflate overload expands the layout and
 * passes the resulting tree to bind. bind looks up every required id under that root in a fixed
 * order and calls the private constructor only when all of them are found. An instance therefore
 * holds a non-null reference in every field, and a failed lookup throws instead of returning a
 * partly filled object.
 */
package com.belnevel.addcard.databinding;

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

import com.belnevel.addcard.R;
import com.belnevel.common.view.CustomTopNavigationBar;

/**
 * Generated code，不要手动更改
 */
public final class ActivityAddCardBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree, and getRoot returns it. bind casts its argument to
   * ConstraintLayout, so the layout's root element must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final View vCard;

  @NonNull
  public final View vName;

  @NonNull
  public final View vPhoto;

  @NonNull
  public final View vYhk;

  /**
   * The constructor is private, so bind is the only way to build an instance, and that is what
   * keeps every field below non-null.
   */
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
    // Equivalent to the three-argument form with a null parent and no attach, so the caller gets a
    // detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so inflation never attaches the root. A non-null
    // parent is used only to resolve the root's layout params, and attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_add_card, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so bind receives the same root view whether or not it was
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id in id and then breaks out of this block if the result is
    // null. The code after the block therefore sees the id of the first absent view, in the order
    // written here. The return inside the block is reached only when all twenty lookups succeed.
    missingId: {
      id = R.id.edCard;
      // If a view exists under this id but is of another class, the cast throws ClassCastException
      // before the null check is reached.
      EditText edCard = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edCard == null) {
        break missingId;
      }

      id = R.id.edEms;
      EditText edEms = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edEms == null) {
        break missingId;
      }

      id = R.id.edName;
      EditText edName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.edPhoto;
      EditText edPhoto = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edPhoto == null) {
        break missingId;
      }

      id = R.id.edYhk;
      EditText edYhk = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edYhk == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayoutCompat llView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.titles;
      // The layout must declare com.belnevel.common.view.CustomTopNavigationBar, or a subclass of
      // it, under this id for the cast to pass.
      CustomTopNavigationBar titles = (CustomTopNavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvEms;
      TextView tvEms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEms == null) {
        break missingId;
      }

      id = R.id.tvGetMsm;
      TextView tvGetMsm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetMsm == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYhk;
      TextView tvYhk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYhk == null) {
        break missingId;
      }

      id = R.id.vCard;
      // The four v-prefixed views are held as plain View, so no cast can fail here and only their
      // presence is checked.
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

      id = R.id.vYhk;
      View vYhk = ViewBindings.findChildViewById(rootView, id);
      if (vYhk == null) {
        break missingId;
      }

      // This cast requires rootView itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child lookup has passed.
      return new ActivityAddCardBinding((ConstraintLayout) rootView, edCard, edEms, edName,
          edPhoto, edYhk, llView, titles, tvCard, tvEms, tvGetMsm, tvMoney, tvName, tvPay, tvPhoto,
          tvTitle, tvYhk, vCard, vName, vPhoto, vYhk);
    }
    // For example, if edPhoto's lookup returned null, id still equals R.id.edPhoto at this point,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
