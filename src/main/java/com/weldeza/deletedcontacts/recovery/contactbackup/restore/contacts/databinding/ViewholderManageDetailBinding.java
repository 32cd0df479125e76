/*
 * Binds a viewholder_manage_detail row. inflate builds the layout, and bind resolves four required
 * children (a divider, an image and two text views), keeping them as public final fields with the
 * ConstraintLayout root. Every inflate path funnels into bind, so a missing id shows up at once as
 * a NullPointerException that names it.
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

public final class ViewholderManageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerRestore;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView tvNameContact;

  @NonNull
  public final TextView tvNumber;

  private ViewholderManageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerRestore, @NonNull ImageView imageView14,
      @NonNull TextView tvNameContact, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.dividerRestore = dividerRestore;
    this.imageView14 = imageView14;
    this.tvNameContact = tvNameContact;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderManageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderManageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row root and not parent. When
    // attachToParent is true the root is added by hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.viewholder_manage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderManageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Lookups run divider, image, name, number. The first one that comes back null jumps past the
    // return, with id left pointing at it.
    missingId: {
      id = R.id.divider_restore;
      View dividerRestore = ViewBindings.findChildViewById(rootView, id);
      if (dividerRestore == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.tv_name_contact;
      TextView tvNameContact = ViewBindings.findChildViewById(rootView, id);
      if (tvNameContact == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a ConstraintLayout for this cast.
      return new ViewholderManageDetailBinding((ConstraintLayout) rootView, dividerRestore,
          imageView14, tvNameContact, tvNumber);
    }
    // For example, a layout without tv_number produces a message ending in id/tv_number, resolved
    // through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
