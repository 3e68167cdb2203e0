// Stand-in for the simulation engine, which no registry serves: the units of model time.
package com.anylogic.engine;

public enum TimeUnits {
	SECOND(1);

	private final double seconds;

	TimeUnits(double seconds) {
		this.seconds = seconds;
	}

	/** Converts a value given in these units into the given units. */
	public double convertTo(double value, TimeUnits units) {
		return value * seconds / units.seconds;
	}
}
