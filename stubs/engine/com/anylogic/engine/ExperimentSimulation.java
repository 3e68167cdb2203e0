// Stand-in for the simulation engine, which no registry serves: an experiment that builds an engine and its
// root agent and runs them, with one printed line in place of its window.
package com.anylogic.engine;

import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;

import java.util.Date;
import java.util.GregorianCalendar;

public abstract class ExperimentSimulation<ROOT extends Agent> extends Utilities {
	private String name;

	public abstract ROOT createRoot(Engine engine);

	public abstract void setupRootParameters(ROOT root, boolean update);

	public abstract void setupEngine(Engine engine);

	public abstract void initDefaultRandomNumberGenerator(Engine engine);

	public abstract ShapeTopLevelPresentationGroup getPresentationShape();

	public abstract int getWindowWidth();

	public abstract int getWindowHeight();

	public void setCommandLineArguments_xjal(String[] arguments) {
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The month counts from 0, as in Calendar. */
	public static Date toDate(int year, int month, int day, int hour, int minute, int second) {
		return new GregorianCalendar(year, month, day, hour, minute, second).getTime();
	}

	protected void runAndShowRoot_xjal() {
		Engine engine = new Engine();
		setupEngine(engine);
		initDefaultRandomNumberGenerator(engine);
		ROOT root = createRoot(engine);
		setupRootParameters(root, false);
		root.create();
		root.start();
		StringBuilder window = new StringBuilder(name + " (" + getWindowWidth() + " x " + getWindowHeight() + ")");
		for (Object shape : getPresentationShape().getShapes())
			if (shape instanceof ShapeText text)
				window.append(": ").append(text.getText());
		System.out.println(window);
		engine.run();
		root.onDestroy();
		onDestroy_xjal();
	}

	public void onDestroy_xjal() {
	}
}
