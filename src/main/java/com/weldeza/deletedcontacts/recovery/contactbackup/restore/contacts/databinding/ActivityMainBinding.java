/*
 * Gives typed access to the main screen's pager, banner slot and five bottom menu items: inflate
 * builds the layout and hands its root to bind, which resolves all seventeen required ids in field
 * order and throws on the first absent, so an instance always holds every view.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

/**
 * Binding for R.layout.activity_main: the page pager, the banner slot and the five bottom menu
 * items, each an icon and a label inside a clickable LinearLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * getRoot returns this as ConstraintLayout, narrower than the View in ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerEdit;

  @NonNull
  public final LinearLayout btnBackup;

  @NonNull
  public final LinearLayout btnManage;

  @NonNull
  public final LinearLayout btnRestore;

  @NonNull
  public final LinearLayout btnRmDup;

  @NonNull
  public final LinearLayout btnSetting;

  @NonNull
  public final ImageView icBackup;

  @NonNull
  public final ImageView icManage;

  @NonNull
  public final ImageView icRestore;

  @NonNull
  public final ImageView icRmdup;

  @NonNull
  public final ImageView icSetting;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvRmdup;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final ViewPager vpHome;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerEdit,
      @NonNull LinearLayout btnBackup, @NonNull LinearLayout btnManage,
      @NonNull LinearLayout btnRestore, @NonNull LinearLayout btnRmDup,
      @NonNull LinearLayout btnSetting, @NonNull ImageView icBackup, @NonNull ImageView icManage,
      @NonNull ImageView icRestore, @NonNull ImageView icRmdup, @NonNull ImageView icSetting,
      @NonNull TextView tvBackup, @NonNull TextView tvManage, @NonNull TextView tvRestore,
      @NonNull TextView tvRmdup, @NonNull TextView tvSetting, @NonNull ViewPager vpHome) {
    this.rootView = rootView;
    this.bannerEdit = bannerEdit;
    this.btnBackup = btnBackup;
    this.btnManage = btnManage;
    this.btnRestore = btnRestore;
    this.btnRmDup = btnRmDup;
    this.btnSetting = btnSetting;
    this.icBackup = icBackup;
    this.icManage = icManage;
    this.icRestore = icRestore;
    this.icRmdup = icRmdup;
    this.icSetting = icSetting;
    this.tvBackup = tvBackup;
    this.tvManage = tvManage;
    this.tvRestore = tvRestore;
    this.tvRmdup = tvRmdup;
    this.tvSetting = tvSetting;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root rather than the parent. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      // Attached before bind, so a bind failure leaves the view in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id among rootView's descendants, in field order, and throws
   * on the first one missing.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_edit;
      // Returns null when rootView is not a ViewGroup, in which case banner_edit, the first
      // lookup, is the id reported.
      FrameLayout bannerEdit = ViewBindings.findChildViewById(rootView, id);
      if (bannerEdit == null) {
        break missingId;
      }

      id = R.id.btn_backup;
      // btn_backup names a TextView in the home binding, but here it must resolve to a
      // LinearLayout, or the assignment throws ClassCastException.
      LinearLayout btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.btn_manage;
      LinearLayout btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      // Likewise btn_restore must be a LinearLayout here, while the home binding types it as a
      // TextView.
      LinearLayout btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btn_rm_dup;
      // The container id is btn_rm_dup, but its parts use ic_rmdup and tv_rmdup without the middle
      // underscore; each id must match the layout exactly.
      LinearLayout btnRmDup = ViewBindings.findChildViewById(rootView, id);
      if (btnRmDup == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      // btn_setting too is a LinearLayout here and a TextView in the home binding.
      LinearLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.ic_backup;
      // Each icon lookup is typed ImageView, so a menu icon declared as another view class fails
      // here.
      ImageView icBackup = ViewBindings.findChildViewById(rootView, id);
      if (icBackup == null) {
        break missingId;
      }

      id = R.id.ic_manage;
      ImageView icManage = ViewBindings.findChildViewById(rootView, id);
      if (icManage == null) {
        break missingId;
      }

      id = R.id.ic_restore;
      ImageView icRestore = ViewBindings.findChildViewById(rootView, id);
      if (icRestore == null) {
        break missingId;
      }

      id = R.id.ic_rmdup;
      ImageView icRmdup = ViewBindings.findChildViewById(rootView, id);
      if (icRmdup == null) {
        break missingId;
      }

      id = R.id.ic_setting;
      // ic_setting is the eleventh lookup, so its absence is reported only when the ten before it
      // succeeded.
      ImageView icSetting = ViewBindings.findChildViewById(rootView, id);
      if (icSetting == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      // Labels are found after all buttons and icons, so with btn_manage and tv_manage both
      // absent, btn_manage is named.
      TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_rmdup;
      // With only tv_rmdup absent, the fourteen lookups before it succeed and the message names
      // it.
      TextView tvRmdup = ViewBindings.findChildViewById(rootView, id);
      if (tvRmdup == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.vp_home;
      // Must be the androidx ViewPager, whose page listener MainActivity registers.
      ViewPager vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, bannerEdit, btnBackup, btnManage,
          btnRestore, btnRmDup, btnSetting, icBackup, icManage, icRestore, icRmdup, icSetting,
          tvBackup, tvManage, tvRestore, tvRmdup, tvSetting, vpHome);
    }
    // getResourceName gives package:type/entry, so in that case the message ends in :id/tv_rmdup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
