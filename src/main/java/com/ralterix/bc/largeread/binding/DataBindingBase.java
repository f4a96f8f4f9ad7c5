/*
 * Holds the six text views of a game row as final public fields, so holders read and write them
 * without lookups. The concrete subclass finds the views and passes them to the constructor, which
 * forwards the binding component, root and local field count to ViewDataBinding unchanged.
 */
package com.ralterix.bc.largeread.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding class for R.layout.item_nba_layout (one game row); MatchItemBinding is its
 * implementation.
 */
public abstract class DataBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView team1Text;

  @NonNull
  public final TextView team1ScoreText;

  @NonNull
  public final TextView team2Text;

  @NonNull
  public final TextView team2ScoreText;

  @NonNull
  public final TextView timeStartText;

  /**
   * The argument order must match the subclass's call, since all six views share one type and a
   * swap would still compile.
   */
  protected DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusText, TextView team1Text, TextView team1ScoreText, TextView team2Text,
      TextView team2ScoreText, TextView timeStartText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.team1Text = team1Text;
    this.team1ScoreText = team1ScoreText;
    this.team2Text = team2Text;
    this.team2ScoreText = team2ScoreText;
    this.timeStartText = timeStartText;
  }
}
