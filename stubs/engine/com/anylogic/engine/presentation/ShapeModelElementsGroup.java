// Stand-in for the simulation engine, which no registry serves: the icon of an agent or an experiment; nothing is drawn.
package com.anylogic.engine.presentation;

public class ShapeModelElementsGroup {
	private final Object owner;
	private final ModelElementDescriptor[] descriptors;
	private final Object[] shapes;
	private double iconX;
	private double iconY;

	public ShapeModelElementsGroup(Object owner, ModelElementDescriptor[] descriptors, Object[] shapes) {
		this.owner = owner;
		this.descriptors = descriptors;
		this.shapes = shapes;
	}

	public void setIconOffsets(double x, double y) {
		iconX = x;
		iconY = y;
	}
}
