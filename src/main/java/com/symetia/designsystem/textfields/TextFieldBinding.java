/*
 * Holds typed references to the label, input and helper views of the text-field layout. bind finds
 * them once, and TextField then reads and writes them without further lookups.
 */
package com.symetia.designsystem.textfields;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;

/** Views of R.layout.view_text_field. */
public final class TextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textFieldLabel;

  @NonNull
  public final EditText inputET;

  @NonNull
  public final TextView textFieldHelper;

  private TextFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView textFieldLabel,
      @NonNull EditText inputET, @NonNull TextView textFieldHelper) {
    this.rootView = rootView;
    this.textFieldLabel = textFieldLabel;
    this.inputET = inputET;
    this.textFieldHelper = textFieldHelper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFieldBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so the exception at the end names the first view that
    // is missing. For example, a missing inputET leaves id at R.id.inputET, and textFieldHelper is
    // never searched.
    int id = R.id.textFieldLabel;
    TextView textFieldLabel = rootView.findViewById(id);
    if (textFieldLabel != null) {
      id = R.id.inputET;
      EditText inputET = rootView.findViewById(id);
      if (inputET != null) {
        id = R.id.textFieldHelper;
        TextView textFieldHelper = rootView.findViewById(id);
        if (textFieldHelper != null) {
          // The view passed in must be the layout's LinearLayout root, because getRoot hands it
          // back as that type.
          return new TextFieldBinding((LinearLayout) rootView, textFieldLabel, inputET, textFieldHelper);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
