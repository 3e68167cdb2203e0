// Stand-in for the simulation engine, which no registry serves: how links between agents would be drawn; nothing is drawn here.
package com.anylogic.engine;

import java.awt.Color;

public class LinkToAgentAnimationSettingsImpl implements LinkToAgentAnimationSettings {
	public LinkToAgentAnimationSettingsImpl(boolean drawn, Color color, double lineWidth, int lineStyle, int arrow, double arrowSize) {
	}
}
