/*
 * Pairs an id with a type, both set through setters and serialized by BaseModel.
 */
package app.model;

import cg.FieldMeta;

public class IdTypeRecord extends BaseModel {

	@FieldMeta("")
	private String id;
	@FieldMeta("")
	private String type;

	public IdTypeRecord() {
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setId(String id) {
		this.id = id;
	}
}
