// Stand-in for the simulation engine, which no registry serves: a host with no window, so its settings have nothing to act on.
package com.anylogic.engine.gui;

public class PlainExperimentHost implements IExperimentHost {
	public void setZoomAndPanningEnabled(boolean enabled) {
	}

	public void setDeveloperPanelEnabled(boolean enabled) {
	}

	public void setDeveloperPanelVisibleOnStart(boolean visible) {
	}
}
