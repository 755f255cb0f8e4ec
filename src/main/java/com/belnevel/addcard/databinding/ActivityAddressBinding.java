/*
 * Gives typed access to the views of the activity_address layout: three EditTexts, a TextView
 * named etRegion, an ImageView, four RelativeLayouts, a CustomTopNavigationBar and five more
 * TextViews. inflate expands the layout and hands the root to bind. bind resolves fifteen required
 * ids in a fixed order and builds an instance only when all of them are present; otherwise it
 * throws. Every public field is therefore non-null once an object exists, and getRoot returns the
 * ConstraintLayout that bind received.
 */
package com.belnevel.addcard.databinding;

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

import com.belnevel.addcard.R;
import com.belnevel.common.view.CustomTopNavigationBar;

/**
 * Generated code，不要手动更改
 */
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
   * Despite its et prefix, this field is a TextView rather than an EditText, both here and in the
   * cast inside bind, so callers get only TextView's API through it.
   */
  @NonNull
  public final TextView etRegion;

  /**
   * The layout element behind ibMore must be an ImageView or a subclass of it, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView ibMore;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout6;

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

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * returned non-null.
   */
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
    // Uses no parent and no attach, so the returned root has no parent and no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches because the last argument is false. The parent, when given, only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, and any null result breaks out of this block. After the
    // block, id therefore names the first of the fifteen views that was not found, checked in the
    // order written.
    missingId: {
      id = R.id.etFullAddress;
      EditText etFullAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etFullAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etRegion;
      // The cast is to TextView, matching the field type. A layout element that is not a TextView
      // under this id fails with ClassCastException.
      TextView etRegion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etRegion == null) {
        break missingId;
      }

      id = R.id.ibMore;
      ImageView ibMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relativeLayout6;
      RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.titles;
      CustomTopNavigationBar titles = (CustomTopNavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed, independent of the
      // fifteen child lookups above.
      return new ActivityAddressBinding((ConstraintLayout) rootView, etFullAddress, etName,
          etPhone, etRegion, ibMore, relativeLayout2, relativeLayout3, relativeLayout4,
          relativeLayout6, titles, tv2, tv3, tv4, tv6, tvSure);
    }
    // For example, if tv3's lookup returns null, the break leaves id equal to R.id.tv3, and that
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure propagates out of bind, and so out of either inflate overload, as a
    // NullPointerException that carries the view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
