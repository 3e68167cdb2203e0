// Stand-in for the simulation engine, which no registry serves: the program that shows an experiment.
package com.anylogic.engine.gui;

public interface IExperimentHost {
	void setZoomAndPanningEnabled(boolean enabled);

	void setDeveloperPanelEnabled(boolean enabled);

	void setDeveloperPanelVisibleOnStart(boolean visible);
}
