// Stand-in for the simulation engine, which no registry serves: describes an element shown in a model's icon.
package com.anylogic.engine.presentation;

public class ModelElementDescriptor {
}
