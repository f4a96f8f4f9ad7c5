/*
 * Wraps the fragment_card layout in a holder of twenty-two typed child references plus the root.
 * Both inflate overloads inflate R.layout.fragment_card and pass the root to bind. bind looks up
 * every child by ID, in the order of the constructor arguments, and throws with the resource name
 * of the first one absent. Unlike the alarm and screen-light holders, each ConstraintLayout field
 * here is a looked-up child, not the root. Only the root is cast, and it must be a
 * ConstraintLayout.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralterix.bc.largeread.R;

public final class FragmentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgIv;

  @NonNull
  public final ImageView enterTv;

  @NonNull
  public final ConstraintLayout jiakaoCl;

  @NonNull
  public final LinearLayout jiazhao1Tv;

  @NonNull
  public final LinearLayout jiazhao2Tv;

  @NonNull
  public final LinearLayout jiazhaoTv;

  @NonNull
  public final ImageView jitangTitleTv;

  @NonNull
  public final TextView shezhiTv;

  @NonNull
  public final ImageView subTitle;

  @NonNull
  public final LinearLayout tese1Tv;

  @NonNull
  public final LinearLayout tese2Tv;

  @NonNull
  public final LinearLayout tese3Tv;

  @NonNull
  public final LinearLayout tese4Tv;

  @NonNull
  public final ConstraintLayout teseCl;

  @NonNull
  public final LinearLayout teseTv;

  @NonNull
  public final LinearLayout user1Tv;

  @NonNull
  public final LinearLayout user2Tv;

  @NonNull
  public final LinearLayout user3Tv;

  @NonNull
  public final LinearLayout user4Tv;

  @NonNull
  public final ConstraintLayout userCL;

  @NonNull
  public final LinearLayout userTv;

  @NonNull
  public final TextView xingzuoTv;

  /**
   * Arguments are taken positionally, so their order must match the call in bind. Several share a
   * type, for example the ten LinearLayout parameters, so a swapped pair would still compile but
   * bind the wrong views.
   */
  private FragmentCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bgIv,
      @NonNull ImageView enterTv, @NonNull ConstraintLayout jiakaoCl,
      @NonNull LinearLayout jiazhao1Tv, @NonNull LinearLayout jiazhao2Tv,
      @NonNull LinearLayout jiazhaoTv, @NonNull ImageView jitangTitleTv,
      @NonNull TextView shezhiTv, @NonNull ImageView subTitle, @NonNull LinearLayout tese1Tv,
      @NonNull LinearLayout tese2Tv, @NonNull LinearLayout tese3Tv, @NonNull LinearLayout tese4Tv,
      @NonNull ConstraintLayout teseCl, @NonNull LinearLayout teseTv,
      @NonNull LinearLayout user1Tv, @NonNull LinearLayout user2Tv,
      @NonNull LinearLayout user3Tv, @NonNull LinearLayout user4Tv,
      @NonNull ConstraintLayout userCL, @NonNull LinearLayout userTv, @NonNull TextView xingzuoTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.enterTv = enterTv;
    this.jiakaoCl = jiakaoCl;
    this.jiazhao1Tv = jiazhao1Tv;
    this.jiazhao2Tv = jiazhao2Tv;
    this.jiazhaoTv = jiazhaoTv;
    this.jitangTitleTv = jitangTitleTv;
    this.shezhiTv = shezhiTv;
    this.subTitle = subTitle;
    this.tese1Tv = tese1Tv;
    this.tese2Tv = tese2Tv;
    this.tese3Tv = tese3Tv;
    this.tese4Tv = tese4Tv;
    this.teseCl = teseCl;
    this.teseTv = teseTv;
    this.user1Tv = user1Tv;
    this.user2Tv = user2Tv;
    this.user3Tv = user3Tv;
    this.user4Tv = user4Tv;
    this.userCL = userCL;
    this.userTv = userTv;
    this.xingzuoTv = xingzuoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the root itself. When attachToParent
    // is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported. If both bgIv and xingzuoTv are absent,
      // only bgIv is named, because the first break ends the search.
      id = R.id.bgIv;
      ConstraintLayout bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.enterTv;
      ImageView enterTv = rootView.findViewById(id);
      if (enterTv == null) {
        break missingId;
      }

      id = R.id.jiakaoCl;
      ConstraintLayout jiakaoCl = rootView.findViewById(id);
      if (jiakaoCl == null) {
        break missingId;
      }

      id = R.id.jiazhao1Tv;
      LinearLayout jiazhao1Tv = rootView.findViewById(id);
      if (jiazhao1Tv == null) {
        break missingId;
      }

      id = R.id.jiazhao2Tv;
      LinearLayout jiazhao2Tv = rootView.findViewById(id);
      if (jiazhao2Tv == null) {
        break missingId;
      }

      id = R.id.jiazhaoTv;
      LinearLayout jiazhaoTv = rootView.findViewById(id);
      if (jiazhaoTv == null) {
        break missingId;
      }

      id = R.id.jitangTitleTv;
      ImageView jitangTitleTv = rootView.findViewById(id);
      if (jitangTitleTv == null) {
        break missingId;
      }

      id = R.id.shezhiTv;
      TextView shezhiTv = rootView.findViewById(id);
      if (shezhiTv == null) {
        break missingId;
      }

      id = R.id.subTitle;
      ImageView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tese1Tv;
      LinearLayout tese1Tv = rootView.findViewById(id);
      if (tese1Tv == null) {
        break missingId;
      }

      id = R.id.tese2Tv;
      LinearLayout tese2Tv = rootView.findViewById(id);
      if (tese2Tv == null) {
        break missingId;
      }

      id = R.id.tese3Tv;
      LinearLayout tese3Tv = rootView.findViewById(id);
      if (tese3Tv == null) {
        break missingId;
      }

      id = R.id.tese4Tv;
      LinearLayout tese4Tv = rootView.findViewById(id);
      if (tese4Tv == null) {
        break missingId;
      }

      // teseCl, like jiakaoCl and userCL, is a ConstraintLayout found by ID under the root, so it
      // is a separate object from rootView.
      id = R.id.teseCl;
      ConstraintLayout teseCl = rootView.findViewById(id);
      if (teseCl == null) {
        break missingId;
      }

      id = R.id.teseTv;
      LinearLayout teseTv = rootView.findViewById(id);
      if (teseTv == null) {
        break missingId;
      }

      id = R.id.user1Tv;
      LinearLayout user1Tv = rootView.findViewById(id);
      if (user1Tv == null) {
        break missingId;
      }

      id = R.id.user2Tv;
      LinearLayout user2Tv = rootView.findViewById(id);
      if (user2Tv == null) {
        break missingId;
      }

      id = R.id.user3Tv;
      LinearLayout user3Tv = rootView.findViewById(id);
      if (user3Tv == null) {
        break missingId;
      }

      id = R.id.user4Tv;
      LinearLayout user4Tv = rootView.findViewById(id);
      if (user4Tv == null) {
        break missingId;
      }

      id = R.id.userCL;
      ConstraintLayout userCL = rootView.findViewById(id);
      if (userCL == null) {
        break missingId;
      }

      id = R.id.userTv;
      LinearLayout userTv = rootView.findViewById(id);
      if (userTv == null) {
        break missingId;
      }

      // This is the last lookup, and only after it succeeds is the holder created. A layout that
      // lacks any of the twenty-two IDs never yields a partial binding.
      id = R.id.xingzuoTv;
      TextView xingzuoTv = rootView.findViewById(id);
      if (xingzuoTv == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. A root of the wrong type therefore
      // fails with ClassCastException, and only once every child has been found.
      return new FragmentCardBinding((ConstraintLayout) rootView, bgIv, enterTv, jiakaoCl,
          jiazhao1Tv, jiazhao2Tv, jiazhaoTv, jitangTitleTv, shezhiTv, subTitle, tese1Tv, tese2Tv,
          tese3Tv, tese4Tv, teseCl, teseTv, user1Tv, user2Tv, user3Tv, user4Tv, userCL, userTv,
          xingzuoTv);
    }
    // id still holds the ID whose lookup returned null. getResourceName resolves it to its full
    // resource name, and the result is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
