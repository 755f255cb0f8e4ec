/*
 * Gives the card binding dialog typed access to its three input fields and two text views. inflate
 * builds R.layout.dialog_bind_card and passes it to bind, which finds edId, edName, edPhoto,
 * tvNext and tvXy in that order. The private constructor is called only from bind once all five
 * are found, so a caller holding a binding can use every field without null checks.
 */
package com.dalvotix.qxdtbzbcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotix.qxdtbzbcf.R;

/**
 * Binds R.layout.dialog_bind_card: the name, ID number and phone fields, the agreement text and the
 * next button.
 */
public final class DialogBindCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edId;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhoto;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvXy;

  private DialogBindCardBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edId,
      @NonNull EditText edName, @NonNull EditText edPhoto, @NonNull TextView tvNext,
      @NonNull TextView tvXy) {
    this.rootView = rootView;
    this.edId = edId;
    this.edName = edName;
    this.edPhoto = edPhoto;
    this.tvNext = tvNext;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams, and the caller decides
    // where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies LayoutParams, and the
    // manual addView below is the only attach.
    View root = inflater.inflate(R.layout.dialog_bind_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.edId;
      // The lookup is typed to EditText by the assignment, so a view with this id of another class
      // throws ClassCastException instead of breaking out.
      EditText edId = ViewBindings.findChildViewById(rootView, id);
      if (edId == null) {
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

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvXy;
      TextView tvXy = ViewBindings.findChildViewById(rootView, id);
      if (tvXy == null) {
        break missingId;
      }

      return new DialogBindCardBinding((ConstraintLayout) rootView, edId, edName, edPhoto, tvNext,
          tvXy);
    }
    // Example: a layout lacking edPhoto passes the first two lookups, leaves id at R.id.edPhoto
    // and throws with a name ending in id/edPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
