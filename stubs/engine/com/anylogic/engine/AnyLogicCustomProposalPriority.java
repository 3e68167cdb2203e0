// Stand-in for the simulation engine, which no registry serves: marks what kind of element a member is.
package com.anylogic.engine;

public @interface AnyLogicCustomProposalPriority {
	Type type();

	enum Type {
		STATIC_ELEMENT
	}
}
