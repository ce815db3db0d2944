/*
 * Gives each model a toString that serializes the object to JSON with the shared Gson.
 */
package app.model;

import com.wallet.AppGlobals;

public class BaseModel {

	@Override
	public String toString() {
		return AppGlobals.gson.toJson(this);
	}
}
