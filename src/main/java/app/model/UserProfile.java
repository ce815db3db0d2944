/*
 * Holds a profile's address, type, id, name and city as strings, each with its own setter. JSON
 * output comes from BaseModel. There are no getters, so the values are read back only through that
 * JSON.
 */
package app.model;

import cg.FieldMeta;

public class UserProfile extends BaseModel {

	@FieldMeta("")
	private String address;
	@FieldMeta("")
	private String type;
	@FieldMeta("")
	private String id;
	@FieldMeta("")
	private String name;
	@FieldMeta("")
	private String city;

	public UserProfile() {
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
