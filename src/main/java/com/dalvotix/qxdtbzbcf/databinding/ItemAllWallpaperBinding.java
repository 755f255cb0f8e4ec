/*
 * Gives typed access to the item_all_wallpaper layout: a ConstraintLayout root with a
 * RecyclerViewAtViewPager2 list, two TextViews and a plain View vTitleClick. inflate builds the
 * tree and passes it to bind, which finds the four children in order and only then builds the
 * binding. The first missing id ends the lookup with a NullPointerException naming that resource.
 */
package com.dalvotix.qxdtbzbcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotix.qxdtbzbcf.R;
import com.dalvotix.qxdtbzbcf.view.RecyclerViewAtViewPager2;

public final class ItemAllWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the project's RecyclerViewAtViewPager2 class, so the layout must use that class
   * under R.id.rcvView; a plain RecyclerView there would fail with ClassCastException in bind.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 rcvView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget class under R.id.vTitleClick is accepted.
   */
  @NonNull
  public final View vTitleClick;

  private ItemAllWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewAtViewPager2 rcvView, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vTitleClick) {
    this.rootView = rootView;
    this.rcvView = rcvView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vTitleClick = vTitleClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root is returned even when a parent is given. The parent
    // only shapes the root's layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_all_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllWallpaperBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rcvView;
      RecyclerViewAtViewPager2 rcvView = ViewBindings.findChildViewById(rootView, id);
      if (rcvView == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTitleClick;
      View vTitleClick = ViewBindings.findChildViewById(rootView, id);
      if (vTitleClick == null) {
        break missingId;
      }

      return new ItemAllWallpaperBinding((ConstraintLayout) rootView, rcvView, tvTime, tvTitle,
          vTitleClick);
    }
    // For example "com.dalvotix.qxdtbzbcf:id/tvTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
