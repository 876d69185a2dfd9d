/*
 * Looks up PocketFragment's views by id, assigns them to its fields, and routes btnBuy clicks to
 * onClick. unbind undoes both, so the fragment stops holding the views.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.audioguide.R;

public class PocketFragment_ViewBinding implements Unbinder {
  private PocketFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View btnBuyView;

  /**
   * Each Utils.findRequired lookup throws if its id is missing from the layout or has the wrong
   * type, so the layout must hold all four views.
   */
  public PocketFragment_ViewBinding(final PocketFragment target, View source) {
    this.target = target;

    View view;
    target.tvCoinsAmount = Utils.findRequiredViewAsType(source, R.id.tvCoinsAmount, "field 'tvCoinsAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", TextView.class);
    btnBuyView = view;
    // The debouncing listener from ButterKnife drops rapid repeat clicks before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rvCoins = Utils.findRequiredViewAsType(source, R.id.rvCoins, "field 'rvCoins'", RecyclerView.class);
    target.txtMoneyBuyComplect = Utils.findRequiredViewAsType(source, R.id.txt_money_buycomplect, "field 'txtMoneyBuyComplect'", TextView.class);
  }

  /**
   * Can run only once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    PocketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoinsAmount = null;
    target.btnBuy = null;
    target.rvCoins = null;
    target.txtMoneyBuyComplect = null;

    btnBuyView.setOnClickListener(null);
    btnBuyView = null;

  }
}
