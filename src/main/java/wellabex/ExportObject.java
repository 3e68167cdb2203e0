package wellabex;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * Class in which has publish the values of the object, this can has multiple values, and is identify by nameOfAgent.
 * Can possible publish multiple values for an object.
 * o multiple agetn in the same object wiht the same name.
 * 
 * The fields published are
 * 	nameOfAgent String
 * 	ed LinkedList<ExportData>()
 * 
 */
public class ExportObject implements Serializable{

	/**
	 * The receiver gets nameOfAgent under the key "ot" and the list of ExportData under "value".
	 */
	@JsonProperty("ot")
	public String nameOfAgent;
	@JsonProperty("value")
	public LinkedList<ExportData> ed;
	/**
	 * Keeps the Java serialized form stable across compatible class changes.
	 */
	private static final long serialVersionUID = 1L;
	
	public ExportObject(String name, LinkedList<ExportData> ed) {
		this.nameOfAgent = name;
		this.ed=ed;
	}
	@Override
	public String toString() {
		return super.toString();
	}
	
}
