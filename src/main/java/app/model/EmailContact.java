/*
 * Holds a contact's first name, last name and email, set through setters and written out as JSON
 * by the inherited toString. There are no getters.
 */
package app.model;

import cg.FieldMeta;

public class EmailContact extends BaseModel {

	@FieldMeta("")
	private String firstName;
	@FieldMeta("")
	private String lastName;
	@FieldMeta("")
	private String email;

	public EmailContact() {
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
