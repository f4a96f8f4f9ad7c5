/*
 * Gives the notes-list screen typed access to its add and back actions, the empty-state text and a
 * TagCloudView from the tagcloudlib library. Both inflate overloads inflate detached and call
 * bind, which finds the four children under the root in a fixed order. bind returns a binding only
 * when all four are there and otherwise throws with the first missing id.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.moxun.tagcloudlib.view.TagCloudView;
import com.ralterix.bc.largeread.R;

/**
 * View binding for R.layout.activity_notices_list: back and add actions, the tag cloud and the
 * text shown when there are no notes.
 */
public final class NotesBindingBase implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both actions are typed as TextView, so the layout may use any TextView subclass for them, such
   * as Button.
   */
  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TagCloudView tagCloud;

  private NotesBindingBase(@NonNull LinearLayout rootView, @NonNull TextView addButton,
      @NonNull TextView backButton, @NonNull TextView emptyText, @NonNull TagCloudView tagCloud) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backButton = backButton;
    this.emptyText = emptyText;
    this.tagCloud = tagCloud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root comes back; addView attaches it only on request.
    View root = inflater.inflate(R.layout.activity_notices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesBindingBase bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go add_button, back_button, empty_text, tag_cloud; the first one missing is the id
      // reported below.
      id = R.id.add_button;
      TextView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tag_cloud;
      // The generic findViewById casts the result to TagCloudView at this assignment.
      TagCloudView tagCloud = rootView.findViewById(id);
      if (tagCloud == null) {
        break missingId;
      }

      return new NotesBindingBase((LinearLayout) rootView, addButton, backButton, emptyText,
          tagCloud);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
