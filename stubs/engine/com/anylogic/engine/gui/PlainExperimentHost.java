// Stand-in for the simulation engine, which no registry serves: a host with no window, which keeps the settings it is given.
package com.anylogic.engine.gui;

public class PlainExperimentHost implements IExperimentHost {
	private boolean zoomAndPanningEnabled;
	private boolean developerPanelEnabled;
	private boolean developerPanelVisibleOnStart;

	public void setZoomAndPanningEnabled(boolean enabled) {
		zoomAndPanningEnabled = enabled;
	}

	public void setDeveloperPanelEnabled(boolean enabled) {
		developerPanelEnabled = enabled;
	}

	public void setDeveloperPanelVisibleOnStart(boolean visible) {
		developerPanelVisibleOnStart = visible;
	}
}
