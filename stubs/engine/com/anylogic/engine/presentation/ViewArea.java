// Stand-in for the simulation engine, which no registry serves: a named area of an agent's view.
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;

public class ViewArea {
	public ViewArea(Agent owner, String name, double x, double y, double width, double height) {
	}
}
