// Stand-in for the simulation engine, which no registry serves: a named area of an agent's view.
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;

public class ViewArea {
	private final Agent owner;
	private final String name;
	private final double x;
	private final double y;
	private final double width;
	private final double height;

	public ViewArea(Agent owner, String name, double x, double y, double width, double height) {
		this.owner = owner;
		this.name = name;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
