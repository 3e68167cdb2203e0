package wellabex;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Class to store the intantaneous values of speed, and the position and size of an agent in an AnyLogic model.
 * The speed is calculate in ClienteToMobileAgents.functionSpeed
 * 
*/
public class ExportData implements Serializable{
	@JsonProperty("id")
	public int id;
	@JsonProperty("x")
	public double x;
	@JsonProperty("y")
	public double y;
	@JsonProperty("z")
	public double z;
	@JsonProperty("width")
	public double width;
	/**
	 * The JSON keys "heigth" and "Speed" are emitted exactly as written, so the receiver must
	 * match that spelling and case.
	 */
	@JsonProperty("heigth")
	public double heigth;
	@JsonProperty("Speed")
	public double speed;
	/**
	 * Speed comes before width and height here, unlike the order of the fields.
	 */
	public ExportData(int id, double x, double y, double z, double speed, double width, double heigth) {
		super();
		this.x=x;
		this.y=y;
		this.z=z;
		this.speed=speed;
		this.id=id;
		this.width=width;
		this.heigth=heigth;
	}
}
