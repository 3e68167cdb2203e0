// Stand-in for the simulation engine, which no registry serves: an event whose action runs, at the
// current model time, each time its owner's condition holds when tested.
package com.anylogic.engine;

public class EventCondition {
	private final Agent owner;
	private boolean watching;
	private Engine.Event pending;

	public EventCondition(Agent owner) {
		this.owner = owner;
	}

	public void start() {
		watching = true;
		onChange();
	}

	/** Tests the condition again; while an action is pending, no other is scheduled. */
	public void onChange() {
		if (watching && pending == null && owner.testConditionOf(this))
			pending = owner.engine.schedule(0, () -> {
				pending = null;
				owner.executeActionOf(this);
			});
	}

	public void onDestroy() {
		watching = false;
		if (pending != null)
			owner.engine.cancel(pending);
		pending = null;
	}
}
