// Stand-in for the simulation engine, which no registry serves: the shapes that an agent or an experiment shows; nothing is drawn.
package com.anylogic.engine.presentation;

public class ShapeTopLevelPresentationGroup {
	private final Object[] shapes;

	public ShapeTopLevelPresentationGroup(Object owner, boolean isPublic, double x, double y, double z, double rotation, Object[] shapes) {
		this.shapes = shapes;
	}

	public Object[] getShapes() {
		return shapes;
	}
}
