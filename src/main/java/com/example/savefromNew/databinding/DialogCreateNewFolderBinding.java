package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/** View binding of layout/dialog_create_new_folder.xml, written by hand from its ids. */
public final class DialogCreateNewFolderBinding implements ViewBinding {
  public final android.widget.FrameLayout rootView;
  public final com.google.android.material.textfield.TextInputLayout tilName;

  public DialogCreateNewFolderBinding(android.widget.FrameLayout rootView, com.google.android.material.textfield.TextInputLayout tilName) {
    this.rootView = rootView;
    this.tilName = tilName;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static DialogCreateNewFolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCreateNewFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_new_folder, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogCreateNewFolderBinding bind(View rootView) {
    return new DialogCreateNewFolderBinding((android.widget.FrameLayout) rootView, (com.google.android.material.textfield.TextInputLayout) rootView.findViewById(R.id.til_name));
  }
}
