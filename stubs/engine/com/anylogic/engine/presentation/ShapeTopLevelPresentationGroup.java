// Stand-in for the simulation engine, which no registry serves: the shapes that an agent or an experiment shows; nothing is drawn.
package com.anylogic.engine.presentation;

public class ShapeTopLevelPresentationGroup {
	private final Object owner;
	private final boolean isPublic;
	private final double x;
	private final double y;
	private final double z;
	private final double rotation;
	private final Object[] shapes;

	public ShapeTopLevelPresentationGroup(Object owner, boolean isPublic, double x, double y, double z, double rotation, Object[] shapes) {
		this.owner = owner;
		this.isPublic = isPublic;
		this.x = x;
		this.y = y;
		this.z = z;
		this.rotation = rotation;
		this.shapes = shapes;
	}

	public Object[] getShapes() {
		return shapes;
	}
}
