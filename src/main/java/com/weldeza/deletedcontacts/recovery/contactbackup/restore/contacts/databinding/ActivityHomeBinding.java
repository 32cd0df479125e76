/*
 * Gives typed access to the home screen's four page buttons and menu icon: inflate builds the
 * layout and passes its root to bind, which resolves every required id once, so a layout lacking
 * one fails at creation.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding;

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

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

/**
 * Binding for R.layout.activity_home: four page buttons and the overflow menu anchor.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * getRoot exposes this as ConstraintLayout rather than the plain View that ViewBinding asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBackup;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final TextView btnRemoveDuplicate;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final TextView btnSetting;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBackup,
      @NonNull ImageView btnMenu, @NonNull TextView btnRemoveDuplicate,
      @NonNull TextView btnRestore, @NonNull TextView btnSetting) {
    this.rootView = rootView;
    this.btnBackup = btnBackup;
    this.btnMenu = btnMenu;
    this.btnRemoveDuplicate = btnRemoveDuplicate;
    this.btnRestore = btnRestore;
    this.btnSetting = btnSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root rather than the parent. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      // Added before bind runs, so a bind failure leaves the view attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id among rootView's descendants, in field order, and throws
   * on the first one missing.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_backup;
      // Returns null when rootView is not a ViewGroup, so btn_backup is then reported; the type
      // comes from the variable, so a non-TextView under this id throws ClassCastException here.
      TextView btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      // btn_menu is the only ImageView; the other four lookups expect TextViews.
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_remove_duplicate;
      TextView btnRemoveDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveDuplicate == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, btnBackup, btnMenu,
          btnRemoveDuplicate, btnRestore, btnSetting);
    }
    // Only the first missing id is named: if btn_menu and btn_setting are both absent, the message
    // names btn_menu, ending in :id/btn_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
