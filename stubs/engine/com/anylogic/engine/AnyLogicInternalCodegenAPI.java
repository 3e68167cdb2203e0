// Stand-in for the simulation engine, which no registry serves: marks generated members.
package com.anylogic.engine;

public @interface AnyLogicInternalCodegenAPI {
}
