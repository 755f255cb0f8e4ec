/*
 * Holds typed references to the views of the activity_address layout. inflate creates the layout,
 * adds it to a parent only when asked, and passes the root to bind. bind checks fifteen child ids
 * in a fixed order and builds the binding only when all of them resolve. Otherwise it throws a
 * NullPointerException naming the first id it couldn't find. Each field is final and set only
 * through the private constructor, so a binding always refers to the views that were present at
 * bind time.
 */
package com.dalvotix.qxdtbzbcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnevel.common.view.CustomTopNavigationBar;
import com.dalvotix.qxdtbzbcf.R;

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFullAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * etRegion is declared as TextView, so the layout view with this id need only be a TextView for
   * bind to succeed.
   */
  @NonNull
  public final TextView etRegion;

  @NonNull
  public final ImageView ibMore;

  /**
   * The relativeLayout fields are bound as RelativeLayout; a container of another type with one of
   * these ids would make bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout6;

  /**
   * Typed as the common module's CustomTopNavigationBar, so the view with this id has to be that
   * class or a subclass of it.
   */
  @NonNull
  public final CustomTopNavigationBar titles;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvSure;

  private ActivityAddressBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etFullAddress,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull TextView etRegion,
      @NonNull ImageView ibMore, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout relativeLayout6, @NonNull CustomTopNavigationBar titles,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv6,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etFullAddress = etFullAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRegion = etRegion;
    this.ibMore = ibMore;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout6 = relativeLayout6;
    this.titles = titles;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv6 = tv6;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled by hand below; when it is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labelled block with id set to the id just tried, skipping the
    // constructor, so no partial binding escapes.
    missingId: {
      id = R.id.etFullAddress;
      // findChildViewById returns null when no view under rootView carries the id; the result is
      // cast on assignment, so a wrong view type throws ClassCastException rather than the
      // missing-id error.
      EditText etFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (etFullAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etRegion;
      TextView etRegion = ViewBindings.findChildViewById(rootView, id);
      if (etRegion == null) {
        break missingId;
      }

      // ibMore must be an ImageView in this layout; changing it to another widget type means
      // changing this field's type too.
      id = R.id.ibMore;
      ImageView ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relativeLayout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.titles;
      CustomTopNavigationBar titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      // The tv fields are checked in numeric order after titles; when several are missing, only
      // the first in this order is named.
      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      // tvSure is the last of the fifteen checks; passing it means every required child was found.
      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so a root that isn't a ConstraintLayout throws
      // ClassCastException even after all children resolved.
      return new ActivityAddressBinding((ConstraintLayout) rootView, etFullAddress, etName, etPhone,
          etRegion, ibMore, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout6,
          titles, tv2, tv3, tv4, tv6, tvSure);
    }
    // getResourceName turns the int id into "package:type/name", so the message names the exact
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
