/*
 * Resolves the views of the activity_jisuanqi layout into final fields: nineteen Buttons, an
 * ImageButton and a result TextView. inflate builds the view tree and hands its root to bind. bind
 * looks up each required id in a fixed order and either returns a fully populated binding or
 * throws, naming the first id it could not find. The constructor is private, so bind is the only
 * way to get an instance.
 */
package com.ralterix.bc.largeread.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralterix.bc.largeread.R;

public final class CalculatorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a layout whose root
   * has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnDivide;

  @NonNull
  public final Button btnDot;

  @NonNull
  public final Button btnEight;

  @NonNull
  public final Button btnEqual;

  @NonNull
  public final Button btnFive;

  @NonNull
  public final Button btnFour;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnMultiply;

  @NonNull
  public final Button btnNine;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final Button btnReciprocal;

  @NonNull
  public final Button btnSeven;

  @NonNull
  public final Button btnSix;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnTwo;

  @NonNull
  public final Button btnZero;

  /**
   * An ImageButton, unlike the other keys; ImageButton does not extend Button, so this view cannot
   * go into a Button-typed list or loop with them.
   */
  @NonNull
  public final ImageButton sqrtButton;

  @NonNull
  public final TextView resultText;

  private CalculatorBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnClear, @NonNull Button btnDivide, @NonNull Button btnDot,
      @NonNull Button btnEight, @NonNull Button btnEqual, @NonNull Button btnFive,
      @NonNull Button btnFour, @NonNull Button btnMinus, @NonNull Button btnMultiply,
      @NonNull Button btnNine, @NonNull Button btnOne, @NonNull Button btnPlus,
      @NonNull Button btnReciprocal, @NonNull Button btnSeven, @NonNull Button btnSix,
      @NonNull Button btnThree, @NonNull Button btnTwo, @NonNull Button btnZero,
      @NonNull ImageButton sqrtButton, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnDivide = btnDivide;
    this.btnDot = btnDot;
    this.btnEight = btnEight;
    this.btnEqual = btnEqual;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnMinus = btnMinus;
    this.btnMultiply = btnMultiply;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnPlus = btnPlus;
    this.btnReciprocal = btnReciprocal;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZero = btnZero;
    this.sqrtButton = sqrtButton;
    this.resultText = resultText;
  }

  /**
   * Returns the LinearLayout that bind received and stored, not a wrapper around it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while the
    // returned view stays the layout root. With true, inflate would return parent instead, and
    // bind would then search for the ids starting at parent.
    View root = inflater.inflate(R.layout.activity_jisuanqi, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup overwrites id before searching, so after a break id holds the first missing view
    // in this order; if btn_clear and btn_zero are both absent, the message names btn_clear.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_divide;
      Button btnDivide = rootView.findViewById(id);
      if (btnDivide == null) {
        break missingId;
      }

      id = R.id.btn_dot;
      Button btnDot = rootView.findViewById(id);
      if (btnDot == null) {
        break missingId;
      }

      id = R.id.btn_eight;
      Button btnEight = rootView.findViewById(id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btn_equal;
      Button btnEqual = rootView.findViewById(id);
      if (btnEqual == null) {
        break missingId;
      }

      id = R.id.btn_five;
      Button btnFive = rootView.findViewById(id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btn_four;
      Button btnFour = rootView.findViewById(id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      Button btnMinus = rootView.findViewById(id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_multiply;
      Button btnMultiply = rootView.findViewById(id);
      if (btnMultiply == null) {
        break missingId;
      }

      id = R.id.btn_nine;
      Button btnNine = rootView.findViewById(id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.btn_one;
      Button btnOne = rootView.findViewById(id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      Button btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btn_reciprocal;
      Button btnReciprocal = rootView.findViewById(id);
      if (btnReciprocal == null) {
        break missingId;
      }

      id = R.id.btn_seven;
      Button btnSeven = rootView.findViewById(id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btn_six;
      Button btnSix = rootView.findViewById(id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btn_three;
      Button btnThree = rootView.findViewById(id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btn_two;
      Button btnTwo = rootView.findViewById(id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btn_zero;
      Button btnZero = rootView.findViewById(id);
      if (btnZero == null) {
        break missingId;
      }

      // Looked up as an ImageButton; findViewById's generic result is cast on assignment, so if
      // the id points to another view type this throws ClassCastException.
      id = R.id.ib_sqrt;
      ImageButton sqrtButton = rootView.findViewById(id);
      if (sqrtButton == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed, so every view handed to the constructor
      // is non-null.
      return new CalculatorBinding((LinearLayout) rootView, btnCancel, btnClear, btnDivide, btnDot,
          btnEight, btnEqual, btnFive, btnFour, btnMinus, btnMultiply, btnNine, btnOne, btnPlus,
          btnReciprocal, btnSeven, btnSix, btnThree, btnTwo, btnZero, sqrtButton, resultText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so callers of inflate or bind never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
