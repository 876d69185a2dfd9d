/*
 * Drives Google Sign-In from a fragment. The constructor builds a client that asks for the email
 * and an ID token. signIn launches the sign-in intent under request code 1000, and
 * onActivityResult reacts only to that code. It unwraps the signed-in account and passes either
 * the account or a status-based error to the SocialCallback.
 */
package social;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.telvafen.audioguide.api.callback.SocialCallback;

import com.google.android.gms.tasks.Task;

class GooglePlusLoginHelper {
    private GoogleSignInClient client;
    private Fragment fragment;

    private SocialCallback callback;

    public GooglePlusLoginHelper(Fragment fragment, SocialCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
        initClient();
    }

    private void initClient() {
        // The ID token is requested because LoginResultHandler sends account.getIdToken() to the
        // repository.
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build();

        // getContext() is null while the fragment is detached, so the helper has to be created
        // while the fragment is attached.
        client = GoogleSignIn.getClient(fragment.getContext(), gso);
    }


    public void signIn() {
        Intent signInIntent = client.getSignInIntent();
        fragment.startActivityForResult(signInIntent, 1000);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code is ignored, so the host can forward every activity result here.
        if (requestCode == 1000) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Throws on failure. The error passed on wraps the exception's own status code,
                // which is also logged.
                GoogleSignInAccount account = task.getResult(com.google.android.gms.common.api.ApiException.class);

                callback.onLoginGooglePlus(account);
            } catch (com.google.android.gms.common.api.ApiException e) {
                Log.w("G+Manag", "signInResult:failed code=" + e.getStatusCode());
                // A ConnectionResult is built so the overload of onError that takes that type
                // handles the failure.
                callback.onError(new com.google.android.gms.common.ConnectionResult( e.getStatusCode()));
            }
        }
    }


}
