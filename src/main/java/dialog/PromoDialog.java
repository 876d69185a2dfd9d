// New class, written from its caller (TourInfoFragment.showPromoDialog): asks for a promo code and hands the text on.
package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;

/**
 * Alert dialog with an inflated promo-code field; OK passes the field's text, possibly empty, to
 * the listener, and Cancel only closes the dialog.
 */
public class PromoDialog extends AlertDialog {

    public PromoDialog(Context context, StringProvider stringProvider, OnPromoEnteredListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_promo, null);
        EditText etPromoCode = view.findViewById(R.id.etPromoCode);
        setTitle(stringProvider.getText("promo_title"));
        setView(view);
        // The text is read when OK is pressed, not when the dialog is built.
        setButton(BUTTON_POSITIVE, stringProvider.getText("ok"),
                (dialog, which) -> listener.onPromoEntered(etPromoCode.getText().toString()));
        setButton(BUTTON_NEGATIVE, stringProvider.getText("cancel"), (dialog, which) -> dismiss());
    }

    /**
     * Receives the entered text as typed, untrimmed.
     */
    public interface OnPromoEnteredListener {
        void onPromoEntered(String promo);
    }
}
