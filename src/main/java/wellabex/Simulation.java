/*
 * Configures and launches a simulation experiment whose root is a single ClienteToMobileAgents
 * agent, run in real time. The ExperimentSimulation hooks overridden here fix the engine's solver
 * and time settings, seed the default random generator, create the root with no parent and assign
 * its four default parameters. setup then builds the title text before the presentation group that
 * holds it, adds the element icon, configures the host window and starts the run last.
 */
package wellabex;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.ExperimentSimulation;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.gui.IExperimentHost;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;

import java.awt.Font;
import java.util.Map;

public class Simulation extends ExperimentSimulation<ClienteToMobileAgents> {

public Simulation() {
	// The static argument array is read when the constructor runs, so any value assigned to it
	// before construction is what the experiment receives.
	setCommandLineArguments_xjal(COMMAND_LINE_ARGUMENTS_xjal);
}

@AnyLogicInternalCodegenAPI
public static String[] COMMAND_LINE_ARGUMENTS_xjal = new String[0]; //$SuppressProblem
@AnyLogicInternalCodegenAPI
private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(Simulation.class); //$SuppressProblem
@AnyLogicInternalCodegenAPI
public Map<String, IElementDescriptor> getElementDesciptors() { //$SuppressProblem
	return elementDesciptors_xjal;
} //$SuppressProblem
@AnyLogicInternalCodegenAPI
protected static final Font _text_Font = new Font("SansSerif", Font.PLAIN , 24); //$SuppressProblem
@AnyLogicInternalCodegenAPI
protected static final int _text = 1; //$SuppressProblem
@AnyLogicInternalCodegenAPI
protected static final int _SHAPE_NEXT_ID_xjal = 2; //$SuppressProblem
protected ShapeText text; //$SuppressProblem
protected ShapeTopLevelPresentationGroup presentation; //$SuppressProblem
protected ShapeModelElementsGroup icon; //$SuppressProblem
@AnyLogicInternalCodegenAPI
/**
* Creates the title text shape.
*/ //$SuppressProblem
private void _createPersistentElementsBP0_xjal() { //$SuppressProblem
	// The title sits at (50, 30) in royal blue, left-aligned in the 24-point font above.
	text = new ShapeText(SHAPE_DRAW_2D, true, 50, 30, 0, 0, UtilitiesColor.royalBlue, "WellaBex", _text_Font, ALIGNMENT_LEFT);
} //$SuppressProblem
@AnyLogicInternalCodegenAPI
private void _createPersistentElementsAP0_xjal() { //$SuppressProblem
} //$SuppressProblem
@AnyLogicInternalCodegenAPI
private void _createPersistentElementsBS0_xjal() { //$SuppressProblem
} //$SuppressProblem
@AnyLogicInternalCodegenAPI
public ShapeTopLevelPresentationGroup getPresentationShape() { //$SuppressProblem
	return presentation;
} //$SuppressProblem
@AnyLogicInternalCodegenAPI
public ShapeModelElementsGroup getModelElementsShape() { //$SuppressProblem
	return icon;
} //$SuppressProblem
public int getWindowWidth() { //$SuppressProblem
	return 1000;
} //$SuppressProblem
public int getWindowHeight() { //$SuppressProblem
	return 600;
} //$SuppressProblem
  
@Override
@AnyLogicInternalCodegenAPI
public void onDestroy_xjal() { //$SuppressProblem
	super.onDestroy_xjal();
} //$SuppressProblem
@AnyLogicInternalCodegenAPI
public void initDefaultRandomNumberGenerator(Engine engine) { //$SuppressProblem
	// A fixed seed of 1 makes the default random stream repeat identically from run to run.
	engine.getDefaultRandomGenerator(). //$SuppressProblem
		setSeed(1L); //$SuppressProblem
} //$SuppressProblem
@AnyLogicInternalCodegenAPI
@Override
/**
* Constructor for main agent and whole model 
*/ //$SuppressProblem
public ClienteToMobileAgents createRoot(Engine engine) { //$SuppressProblem
	// Both null arguments leave the root with no parent or owner.
	return new ClienteToMobileAgents(engine, null, null);
} //$SuppressProblem
@AnyLogicInternalCodegenAPI
@Override
/**
* Applies the default parameter values, through the setters when update is set, directly otherwise.
*/ //$SuppressProblem
public void setupRootParameters(ClienteToMobileAgents root, boolean update) { //$SuppressProblem
	// Each parameter is handled the same way: its default is read from the root first, then
	// assigned through either the setter or the field.
	Agent agent_xjal = root._agent_DefaultValue_xjal(); //$SuppressProblem
	if (update) root.set_agent(agent_xjal); else root.agent = agent_xjal; //$SuppressProblem
	double scaleAux_xjal = root._scaleAux_DefaultValue_xjal(); //$SuppressProblem
	if (update) root.set_scaleAux(scaleAux_xjal); else root.scaleAux = scaleAux_xjal; //$SuppressProblem
	String nameOfAgent_xjal = root._nameOfAgent_DefaultValue_xjal(); //$SuppressProblem
	if (update) root.set_nameOfAgent(nameOfAgent_xjal); else root.nameOfAgent = nameOfAgent_xjal; //$SuppressProblem
	double timeToSend_xjal = root._timeToSend_DefaultValue_xjal(); //$SuppressProblem
	if (update) root.set_timeToSend(timeToSend_xjal); else root.timeToSend = timeToSend_xjal; //$SuppressProblem
} //$SuppressProblem
@AnyLogicInternalCodegenAPI
/**
* Sets default model engine parameters 
*/ //$SuppressProblem
public void setupEngine(Engine engine) { //$SuppressProblem
	// Absolute, relative, time and step tolerances for the numeric solvers; the step tolerance is
	// looser than the others.
	engine.setATOL(1.0E-5);
	engine.setRTOL(1.0E-5);
	engine.setTTOL(1.0E-5);
	engine.setHTOL(1.0E-3);
	engine.setSolverODE(Engine.SOLVER_ODE_EULER);
	engine.setSolverNAE(Engine.SOLVER_NAE_MODIFIED_NEWTON);
	engine.setSolverDAE(Engine.SOLVER_DAE_RK45_NEWTON);
	engine.setVMethods(427029);
	// When events fall due at the same time, the one scheduled last runs first.
	engine.setSimultaneousEventsSelectionMode(Engine.EVENT_SELECTION_LIFO);
	engine.setStartTime(0.0);
	// With seconds as the time unit and a real-time scale of 1.0, one model second takes about one
	// wall-clock second.
	engine.setTimeUnit(SECOND);
	engine.setStartDate(toDate(2022, 11, 13, 0, 0, 0));
	engine.setRealTimeMode(true);
	engine.setRealTimeScale(1.0);
} //$SuppressProblem
@AnyLogicInternalCodegenAPI
/**
* Constructs elements 
*/ //$SuppressProblem
public void setup(IExperimentHost experimentHost) {  //$SuppressProblem
	setName("WellaBex : Simulation");
	_createPersistentElementsBP0_xjal();
	_createPersistentElementsAP0_xjal();
	// The group stores the text shape passed in here, so text must already exist or the group
	// would hold null.
	presentation = new ShapeTopLevelPresentationGroup(this, true, 0.0, 0.0, 0.0, 0.0, new Object[]{ 
			text
		});
	_createPersistentElementsBS0_xjal();
	// The icon is built from descriptors kept as an element property and gets no extra child
	// shapes.
	icon = new ShapeModelElementsGroup(this, ((ModelElementDescriptor[])getElementProperty("wellabex.Simulation.icon", "modelElementDescriptors")), new Object[]{}); 	experimentHost.setZoomAndPanningEnabled(true);
	experimentHost.setDeveloperPanelEnabled(true);
	experimentHost.setDeveloperPanelVisibleOnStart(false);
	// Called only after presentation, icon and host options are set, so the root starts with
	// everything in place.
	runAndShowRoot_xjal();
} //$SuppressProblem
} //$SuppressProblem
