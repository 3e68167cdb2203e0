// Stand-in for the simulation engine, which no registry serves: a space element that a level holds.
package com.anylogic.engine.markup;

public interface LevelElement {
}
