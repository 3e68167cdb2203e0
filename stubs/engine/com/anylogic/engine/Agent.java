// Stand-in for the simulation engine, which no registry serves: an agent with an id, an owner, a position
// and a size, and the hooks through which it is created, started, run and ended. Nothing is drawn.
package com.anylogic.engine;

import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ViewArea;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Agent extends Utilities {
	public static final EventTimeout.Mode EVENT_TIMEOUT_MODE_CYCLIC = EventTimeout.Mode.CYCLIC;
	public static final int LINE_STYLE_SOLID = 0;
	public static final int ARROW_NONE = 0;
	private static int lastId;

	final Engine engine;
	private final Agent owner;
	private final AgentList<? extends Agent> population;
	private final int id = ++lastId;
	private double x, y, z, width, height;

	public Agent() {
		this(null, null, null);
	}

	public Agent(Engine engine, Agent owner, AgentList<? extends Agent> population) {
		this.engine = engine;
		this.owner = owner;
		this.population = population;
	}

	/** Called by the host that makes the agent. */
	public void create() {
		doCreate();
	}

	/** Called by the host once the agent is created. */
	public void start() {
		doStart();
	}

	public void doCreate() {
	}

	public void doStart() {
	}

	public void onDestroy() {
	}

	public int getId() {
		return id;
	}

	public Agent getOwner() {
		return owner;
	}

	public AgentList getPopulation() {
		return population;
	}

	/** No space holds other agents here. */
	public List agentsInRange(double distance) {
		return new ArrayList();
	}

	/** Position relative to the owner. */
	public void setXYZ(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setSize(double width, double height) {
		this.width = width;
		this.height = height;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	public double time() {
		return engine.time();
	}

	public double getTime() {
		return engine.time();
	}

	/** Converts a value given in units into the engine's time unit. */
	public double toModelTime(double value, TimeUnits units) {
		return units.convertTo(value, engine.timeUnit);
	}

	public static void traceln(Object line) {
		System.out.println(line);
	}

	// A plain agent has no parameters.
	public void markParametersAreSet() {
	}

	public void setParametersToDefaultValues() {
	}

	public boolean setParameter(String name, Object value, boolean callOnChange) {
		return false;
	}

	public <T> T getParameter(String name) {
		return null;
	}

	public String[] getParameterNames() {
		return new String[0];
	}

	public void onChange() {
	}

	// The events of a plain agent do nothing.
	public String getNameOf(EventTimeout event) {
		return null;
	}

	public EventTimeout.Mode getModeOf(EventTimeout event) {
		return EventTimeout.Mode.ONCE;
	}

	public double getFirstOccurrenceTime(EventTimeout event) {
		return 0;
	}

	public double evaluateTimeoutOf(EventTimeout event) {
		return 0;
	}

	public void executeActionOf(EventTimeout event) {
	}

	public String getNameOf(EventCondition event) {
		return null;
	}

	public boolean testConditionOf(EventCondition event) {
		return false;
	}

	public void executeActionOf(EventCondition event) {
	}

	// A plain agent has no structure, initial conditions, view areas or links of its own.
	public void instantiateBaseStructure_xjal() {
	}

	public void onOwnerChanged_xjal() {
	}

	public void setupInitialConditions_xjal(Class<?> agentClass) {
	}

	public int getViewAreas(Map<String, ViewArea> map) {
		return 0;
	}

	public boolean isEmbeddedAgentPresentationVisible(Agent agent) {
		return true;
	}

	public void drawLinksToAgents(boolean underAgents, LinkToAgentAnimator animator) {
	}
}
