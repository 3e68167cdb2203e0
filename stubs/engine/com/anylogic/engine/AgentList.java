// Stand-in for the simulation engine, which no registry serves: the population an agent may belong to; none is built here.
package com.anylogic.engine;

public class AgentList<E extends Agent> {
}
