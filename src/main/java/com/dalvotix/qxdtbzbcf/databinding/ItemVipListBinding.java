/*
 * Binds the item_vip_list layout, exposing one ImageView, six TextViews and the root
 * ConstraintLayout as fields. Each inflate overload ends in bind. bind checks the seven child IDs
 * in a fixed order and stops at the first one it cannot find. The root is not looked up by ID:
 * bind stores the same root view twice, once as the private root returned by getRoot and once as
 * the public rootView field. Callers can therefore reach the root either way, and both always
 * refer to one object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotix.qxdtbzbcf.R;

public final class ItemVipListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same view as rootView.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Set from the view passed to bind, not from a child lookup, so it always equals root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  private ItemVipListBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivSelect,
      @NonNull ConstraintLayout rootView, @NonNull TextView tv1, @NonNull TextView tvMoney,
      @NonNull TextView tvMsg1, @NonNull TextView tvMsg2, @NonNull TextView tvRecommend,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.ivSelect = ivSelect;
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvMoney = tvMoney;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.item_vip_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The cast runs only after ivSelect was found: with a wrong root type and ivSelect missing,
      // the missing-ID error wins; with ivSelect present, ClassCastException is thrown here.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // The remaining lookups run in the order tv1, tvMoney, tvMsg1, tvMsg2, tvRecommend, tvTitle;
      // for example, if tvMsg2 and tvTitle are both absent, the message names tvMsg2.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMsg1;
      TextView tvMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tvMsg2;
      TextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root is passed twice, as root and as rootView.
      return new ItemVipListBinding((ConstraintLayout) rootView, ivSelect, rootView1, tv1, tvMoney,
          tvMsg1, tvMsg2, tvRecommend, tvTitle);
    }
    // id holds the last ID tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
