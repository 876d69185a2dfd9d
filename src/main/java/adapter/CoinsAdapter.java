/*
 * Lists coin packs for purchase, one row per CoinPack, and reports a tapped pack to an
 * OnCoinSelectedListener. The constructor keeps the given list in its given order. setCoins
 * instead sorts the new list in place with compareCoins before redrawing. Each holder remembers
 * the pack it last bound, so a tap reports that pack. The icon, the amount label and the caption
 * come from the row position, not from the pack.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;

import billing.CoinPack;

import java.util.Collections;
import java.util.List;

public class CoinsAdapter extends RecyclerView.Adapter<CoinsAdapter.CoinViewHolder> {

    private LayoutInflater inflater;
    private List<CoinPack> coins;
    private OnCoinSelectedListener listener;
    private com.telvafen.audioguide.api.StringProvider stringProvider;

    public CoinsAdapter(Context context, StringProvider stringProvider, List<CoinPack> coins, OnCoinSelectedListener listener) {
        this.coins = coins;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.stringProvider = stringProvider;
    }

    /**
     * Compares by getOrder. If o1's order is lower the result is -1, and otherwise it is 1 when
     * the orders are equal and 0 when o1's is higher. Example: orders 1 and 2 give -1, 2 and 2
     * give 1, 3 and 2 give 0.
     */
    private static int compareCoins(CoinPack o1, CoinPack o2) {
        if (o1.getOrder() < o2.getOrder())
            return -1;
        return o1.getOrder() == o2.getOrder() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(CoinViewHolder holder, int position) {
        holder.bind(coins.get(position), position);
    }

    @Override
    public CoinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CoinViewHolder(inflater.inflate(R.layout.item_buy_coins, parent, false));
    }

    /**
     * Collections.sort reorders the caller's list itself, since the reference is stored without a
     * copy.
     */
    public void setCoins(List<CoinPack> coins) {
        this.coins = coins;
        Collections.sort(this.coins, (o1, o2) -> compareCoins(o1, o2));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coins.size();
    }

    public interface OnCoinSelectedListener {
        void onCoinSelected(CoinPack coin);
    }

    class CoinViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        /**
         * Set on every bind and read by onClick, so a recycled holder reports the pack it
         * currently shows.
         */
        private CoinPack coin;
        private final ImageView coinIcon;
        private final TextView coinsCountText;
        private final TextView priceText;
        private LinearLayout rootLayout;
        private TextView howManyText;
        private TextView coinsTextView;

        CoinViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            coinIcon = (ImageView) itemView.findViewById(R.id.ivCoin);
            coinsCountText = (TextView) itemView.findViewById(R.id.tvCoinsCount);
            priceText = (TextView) itemView.findViewById(R.id.tvPrice);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.root);
            // The listener is attached once per holder. It reads the coin field at tap time rather
            // than a value captured at bind.
            rootLayout.setOnClickListener(this::onClick);
            howManyText = (TextView)itemView.findViewById(R.id.tvHowManyCoinsGet);
            coinsTextView = (TextView)itemView.findViewById(R.id.tvCoinsText);
        }

        void bind(CoinPack item, int pos) {
            this.coin = item;
            coinsCountText.setText(item.getCoinsCount());
            priceText.setText(item.getPrice());
            // A price that parses to zero is replaced by the free-tour text. A non-numeric price
            // throws NumberFormatException, which is caught, so the raw price text stays.
            try {
                if (Double.parseDouble(item.getPrice()) == 0)
                    priceText.setText(stringProvider.getText("freetour"));
            } catch(NumberFormatException e) {

            }
            String valueKey="monet_ios";
             // Only positions 0 to 3 set an icon, amount and caption. Positions 2 and 3 share the
             // coin10 drawable and the monet_ios caption. Rows past the fourth keep whatever a
             // recycled holder showed before.
             switch(pos){
                 case 0:
                     coinIcon.setImageResource(R.drawable.coin1);
                     howManyText.setText("1");
                     coinsTextView.setText(QwixiApp.getInstance().getStringProvider().getText("monet_ios_a"));
                     break;
                 case 1:
                     coinIcon.setImageResource(R.drawable.coin3);
                     howManyText.setText("3");
                     coinsTextView.setText(QwixiApp.getInstance().getStringProvider().getText("monet_ios_i"));
                     break;
                 case 2:
                     coinIcon.setImageResource(R.drawable.coin10);
                     howManyText.setText("10");
                     coinsTextView.setText(QwixiApp.getInstance().getStringProvider().getText(valueKey));
                     break;
                 case 3:
                     coinIcon.setImageResource(R.drawable.coin10);
                     howManyText.setText("20");
                     coinsTextView.setText(QwixiApp.getInstance().getStringProvider().getText(valueKey));
                     break;
                 default:
                     break;
             }

        }

        /**
         * If no listener was given, taps do nothing.
         */
        void onClick(View view) {
            if (listener != null)
                listener.onCoinSelected(coin);
        }
    }
}
