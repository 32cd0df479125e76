/*
 * Connects the activity_complete layout to typed fields: inflate creates the tree, and bind
 * resolves eight required children by id in a fixed order before calling the private constructor.
 * A binding therefore exists only when all eight views were found, and each final field keeps the
 * view it was given for the binding's lifetime.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

public final class ActivityCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bannerEdit;

  @NonNull
  public final ImageView btnGoHome;

  @NonNull
  public final TextView btnShareApp;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final FrameLayout rlBanner;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvTitle;

  private ActivityCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull View bannerEdit,
      @NonNull ImageView btnGoHome, @NonNull TextView btnShareApp,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView iv1,
      @NonNull FrameLayout rlBanner, @NonNull TextView textView8, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerEdit = bannerEdit;
    this.btnGoHome = btnGoHome;
    this.btnShareApp = btnShareApp;
    this.constraintLayout = constraintLayout;
    this.iv1 = iv1;
    this.rlBanner = rlBanner;
    this.textView8 = textView8;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and layout_ attributes on the
    // XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, since inflating attached would return parent
    // instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_complete, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names banner_edit
      // before any later one.
      id = R.id.banner_edit;
      View bannerEdit = ViewBindings.findChildViewById(rootView, id);
      if (bannerEdit == null) {
        break missingId;
      }

      id = R.id.btn_go_home;
      ImageView btnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.btn_share_app;
      TextView btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      // findChildViewById is generic, so a view with this id that is not a FrameLayout gets past
      // the lookup but fails with ClassCastException on this assignment.
      FrameLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityCompleteBinding((ConstraintLayout) rootView, bannerEdit, btnGoHome,
          btnShareApp, constraintLayout, iv1, rlBanner, textView8, tvTitle);
    }
    // Reached only through a break; id is the one whose lookup failed, for example R.id.rlBanner
    // when that frame is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
