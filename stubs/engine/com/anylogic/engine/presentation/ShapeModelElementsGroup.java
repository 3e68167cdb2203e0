// Stand-in for the simulation engine, which no registry serves: the icon of an agent or an experiment; nothing is drawn.
package com.anylogic.engine.presentation;

public class ShapeModelElementsGroup {
	public ShapeModelElementsGroup(Object owner, ModelElementDescriptor[] descriptors, Object[] shapes) {
	}

	public void setIconOffsets(double x, double y) {
	}
}
