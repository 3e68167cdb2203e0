// Stand-in for the simulation engine, which no registry serves: a text shape; nothing is drawn.
package com.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Font;

public class ShapeText {
	private final String text;

	public ShapeText(int drawMode, boolean isPublic, double x, double y, double z, double rotation, Color color, String text, Font font, int alignment) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
