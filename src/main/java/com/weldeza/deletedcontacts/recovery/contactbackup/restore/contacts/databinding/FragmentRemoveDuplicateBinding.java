/*
 * Binds the remove-duplicate fragment's layout: a remove button, a duplicate list, three
 * ConstraintLayout states (empty, loading, and message with its detail text), plus imageView10.
 * inflate builds the tree and bind resolves seven ids in field order, building the binding only if
 * all resolve. The ids empty_view, imageView10, message and tv_message_detail match those in the
 * recover-detail binding. Lookups stay inside this tree, so the two layouts' views never mix.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

/**
 * Binding for R.layout.fragment_remove_duplicate. The loading view and the message banner start
 * hidden but must still be present.
 */
public final class FragmentRemoveDuplicateBinding implements ViewBinding {
  /**
   * The fragment-facing root. getRoot returns it as a ConstraintLayout, and bind's cast requires
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView imageView10;

  /**
   * loadingView, emptyView and message are separate fields, so a caller can show or hide each
   * state on its own. This class sets no visibility itself.
   */
  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final ConstraintLayout message;

  @NonNull
  public final RecyclerView rcvDuplicate;

  @NonNull
  public final TextView tvMessageDetail;

  private FragmentRemoveDuplicateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRemove, @NonNull ConstraintLayout emptyView,
      @NonNull ImageView imageView10,
      @NonNull ConstraintLayout loadingView, @NonNull ConstraintLayout message,
      @NonNull RecyclerView rcvDuplicate, @NonNull TextView tvMessageDetail) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.emptyView = emptyView;
    this.imageView10 = imageView10;
    this.loadingView = loadingView;
    this.message = message;
    this.rcvDuplicate = rcvDuplicate;
    this.tvMessageDetail = tvMessageDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root rather than the parent. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_remove_duplicate, parent, false);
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
  public static FragmentRemoveDuplicateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btn_remove is the first lookup, so a layout missing it reports that id whatever else is
      // absent.
      id = R.id.btn_remove;
      TextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      // The loading state must exist even if a caller never shows it. Without it bind throws, and
      // no other field is returned.
      id = R.id.loading_view;
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.message;
      ConstraintLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rcv_duplicate;
      RecyclerView rcvDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (rcvDuplicate == null) {
        break missingId;
      }

      id = R.id.tv_message_detail;
      TextView tvMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDetail == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentRemoveDuplicateBinding((ConstraintLayout) rootView, btnRemove, emptyView,
          imageView10, loadingView, message, rcvDuplicate, tvMessageDetail);
    }
    // Worked case: with btn_remove through message all found and rcv_duplicate missing, id holds
    // R.id.rcv_duplicate. The message names rcv_duplicate, and tv_message_detail is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
