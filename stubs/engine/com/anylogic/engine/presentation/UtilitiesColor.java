// Stand-in for the simulation engine, which no registry serves: named colours.
package com.anylogic.engine.presentation;

import java.awt.Color;

public class UtilitiesColor {
	public static final Color black = Color.BLACK;
	public static final Color royalBlue = new Color(65, 105, 225);
}
