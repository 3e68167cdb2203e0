// Stand-in for the simulation engine, which no registry serves: the links from one agent to others.
package com.anylogic.engine;

public interface LinkToAgentCollection<A extends Agent, B extends Agent> {
}
