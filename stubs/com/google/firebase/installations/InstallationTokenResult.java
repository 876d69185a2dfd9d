// Stand-in for Firebase Installations (needs the Play services runtime): the result type of a token request.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
}
