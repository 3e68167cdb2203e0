// Stand-in for the simulation engine, which no registry serves: the scale of an agent's space.
package com.anylogic.engine;

public class Scale {
	public Scale(double scale) {
	}
}
