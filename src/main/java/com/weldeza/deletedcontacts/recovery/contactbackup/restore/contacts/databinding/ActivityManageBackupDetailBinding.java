/*
 * Wraps the manage-backup-detail screen's view tree in typed fields. The two inflate methods build
 * the tree from the layout and pass its root to bind. bind resolves the banner frame, the back
 * image, the btn_Backup_all text view and the list, then hands them with the root to the private
 * constructor. Every instance comes out of bind, so all fields are non-null and fixed once built.
 * A layout that lacks one of the four ids, or has another root type, fails inside bind rather than
 * later when a field is used.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

/**
 * Binding for R.layout.activity_manage_backup_detail.
 */
public final class ActivityManageBackupDetailBinding implements ViewBinding {
  /**
   * This is the same view bind received, kept so getRoot can return it. For inflate callers it is
   * the newly inflated layout root, never the parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerEdit;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBackupAll;

  @NonNull
  public final RecyclerView rcvManageDetail;

  private ActivityManageBackupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerEdit, @NonNull ImageView btnBack, @NonNull TextView btnBackupAll,
      @NonNull RecyclerView rcvManageDetail) {
    this.rootView = rootView;
    this.bannerEdit = bannerEdit;
    this.btnBack = btnBack;
    this.btnBackupAll = btnBackupAll;
    this.rcvManageDetail = rcvManageDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageBackupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters against. The root's
    // own layout_width and layout_height from the XML are therefore dropped until whatever it is
    // added to assigns new ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageBackupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root rather than the parent. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_manage_backup_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id among rootView's descendants, in field order, and throws
   * on the first one missing.
   */
  @NonNull
  public static ActivityManageBackupDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_edit;
      // findChildViewById is generic, so its result is cast to FrameLayout at this assignment. A
      // view with this id but another class throws ClassCastException instead of taking the
      // missing-id path.
      FrameLayout bannerEdit = ViewBindings.findChildViewById(rootView, id);
      if (bannerEdit == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_Backup_all;
      // The id is mixed-case and shared with the backup and recover screens. Here the button
      // deletes the backup file, and its text says so.
      TextView btnBackupAll = ViewBindings.findChildViewById(rootView, id);
      if (btnBackupAll == null) {
        break missingId;
      }

      id = R.id.rcv_manage_detail;
      RecyclerView rcvManageDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcvManageDetail == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityManageBackupDetailBinding((ConstraintLayout) rootView, bannerEdit, btnBack,
          btnBackupAll, rcvManageDetail);
    }
    // id still holds the lookup that failed. For a layout without rcv_manage_detail, the message
    // ends with that entry's full name in package:id/entry form, which is the form getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view and a null parent with attachToParent both surface as NullPointerException,
    // so a caller catching around inflate cannot tell them apart by type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
