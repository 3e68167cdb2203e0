// Stand-in for the simulation engine, which no registry serves: how links between agents would be drawn; nothing is drawn here.
package com.anylogic.engine;

import java.awt.Color;

public class LinkToAgentAnimationSettingsImpl implements LinkToAgentAnimationSettings {
	private final boolean drawn;
	private final Color color;
	private final double lineWidth;
	private final int lineStyle;
	private final int arrow;
	private final double arrowSize;

	public LinkToAgentAnimationSettingsImpl(boolean drawn, Color color, double lineWidth, int lineStyle, int arrow, double arrowSize) {
		this.drawn = drawn;
		this.color = color;
		this.lineWidth = lineWidth;
		this.lineStyle = lineStyle;
		this.arrow = arrow;
		this.arrowSize = arrowSize;
	}
}
