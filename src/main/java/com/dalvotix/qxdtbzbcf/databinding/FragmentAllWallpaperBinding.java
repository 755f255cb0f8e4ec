/*
 * Gives callers the list's RecyclerView through a field instead of a findViewById call. inflate
 * creates the tree and passes it to bind, or a caller binds a tree it already holds. bind checks
 * that the required child exists before it builds the immutable holder, and getRoot returns the
 * inflated ConstraintLayout.
 */
package com.dalvotix.qxdtbzbcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotix.qxdtbzbcf.R;

/**
 * Binds R.layout.fragment_all_wallpaper: the list of category rows.
 */
public final class FragmentAllWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvLise;

  private FragmentAllWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvLise) {
    this.rootView = rootView;
    this.rcvLise = rcvLise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root view itself, which bind needs. The parent
    // only lends its layout params, and attaching happens afterwards.
    View root = inflater.inflate(R.layout.fragment_all_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllWallpaperBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before the lookup so the code after the labelled block knows which view was
      // absent. For example, a layout without rcvLise gets a message with that id's resource name.
      id = R.id.rcvLise;
      RecyclerView rcvLise = ViewBindings.findChildViewById(rootView, id);
      if (rcvLise == null) {
        break missingId;
      }

      return new FragmentAllWallpaperBinding((ConstraintLayout) rootView, rcvLise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
