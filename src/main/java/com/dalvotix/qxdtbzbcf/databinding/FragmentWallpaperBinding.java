/*
 * Gives typed access to the fragment_wallpaper layout: a ConstraintLayout root with a RecyclerView
 * rcvLise and a SmartRefreshLayout refresh. inflate builds the tree and hands it to bind. bind
 * finds both children before building the binding and throws on the first one missing, so a
 * binding never holds a null view.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up before refresh, so if both are absent the error names rcvLise.
   */
  @NonNull
  public final RecyclerView rcvLise;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvLise, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.rcvLise = rcvLise;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent. A parent
    // only supplies layout params here, and the attaching below needs it to be non-null.
    View root = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rcvLise;
      RecyclerView rcvLise = ViewBindings.findChildViewById(rootView, id);
      if (rcvLise == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast is where a root that is not a ConstraintLayout fails, with ClassCastException
      // rather than the missing-view message.
      return new FragmentWallpaperBinding((ConstraintLayout) rootView, rcvLise, refresh);
    }
    // For example "com.dalvotix.qxdtbzbcf:id/refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
