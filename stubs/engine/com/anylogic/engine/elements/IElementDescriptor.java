// Stand-in for the simulation engine, which no registry serves: describes an element of a model.
package com.anylogic.engine.elements;

public interface IElementDescriptor {
}
