/*
 * Holds public start and end time strings, serialized by BaseModel's toString.
 */
package app.model;

import cg.FieldMeta;

public class PairRecord extends BaseModel {

	@FieldMeta("")
	public String startTime;
	@FieldMeta("")
	public String endTime;

	public PairRecord() {
	}
}
