/*
 * Checks the text in TextInputLayout fields and shows an error on each field that fails. Each
 * validate method returns this, so calls chain, for example
 * create(provider).validateEmail(a).validatePassword(b, provider).isValid(). valid starts true and
 * is only ever set to false, so one failed check keeps isValid false for the rest of the chain;
 * checking again needs a new instance.
 */
package app.support;

import android.text.TextUtils;
import android.util.Patterns;

import com.google.android.material.textfield.TextInputLayout;
import com.telvafen.audioguide.api.StringProvider;

public final class FormValidator {

    private StringProvider stringProvider;
    private boolean valid = true;


    private FormValidator(StringProvider stringProvider) {
        this.stringProvider = stringProvider;
    }


    public static FormValidator create(StringProvider stringProvider) {
        return new FormValidator(stringProvider);
    }


    public boolean isValid() {
        return valid;
    }


    public FormValidator validateEmail(TextInputLayout emailLayout) {
        // The input is trimmed first, so a field holding only spaces counts as empty. When the
        // address matches, the error is set to null, which clears an earlier message.
        String email = emailLayout.getEditText().getText().toString().trim();
        String errorMessage = null;
        if (TextUtils.isEmpty(email)) {
            errorMessage = stringProvider.getText("alert_mail_empty");
            valid = false;
        } else {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                errorMessage = stringProvider.getText("email_not_valid");
                valid = false;
            }
        }
        emailLayout.setError(errorMessage);
        return this;
    }


    /**
     * The messages come from the stringProvider parameter, not from the one passed to create.
     */
    public FormValidator validatePassword(TextInputLayout passLayout, StringProvider stringProvider) {
        String password = passLayout.getEditText().getText().toString().trim();
        String errorMessage;
        if (TextUtils.isEmpty(password)) {
            errorMessage = stringProvider.getText("alert_pass_empty");
        } else {
            // The accepted trimmed length is 3 to 32 inclusive: "ab" is too short, "  abc  " trims
            // to 3 characters and passes, and 33 characters is too long.
            if (password.length() < 3) {
                errorMessage = stringProvider.getText("too_short_pass");
            } else if (password.length() > 32) {
                errorMessage = stringProvider.getText("to_long_pass");
            } else {
                passLayout.setError(null);
                return this;
            }
        }
        passLayout.setError(errorMessage);
        valid = false;
        return this;
    }


    public FormValidator validateName(TextInputLayout nameLayout) {
        String name = nameLayout.getEditText().getText().toString().trim();
        String errorMessage;
        if (TextUtils.isEmpty(name)) {
            errorMessage = stringProvider.getText("alert_name_empty");
        } else {
            // Uses the same 3 to 32 bounds as the password check.
            if (name.length() < 3) {
                errorMessage = stringProvider.getText("too_short_name");
            } else if (name.length() > 32) {
                errorMessage = stringProvider.getText("too_long_name");
            } else {
                nameLayout.setError(null);
                return this;
            }
        }
        nameLayout.setError(errorMessage);
        valid = false;
        return this;
    }
}
