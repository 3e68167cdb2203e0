// Stand-in for the simulation engine, which no registry serves: the constants and helpers that agents and experiments share.
package com.anylogic.engine;

import com.anylogic.engine.elements.IElementDescriptor;

import java.util.HashMap;
import java.util.Map;

public abstract class Utilities {
	public static final TimeUnits SECOND = TimeUnits.SECOND;
	public static final int SHAPE_DRAW_2D = 1;
	public static final int SHAPE_DRAW_2D3D = 3;
	public static final int ALIGNMENT_LEFT = 0;

	/** No element is described here, so the map is empty. */
	public static Map<String, IElementDescriptor> createElementDescriptors(Class<?> owner) {
		return new HashMap<>();
	}

	/** No element has properties here. */
	public Object getElementProperty(String element, String property) {
		return null;
	}
}
