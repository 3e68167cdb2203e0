// Stand-in for the simulation engine, which no registry serves: an agent's standard links; no link is made here.
package com.anylogic.engine;

public class LinkToAgentStandardImpl implements LinkToAgentCollection<Agent, Agent> {
	private final Agent owner;
	private final LinkToAgentAnimationSettings settings;

	public LinkToAgentStandardImpl(Agent owner, LinkToAgentAnimationSettings settings) {
		this.owner = owner;
		this.settings = settings;
	}
}
