// Stand-in for the simulation engine, which no registry serves: a 3D shape placed in a model's space.
package com.anylogic.engine.presentation;

public class Shape3DObject {
	private final double x;
	private final double y;
	private final double z;

	public Shape3DObject(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}
}
