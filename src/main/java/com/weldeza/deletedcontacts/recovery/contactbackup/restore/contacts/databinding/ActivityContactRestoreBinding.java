/*
 * Gives typed access to the contact restore screen's views: both inflate overloads inflate the
 * layout and hand its root to bind, which finds each required view once, so a layout lacking one
 * fails at creation rather than at first use.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

/**
 * Binding for R.layout.activity_contact_restore.
 */
public final class ActivityContactRestoreBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout, narrower than the View that ViewBinding
   * declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contactListRecycleView;

  @NonNull
  public final ConstraintLayout emptyView;

  private ActivityContactRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contactListRecycleView, @NonNull ConstraintLayout emptyView) {
    this.rootView = rootView;
    this.contactListRecycleView = contactListRecycleView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root view gets no layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root rather than the parent. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_contact_restore, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws it stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id among rootView's descendants, in field order, and throws
   * on the first one missing.
   */
  @NonNull
  public static ActivityContactRestoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contact_list_recycle_view;
      // Returns null when rootView is not a ViewGroup, so this first id is then reported; a view
      // of another class under this id throws ClassCastException at the assignment.
      RecyclerView contactListRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (contactListRecycleView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // empty_view is also used by the backup management layout, but the search covers only this
      // root, so another screen's view is never matched.
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityContactRestoreBinding((ConstraintLayout) rootView, contactListRecycleView,
          emptyView);
    }
    // getResourceName gives the full package:type/entry name, ending in :id/empty_view when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
