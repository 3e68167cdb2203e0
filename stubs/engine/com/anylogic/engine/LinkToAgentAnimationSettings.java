// Stand-in for the simulation engine, which no registry serves: how links between agents would be drawn.
package com.anylogic.engine;

public interface LinkToAgentAnimationSettings {
}
