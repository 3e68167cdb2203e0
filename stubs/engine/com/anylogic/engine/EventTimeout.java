// Stand-in for the simulation engine, which no registry serves: an event that occurs once, or cyclically,
// some model time after it starts; its owner says when and what it does.
package com.anylogic.engine;

public class EventTimeout {
	public enum Mode {
		ONCE, CYCLIC
	}

	private final Agent owner;
	private Engine.Event next;

	public EventTimeout(Agent owner) {
		this.owner = owner;
	}

	public void start() {
		schedule(owner.getFirstOccurrenceTime(this));
	}

	private void schedule(double delay) {
		next = owner.engine.schedule(delay, () -> {
			next = null;
			if (owner.getModeOf(this) == Mode.CYCLIC)
				schedule(owner.evaluateTimeoutOf(this));
			owner.executeActionOf(this);
		});
	}

	public void onDestroy() {
		if (next != null)
			owner.engine.cancel(next);
		next = null;
	}
}
