// Stand-in for the simulation engine, which no registry serves: a level of an agent's space; nothing is drawn.
package com.anylogic.engine.markup;

import com.anylogic.engine.Agent;

public class Level {
	public Level(Agent owner, String name, int drawMode, double z, boolean visible, boolean animated) {
	}

	// Its elements need no holding or setting up here.
	public void addAll(LevelElement[] elements) {
	}

	public void initialize() {
	}
}
