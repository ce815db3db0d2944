/*
 * Receives the outcome of a phone login: either the number or a failure reason.
 */
package app.login;

public interface PhoneLoginListener {

	void onPhoneNumber(String phoneNumber);

	void onLoginFailed(String reason);
}
