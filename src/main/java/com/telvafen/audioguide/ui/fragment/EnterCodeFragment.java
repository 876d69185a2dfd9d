/*
 * Screen where the user types a tour code and submits it with the Enter key. Once the view exists,
 * it installs its toolbar as the activity's action bar with the up button enabled, focuses the
 * code field and asks for the soft keyboard. Pressing Enter with a non-empty code hides the
 * keyboard, passes the code to the attached PlayerController through loadTour, and then goes back.
 * The controller is captured in onAttach, so the key handler depends on the hosting context
 * implementing PlayerController.
 */
package com.telvafen.audioguide.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.support.PlayerController;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.activity.BaseActivity;

public class EnterCodeFragment extends BaseAudioFragment {
    private Toolbar toolbar;
    private EditText codeInput;
    /**
     * Set only in onAttach, and only when the attaching context implements PlayerController.
     */
    private PlayerController host;

    public static EnterCodeFragment newInstance() {
        EnterCodeFragment fragment = new EnterCodeFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(R.id.tour_detail_toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.search_background));
        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) getActivity()).enableHomeUp();
        codeInput = view.findViewById(R.id.enterCodeET);
        toolbar.setTitle(stringProvider.getText("num_input_title"));
        codeInput.requestFocus();
        codeInput.setOnKeyListener(new EnterKeyListener());
        // An implicit request, so the keyboard appears only if the system allows it for the
        // focused field.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(codeInput, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_museum_enter_code, container, false);
    }

    private final class EnterKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View view, int i, KeyEvent event) {
            // Only the key-down half of Enter is handled, so one press triggers a single load; the
            // key-up event falls through and returns false.
            if (event.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER) {
                String str = codeInput.getText().toString();
                // An empty field returns false, which leaves the event to default handling and
                // keeps this screen open.
                if (TextUtils.isEmpty(str)) return false;
                hideKeyboard();
                host.loadTour(str);
                // Goes back right after handing off the code, so this screen never stays up after
                // a successful submit.
                getActivity().onBackPressed();
                return true;
            }
            return false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PlayerController) {
            host = (PlayerController) context;
        }
    }
}
