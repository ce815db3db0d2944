package app.login;

public interface PhoneLoginListener {

	void onPhoneNumber(String str);

	void onLoginFailed(String str);
}
