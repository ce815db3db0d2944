/*
 * Signs a user in with Google or Facebook, exchanges the provider token for a Firebase credential,
 * and reports the provider name and user id to a SocialLoginListener. googleLogin starts the
 * Google sign-in screen with request code 2. facebookLogin relies on the Facebook callback
 * registered in the constructor. In both cases the host activity must forward onActivityResult
 * here. A progress dialog kept in mDialog is dismissed when a result is reported, and reports are
 * dropped while the activity is finishing or destroyed.
 */
package app.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.strings.StringDecoder;
import util.DeviceUtils;
import util.DialogFactory;
import util.Logger;

import java.util.Arrays;

public class SocialLoginManager {

	/**
	 * Provider names passed to the listener; signInResult maps mode numbers onto them.
	 */
	private static String GOOGLE_PROVIDER = StringDecoder.decode(new byte[]{}, "");
	private static String FACEBOOK_PROVIDER = StringDecoder.decode(new byte[]{}, "");
	private Activity activity;
	private CallbackManager callbackManager;
	private SocialLoginListener listener;
	/**
	 * Set by facebookLogin and googleLogin before each login starts.
	 */
	private String loginMode = StringDecoder.decode(new byte[]{}, "");
	private FirebaseAuth firebaseAuth = null;
	private GoogleSignInClient googleSignInClient = null;
	/**
	 * Progress dialog for the current login. googleLogin and handleFacebookToken each replace it,
	 * and dismissDialog closes it.
	 */
	private Dialog mDialog = null;

