/*
 * Receives the result of a social login, tagged with the provider name.
 */
package app.login;

public interface SocialLoginListener {

	void onSocialLoginSuccess(String provider, String userId);

	void onSocialLoginFailure(String provider, String error);
}
