/*
 * Empty class marked for AnyLogic's internal code-generation API.
 */
package wellabex;

import com.anylogic.engine.AnyLogicInternalCodegenAPI;

@AnyLogicInternalCodegenAPI
public class HyperArrays
{
}
