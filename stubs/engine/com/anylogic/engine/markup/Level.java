// Stand-in for the simulation engine, which no registry serves: a level of an agent's space, holding its elements; nothing is drawn.
package com.anylogic.engine.markup;

import com.anylogic.engine.Agent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Level {
	private final Agent owner;
	private final String name;
	private final int drawMode;
	private final double z;
	private final boolean visible;
	private final boolean animated;
	private final List<LevelElement> elements = new ArrayList<>();

	public Level(Agent owner, String name, int drawMode, double z, boolean visible, boolean animated) {
		this.owner = owner;
		this.name = name;
		this.drawMode = drawMode;
		this.z = z;
		this.visible = visible;
		this.animated = animated;
	}

	public void addAll(LevelElement[] elements) {
		this.elements.addAll(Arrays.asList(elements));
	}

	/** Its elements need no setting up here. */
	public void initialize() {
	}
}
