// Stand-in for the simulation engine, which no registry serves: a text shape; nothing is drawn.
package com.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Font;

public class ShapeText {
	private final int drawMode;
	private final boolean isPublic;
	private final double x;
	private final double y;
	private final double z;
	private final double rotation;
	private final Color color;
	private final String text;
	private final Font font;
	private final int alignment;

	public ShapeText(int drawMode, boolean isPublic, double x, double y, double z, double rotation, Color color, String text, Font font, int alignment) {
		this.drawMode = drawMode;
		this.isPublic = isPublic;
		this.x = x;
		this.y = y;
		this.z = z;
		this.rotation = rotation;
		this.color = color;
		this.text = text;
		this.font = font;
		this.alignment = alignment;
	}

	public String getText() {
		return text;
	}
}