	/**
	 * Requests an ID token for the given server client id so a Google account can become a
	 * Firebase credential. The Facebook callback is registered once here against callbackManager,
	 * which onActivityResult feeds.
	 */
	public SocialLoginManager(Activity activity, String serverClientId) {
		this.activity = activity;
		this.callbackManager = CallbackManager.Factory.create();
		this.firebaseAuth = FirebaseAuth.getInstance();
		this.googleSignInClient = GoogleSignIn.getClient(activity,
				new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
						.requestIdToken(serverClientId)
						.requestEmail()
						.build());
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

			@Override
			public void onSuccess(LoginResult loginResult) {
				handleLoginResult(loginResult);
			}

			public void handleLoginResult(LoginResult loginResult) {
				try {
					handleFacebookToken(loginResult.getAccessToken());
				} catch (Exception e) {
					notifyFailure(FACEBOOK_PROVIDER, StringDecoder.decode(new byte[]{}, ""));
				}
			}

			// A cancelled Facebook login reports nothing to the listener and dismisses no dialog.
			@Override
			public void onCancel() {
			}

			@Override
			public void onError(FacebookException error) {
				notifyFailure(FACEBOOK_PROVIDER, StringDecoder.decode(new byte[]{}, ""));
			}
		});
	}

	public void setListener(SocialLoginListener socialLoginListener) {
		listener = socialLoginListener;
	}

	public void facebookLogin() {
		loginMode = StringDecoder.decode(new byte[]{}, "");
		// The outcome returns through callbackManager, so the Facebook callback fires only if
		// onActivityResult is forwarded to this class.
		LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")));
	}

	public void googleLogin() {
		loginMode = StringDecoder.decode(new byte[]{}, "");
		// The dialog opens before the sign-in screen and closes only when success or failure is
		// reported.
		mDialog = DialogFactory.showProgress(activity);
		Intent signInIntent = googleSignInClient.getSignInIntent();
		// Request code 2 must match the Google branch in onActivityResult.
		activity.startActivityForResult(signInIntent, 2);
	}

	/**
	 * Skips dismissal when the activity is destroyed or finishing. isDestroyed exists only from
	 * API 17 (JELLY_BEAN_MR1), so older versions check isFinishing alone.
	 */
	private void dismissDialog() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			if (activity.isDestroyed() || activity.isFinishing()) {
				return;
			}
		} else if (activity.isFinishing()) {
			return;
		}
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	/**
	 * Uses the same activity check as dismissDialog, so a success on a dead activity is dropped
	 * without closing the dialog or calling the listener.
	 */
	public void notifySuccess(String provider, String userId) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			if (activity.isDestroyed() || activity.isFinishing()) {
				return;
			}
		} else if (activity.isFinishing()) {
			return;
		}
		dismissDialog();
		if (listener != null) {
			listener.onSocialLoginSuccess(provider, userId);
		}
	}

	/**
	 * Shows a progress dialog, saves the Facebook user id through DeviceUtils, then signs in to
	 * Firebase with a credential built from the token. On success it reports the Facebook user id,
	 * not the Firebase uid.
	 */
	private void handleFacebookToken(final AccessToken accessToken) {
		Logger.v(StringDecoder.decode(new byte[]{}, "") + accessToken);
		mDialog = DialogFactory.showProgress(activity);
		final AuthCredential credential = FacebookAuthProvider.getCredential(accessToken.getToken());
		DeviceUtils.saveString(activity, StringDecoder.decode(new byte[]{}, ""), accessToken.getUserId());
		firebaseAuth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {

			@Override
			public void onComplete(Task<AuthResult> task) {
				if (task.isSuccessful()) {
					signInResult(3, accessToken.getUserId());
				} else {
					notifyFailure(FACEBOOK_PROVIDER, StringDecoder.decode(new byte[]{}, ""));
				}
			}
		});
	}

	private void firebaseAuthWithGoogle(final GoogleSignInAccount account) {
		// The ID token is available because the constructor requested it; no access token is
		// passed.
		AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
		if (credential != null) {
			firebaseAuth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {

				@Override
				public void onComplete(Task<AuthResult> task) {
					if (task.isSuccessful()) {
						signInResult(2, account.getId());
					} else {
						notifyFailure(GOOGLE_PROVIDER, StringDecoder.decode(new byte[]{}, ""));
					}
				}
			});
			return;
		}
		notifyFailure(GOOGLE_PROVIDER, StringDecoder.decode(new byte[]{}, ""));
	}

	/**
	 * Mirrors notifySuccess for failures: it checks the activity, dismisses the dialog, then
	 * passes the provider and message to the listener.
	 */
	private void notifyFailure(String provider, String error) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			if (activity.isDestroyed() || activity.isFinishing()) {
				return;
			}
		} else if (activity.isFinishing()) {
			return;
		}
		dismissDialog();
		if (listener != null) {
			listener.onSocialLoginFailure(provider, error);
		}
	}

	// Mode 2 is Google, mode 3 is Facebook
	private void signInResult(int mode, String userId) {
		// Any mode other than 2 or 3 still reports success, with provider left at its initial
		// value.
		String provider = "";
		switch (mode) {
			case 2:
				provider = GOOGLE_PROVIDER;
				break;
			case 3:
				provider = FACEBOOK_PROVIDER;
				break;
		}
		notifySuccess(provider, userId);
	}

	/**
	 * Logs details of the current Firebase user when there is one, then signs out of Firebase.
	 * This method makes no Google or Facebook sign-out call.
	 */
	public void logOut() {
		if (firebaseAuth != null) {
			FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
			if (firebaseUser != null) {
				Logger.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + firebaseUser.getEmail() + StringDecoder.decode(new byte[]{}, "") + firebaseUser.getUid() + StringDecoder.decode(new byte[]{}, "") + firebaseUser.tL() + StringDecoder.decode(new byte[]{}, "") + firebaseUser.getProviderId());
			}
			firebaseAuth.signOut();
		}
	}

	/**
	 * Request code 2 is read as a Google sign-in. getResult throws ApiException when sign-in
	 * failed, and the catch turns that into a Google failure. Every other request code goes to the
	 * Facebook callbackManager.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 2) {
			Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
			try {
				firebaseAuthWithGoogle(task.getResult(ApiException.class));
				return;
			} catch (Exception e) {
				notifyFailure(GOOGLE_PROVIDER, StringDecoder.decode(new byte[]{}, ""));
				return;
			}
		}
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
