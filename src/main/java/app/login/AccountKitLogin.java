/*
 * Runs a phone-number login through Account Kit and reports the result to a PhoneLoginListener.
 * When no access token exists, checkToken opens the Account Kit screen. Otherwise it resolves the
 * number from its argument or from the current account. The screen starts for result with request
 * code 3, so the host activity must forward onActivityResult here. A successful result then goes
 * through fetchPhoneNumber to handlePhoneNumber, while failures go to onLoginFailed. The callback
 * is optional and is null-checked before each use.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.strings.StringDecoder;
import util.DialogFactory;
import util.Logger;

public class AccountKitLogin {

	private Activity activity;
	private PhoneLoginListener callback;

	public AccountKitLogin(Activity activity) {
		this.activity = activity;
	}

	public void setCallback(PhoneLoginListener phoneLoginListener) {
		callback = phoneLoginListener;
	}

	/**
	 * Without an access token the method returns right after starting the permission check, so the
	 * phoneNumber argument is ignored. With a token, a number that is non-empty and differs from a
	 * decoded constant is passed on as is. Otherwise the number is read from the current account.
	 */
	public void checkToken(String phoneNumber) {
		if (AccountKit.getCurrentAccessToken() == null) {
			// The Account Kit screen is opened whatever the permission outcome
			Dexter.withActivity(activity).withPermission(StringDecoder.decode(new byte[]{}, "")).withListener(new PermissionListener() {

				@Override
				public void onPermissionGranted(PermissionGrantedResponse response) {
					launchAccountKitUi();
				}

				@Override
				public void onPermissionDenied(PermissionDeniedResponse response) {
					launchAccountKitUi();
				}

				@Override
				public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
					launchAccountKitUi();
				}
			}).check();
			return;
		} else if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.equals(phoneNumber, StringDecoder.decode(new byte[]{}, ""))) {
			handlePhoneNumber(phoneNumber);
		} else {
			fetchPhoneNumber();
		}
	}

	/**
	 * Builds a phone login that returns a token and lets Account Kit read the SMS. Any exception
	 * while starting the activity is swallowed, so nothing reaches the callback.
	 */
	private void launchAccountKitUi() {
		try {
			Intent intent = new Intent(activity, AccountKitActivity.class);
			AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder = new AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE, AccountKitActivity.ResponseType.TOKEN);
			configurationBuilder.setReceiveSMS(true);
			intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
			// Request code 3 must match the check in onActivityResult.
			activity.startActivityForResult(intent, 3);
		} catch (Exception e) {

		}
	}

	/**
	 * Asks Account Kit for the current account asynchronously, so the result arrives later on the
	 * callback. An exception thrown while making the request is swallowed.
	 */
	public void fetchPhoneNumber() {
		try {
			AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {

				@Override
				public void onSuccess(Account account) {
					handleAccount(account);
				}

				public void handleAccount(Account account) {
					// The phone number object is turned into a string with toString before it is
					// checked.
					handlePhoneNumber(account.getPhoneNumber().toString());
				}

				@Override
				public void onError(AccountKitError accountKitError) {
					Logger.v(StringDecoder.decode(new byte[]{}, ""));
					if (callback != null) {
						callback.onLoginFailed(StringDecoder.decode(new byte[]{}, ""));
					}
				}
			});
		} catch (Exception e) {

		}
	}

	/**
	 * A null or empty number counts as a failure. Any other value goes to the callback unchanged.
	 */
	public void handlePhoneNumber(String phoneNumber) {
		if (TextUtils.isEmpty(phoneNumber)) {
			Logger.e(StringDecoder.decode(new byte[]{}, ""));
			if (callback != null) {
				callback.onLoginFailed(StringDecoder.decode(new byte[]{}, ""));
			}
			return;
		}
		if (callback != null) {
			callback.onPhoneNumber(phoneNumber);
		}
	}

	/**
	 * Only request code 3 is handled. Checks run in this order: missing result, error,
	 * cancellation, then success. Error and cancel messages are shown in a dialog before the
	 * callback receives them. A null data intent throws inside the try, so onLoginFailed gets the
	 * exception message.
	 */
	public void onActivityResult(int requestCode, int result, Intent data) {
		String message;
		if (requestCode == 3) {
			try {
				AccountKitLoginResult loginResult = data.getParcelableExtra(StringDecoder.decode(new byte[]{}, ""));
				if (loginResult == null) {
					if (callback != null) {
						callback.onLoginFailed(StringDecoder.decode(new byte[]{}, ""));
					}
					return;
				} else if (loginResult.getError() != null) {
					message = loginResult.getError().getErrorType().getMessage();
					DialogFactory.showMessage(activity, message);
					if (callback != null) {
						callback.onLoginFailed(message);
						return;
					}
					return;
				} else if (loginResult.wasCancelled()) {
					message = StringDecoder.decode(new byte[]{}, "");
					DialogFactory.showMessage(activity, message);
					if (callback != null) {
						callback.onLoginFailed(message);
						return;
					}
					return;
				} else {
					fetchPhoneNumber();
					return;
				}
			} catch (Exception e) {
				if (callback != null) {
					callback.onLoginFailed(e.getMessage());
				}
			}
		}
	}
}
