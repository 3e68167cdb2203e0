// Stand-in for the simulation engine, which no registry serves: a model clock and an event queue,
// paced against the wall clock in real-time mode.
package com.anylogic.engine;

import java.util.Comparator;
import java.util.Date;
import java.util.PriorityQueue;
import java.util.Random;

public class Engine {
	public static final int SOLVER_ODE_EULER = 1;
	public static final int SOLVER_NAE_MODIFIED_NEWTON = 1;
	public static final int SOLVER_DAE_RK45_NEWTON = 1;
	public static final int EVENT_SELECTION_LIFO = 1;

	/** An action scheduled at a model time; order breaks ties between events at the same time. */
	record Event(double time, long order, Runnable action) {
	}

	private final PriorityQueue<Event> queue = new PriorityQueue<>(Comparator.comparingDouble(Event::time).thenComparingLong(Event::order));
	private final Random random = new Random();
	private long scheduled;
	private double time;
	private double stopTime = Double.POSITIVE_INFINITY;
	private int selectionMode;
	TimeUnits timeUnit = TimeUnits.SECOND;
	private boolean realTime;
	private double realTimeScale = 1;

	// The solvers and tolerances have nothing to act on here.
	public void setATOL(double tolerance) {
	}

	public void setRTOL(double tolerance) {
	}

	public void setTTOL(double tolerance) {
	}

	public void setHTOL(double tolerance) {
	}

	public void setSolverODE(int solver) {
	}

	public void setSolverNAE(int solver) {
	}

	public void setSolverDAE(int solver) {
	}

	public void setVMethods(int methods) {
	}

	public void setStartDate(Date date) {
	}

	public void setSimultaneousEventsSelectionMode(int mode) {
		selectionMode = mode;
	}

	public void setStartTime(double time) {
		this.time = time;
	}

	public void setStopTime(double time) {
		stopTime = time;
	}

	public void setTimeUnit(TimeUnits unit) {
		timeUnit = unit;
	}

	public void setRealTimeMode(boolean on) {
		realTime = on;
	}

	/** How many times faster than the wall clock model time runs in real-time mode. */
	public void setRealTimeScale(double scale) {
		realTimeScale = scale;
	}

	public Random getDefaultRandomGenerator() {
		return random;
	}

	double time() {
		return time;
	}

	/** Events at the same time run first-scheduled-first, or last-scheduled-first under EVENT_SELECTION_LIFO. */
	Event schedule(double delay, Runnable action) {
		scheduled++;
		Event event = new Event(time + delay, selectionMode == EVENT_SELECTION_LIFO ? -scheduled : scheduled, action);
		queue.add(event);
		return event;
	}

	void cancel(Event event) {
		queue.remove(event);
	}

	/** Runs the events in time order until the stop time, or until none is left. */
	public void run() {
		long wallStart = System.currentTimeMillis();
		double modelStart = time;
		while (!queue.isEmpty()) {
			Event event = queue.peek();
			double next = Math.min(event.time(), stopTime);
			if (realTime) {
				// Wall milliseconds that one model time unit takes at the real-time scale.
				double millisPerUnit = timeUnit.convertTo(1000 / realTimeScale, TimeUnits.SECOND);
				long wait = wallStart + Math.round((next - modelStart) * millisPerUnit) - System.currentTimeMillis();
				try {
					if (wait > 0)
						Thread.sleep(wait);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
			time = next;
			if (event.time() > stopTime)
				return;
			queue.poll();
			event.action().run();
		}
	}
}
