package wellabex;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * Class in which is serialized, called "ExportMaster" is a class that has a double time, and a LinkedList of eos. This eos is a class call "ExportObject"
 * This class can serializa multiple objects in one class.
 * 
 * The fields published are
 * 	time double
 * 	eos LinkedList<ExportObject>
 *
 */
public class ExportMaster implements Serializable{
	/**
	 * The fields are package-private, and the annotations are what make Jackson write them.
	 */
	@JsonProperty("time")
	double time;
	/**
	 * The list is written under the key "data", not "eos".
	 */
	@JsonProperty("data")
	LinkedList<ExportObject> eos;
	public ExportMaster(double time, LinkedList<ExportObject> eos) {
		this.time=time;
		this.eos=eos;
	}
}
