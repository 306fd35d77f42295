/*
 * Binds the dialog_center_confirm layout: a LinearLayout root with an input field, title, content,
 * confirm and cancel texts and two divider views. inflate without a parent delegates with null and
 * false. The full inflate inflates detached, optionally adds the root to parent, and passes it to
 * bind. bind looks up all seven IDs in order and throws NullPointerException naming the first
 * missing one.
 */
package com.ralnevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevik.common.R;

public final class DialogCenterConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View xpopupDivider1;

  @NonNull
  public final View xpopupDivider2;

  private DialogCenterConfirmBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View xpopupDivider1, @NonNull View xpopupDivider2) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.xpopupDivider1 = xpopupDivider1;
    this.xpopupDivider2 = xpopupDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the layout root, not parent; parent is used only for layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_center_confirm, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first absent view, with id left pointing at it.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The dividers are plain Views but are still required; missing either one aborts the bind.
      id = R.id.xpopup_divider1;
      View xpopupDivider1 = rootView.findViewById(id);
      if (xpopupDivider1 == null) {
        break missingId;
      }

      id = R.id.xpopup_divider2;
      View xpopupDivider2 = rootView.findViewById(id);
      if (xpopupDivider2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogCenterConfirmBinding((LinearLayout) rootView, etInput, tvCancel, tvConfirm,
          tvContent, tvTitle, xpopupDivider1, xpopupDivider2);
    }
    // Example: if tv_content is absent, only et_input, tv_cancel and tv_confirm were found, and
    // tv_content's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
