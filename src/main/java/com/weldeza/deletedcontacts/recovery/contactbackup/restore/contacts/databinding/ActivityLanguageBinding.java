/*
 * Gives typed access to the language screen's back icon and list: inflate builds the layout and
 * hands its root to bind, which finds both views once and throws, naming the first one absent.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

/**
 * Binding for R.layout.activity_language.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * getRoot returns this as ConstraintLayout, narrower than the View in ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root rather than the parent. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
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
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      // Null for a rootView that is not a ViewGroup, which reports btn_back; a non-ImageView under
      // this id throws ClassCastException at the assignment.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // recycler_view is also looked up by the language start binding; the search covers only this
      // root's descendants, so the two never mix.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, btnBack, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
