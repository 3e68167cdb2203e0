// Stand-in for the simulation engine, which no registry serves: marks the unit a parameter is given in.
package com.anylogic.engine;

public @interface AnyLogicCustomProposalType {
	Label value();

	enum Label {
		SECOND
	}
}
