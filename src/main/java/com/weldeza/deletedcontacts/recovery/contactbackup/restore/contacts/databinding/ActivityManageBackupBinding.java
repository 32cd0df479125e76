/*
 * Gives typed access to the backup management screen's remove-all button, empty state, message
 * banner and backup list: inflate builds the layout and hands its root to bind, which finds all
 * four once and throws on the first one absent.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

/**
 * Binding for R.layout.activity_manage_backup. The message banner starts hidden.
 */
public final class ActivityManageBackupBinding implements ViewBinding {
  /**
   * getRoot returns this as ConstraintLayout, narrower than the View in ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRemoveAll;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ConstraintLayout message;

  @NonNull
  public final RecyclerView rcvAllBackup;

  private ActivityManageBackupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRemoveAll, @NonNull ConstraintLayout emptyView,
      @NonNull ConstraintLayout message, @NonNull RecyclerView rcvAllBackup) {
    this.rootView = rootView;
    this.btnRemoveAll = btnRemoveAll;
    this.emptyView = emptyView;
    this.message = message;
    this.rcvAllBackup = rcvAllBackup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root rather than the parent. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_manage_backup, parent, false);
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
  public static ActivityManageBackupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_remove_all;
      // Returns null when rootView is not a ViewGroup, so btn_remove_all is then reported; a
      // non-TextView under this id throws ClassCastException at the assignment.
      TextView btnRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAll == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // empty_view is shared with the contact restore layout; the search is scoped to this root,
      // and here too the view must be a ConstraintLayout.
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.message;
      // With message and rcv_all_backup both absent, message is named, since it is looked up
      // first.
      ConstraintLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rcv_all_backup;
      RecyclerView rcvAllBackup = ViewBindings.findChildViewById(rootView, id);
      if (rcvAllBackup == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityManageBackupBinding((ConstraintLayout) rootView, btnRemoveAll, emptyView,
          message, rcvAllBackup);
    }
    // getResourceName gives package:type/entry, so the message ends in, for example, :id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
