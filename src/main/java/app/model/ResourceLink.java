/*
 * Exposes a token and a url through getters only; the class itself never assigns either field.
 */
package app.model;

import cg.FieldMeta;

public class ResourceLink extends BaseModel {

	@FieldMeta("")
	private String token;
	@FieldMeta("")
	private String url;

	public ResourceLink() {
	}

	public String getToken() {
		return token;
	}

	public String getUrl() {
		return url;
	}
}
