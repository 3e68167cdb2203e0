/*
 * Samples another agent's position, size and speed at a fixed interval and sends each sample as
 * JSON over UDP. Parameters agent, scaleAux, nameOfAgent and timeToSend arrive through the
 * setters, setParameter or the four-argument constructor. doStart starts the cyclic UDP event,
 * which first fires after timeToSend seconds and then repeats with that period. On each firing,
 * executeActionOf adds up the coordinates of the target and of every owner above it, divides them
 * by scaleAux, and derives speed from the previous sample kept in aux. It then appends an
 * ExportMaster to data and sends only that newest one to localhost port 5000.
 */
package wellabex;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicCustomProposalType;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.LinkToAgentCollection;
import com.anylogic.engine.LinkToAgentStandardImpl;
import com.anylogic.engine.Scale;
import com.anylogic.engine.TimeUnits;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.LevelElement;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;
import com.anylogic.engine.presentation.ViewArea;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ClienteToMobileAgents extends Agent
{
  /**
   * The agent being sampled. executeActionOf calls agent.getX() outside any try block, so this
   * must be non-null before UDP first fires or a NullPointerException escapes.
   */
  public Agent agent;
  /**
   * Divisor for every coordinate and size sent. Its default is 0, and dividing a double by 0 gives
   * infinite or NaN values, so it has to be set to a non-zero value.
   */
  public double scaleAux;
  public String nameOfAgent;
  /**
   * Held in seconds. getFirstOccurrenceTime and evaluateTimeoutOf convert it to model time, so 0.5
   * means one packet every half second.
   */
  public @AnyLogicCustomProposalType(AnyLogicCustomProposalType.Label.SECOND) double timeToSend;
  @AnyLogicInternalCodegenAPI
  private static String[] parameterNames;

  public @AnyLogicInternalCodegenAPI Agent _agent_DefaultValue_xjal()
  {
    return null;
  }

  public void set_agent(Agent value)
  {
    // Compares references, so assigning the same agent again runs neither change hook; otherwise
    // the hook gets the previous value.
    if (value == agent)
      return;
    Agent oldValue = agent;
    agent = value;
    onChange_agent_xjal(oldValue);
    onChange();
  }

  protected void onChange_agent()
  {
    onChange_agent_xjal(agent);
  }

  protected @AnyLogicInternalCodegenAPI void onChange_agent_xjal(Agent oldValue)
  {
  }

  public @AnyLogicInternalCodegenAPI double _scaleAux_DefaultValue_xjal()
  {
    return 0;
  }

  public void set_scaleAux(double value)
  {
    // Exact double comparison: NaN never equals itself, so assigning NaN always runs the hooks,
    // even when the field already holds NaN.
    if (value == scaleAux)
      return;
    double oldValue = scaleAux;
    scaleAux = value;
    onChange_scaleAux_xjal(oldValue);
    onChange();
  }

  protected void onChange_scaleAux()
  {
    onChange_scaleAux_xjal(scaleAux);
  }

  protected @AnyLogicInternalCodegenAPI void onChange_scaleAux_xjal(double oldValue)
  {
  }

  public @AnyLogicInternalCodegenAPI String _nameOfAgent_DefaultValue_xjal()
  {
    return null;
  }

  public void set_nameOfAgent(String value)
  {
    // Strings are compared by reference, so an equal but distinct String still counts as a change
    // and runs the hooks.
    if (value == nameOfAgent)
      return;
    String oldValue = nameOfAgent;
    nameOfAgent = value;
    onChange_nameOfAgent_xjal(oldValue);
    onChange();
  }

  protected void onChange_nameOfAgent()
  {
    onChange_nameOfAgent_xjal(nameOfAgent);
  }

  protected @AnyLogicInternalCodegenAPI void onChange_nameOfAgent_xjal(String oldValue)
  {
  }

  public @AnyLogicInternalCodegenAPI double _timeToSend_DefaultValue_xjal()
  {
    return 0;
  }

  public double timeToSend(TimeUnits units)
  {
    // Converts the stored seconds to the requested units; 2 seconds asked for in milliseconds
    // gives 2000.
    return SECOND.convertTo(timeToSend, units);
  }

  public void set_timeToSend(double value, TimeUnits units)
  {
    // Converts to seconds first, so the one-argument setter and its equality check always work in
    // seconds.
    set_timeToSend(units.convertTo(value, SECOND));
  }

  public void set_timeToSend(double value)
  {
    if (value == timeToSend)
      return;
    double oldValue = timeToSend;
    timeToSend = value;
    onChange_timeToSend_xjal(oldValue);
    onChange();
  }

  protected void onChange_timeToSend()
  {
    onChange_timeToSend_xjal(timeToSend);
  }

  protected @AnyLogicInternalCodegenAPI void onChange_timeToSend_xjal(double oldValue)
  {
  }

  public @AnyLogicInternalCodegenAPI TimeUnits getUnitsForCodeOf_timeToSend()
  {
    return SECOND;
  }

  public @AnyLogicInternalCodegenAPI TimeUnits getUnitsOf_timeToSend()
  {
    return SECOND;
  }

  /**
   * Assigns the fields directly, so no change hook runs while the defaults are restored.
   */
  public @Override void setParametersToDefaultValues()
  {
    super.setParametersToDefaultValues();
    agent = _agent_DefaultValue_xjal();
    scaleAux = _scaleAux_DefaultValue_xjal();
    nameOfAgent = _nameOfAgent_DefaultValue_xjal();
    timeToSend = _timeToSend_DefaultValue_xjal();
  }

  /**
   * callOnChange chooses between the hook-firing setter and plain assignment. Numeric values may
   * be any Number, so an Integer 5 is stored as 5.0. Names not handled here are passed to the
   * superclass.
   */
  public @Override boolean setParameter(String name, Object value, boolean callOnChange)
  {
    switch (name)
    {
      case "agent":
        if (callOnChange)
          set_agent((Agent) value);
        else
          agent = (Agent) value;
        return true;
      case "scaleAux":
        if (callOnChange)
          set_scaleAux(((Number) value).doubleValue());
        else
          scaleAux = ((Number) value).doubleValue();
        return true;
      case "nameOfAgent":
        if (callOnChange)
          set_nameOfAgent((String) value);
        else
          nameOfAgent = (String) value;
        return true;
      case "timeToSend":
        if (callOnChange)
          set_timeToSend(((Number) value).doubleValue());
        else
          timeToSend = ((Number) value).doubleValue();
        return true;
      default:
        return super.setParameter(name, value, callOnChange);
    }
  }

  /**
   * Doubles come back boxed, and the cast is unchecked, so asking for the wrong T only fails where
   * the caller assigns the result.
   */
  @SuppressWarnings("unchecked")
  public @Override <T> T getParameter(String name)
  {
    Object result;
    switch (name)
    {
      case "agent":
        result = agent;
        break;
      case "scaleAux":
        result = scaleAux;
        break;
      case "nameOfAgent":
        result = nameOfAgent;
        break;
      case "timeToSend":
        result = timeToSend;
        break;
      default:
        result = super.getParameter(name);
        break;
    }
    return (T) result;
  }

  public @Override String[] getParameterNames()
  {
    // The combined name array is built on the first call and cached in a static field, so every
    // instance shares it.
    String[] result = parameterNames;
    if (result == null)
    {
      List<String> list = new ArrayList<String>(Arrays.asList(super.getParameterNames()));
      list.add("agent");
      list.add("scaleAux");
      list.add("nameOfAgent");
      list.add("timeToSend");
      result = list.toArray(new String[list.size()]);
      parameterNames = result;
    }
    return result;
  }

//  Variable data stores the information that will be serialized
  public LinkedList<ExportMaster> data = new LinkedList<ExportMaster>();
//  auxiliar stores the last values to calculate the speed
//  0:lastX,1:lastY,2:lastZ,3:lastTime,4:lastSpeed,5:width,6:height.
  public LinkedHashMap<Integer, ArrayList> aux=new LinkedHashMap<Integer, ArrayList>();
  @AnyLogicInternalCodegenAPI
  private static Map<String, IElementDescriptor> elementDescriptors = 
  		createElementDescriptors(ClienteToMobileAgents.class);

  public @AnyLogicInternalCodegenAPI Map<String,IElementDescriptor> getElementDesciptors()
  {
  	return elementDescriptors;
  }
  
/**
 * Static, so one Scale object serves all instances and getScale always returns it.
 */
public static final @AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)  Scale scale = new Scale(10);
public Scale getScale() {return scale;}
/**
 * The overrides below identify this event by reference, not by name, to supply its mode, timing
 * and action.
 */
public EventTimeout UDP = new EventTimeout(this);
@AnyLogicInternalCodegenAPI
protected static final int _STATECHART_COUNT_xjal = 0;
@AnyLogicInternalCodegenAPI
	@Override
	public String getNameOf(EventTimeout et)
	{
		if(et == UDP)
			return "UDP";
		return super.getNameOf(et);
	}
@AnyLogicInternalCodegenAPI
	@Override
	public EventTimeout.Mode getModeOf(EventTimeout et)
	{
		// Cyclic mode makes the event repeat, using evaluateTimeoutOf as the period after the
		// first occurrence.
		if(et == UDP)
			return EVENT_TIMEOUT_MODE_CYCLIC;
		return super.getModeOf(et);
	}

@AnyLogicInternalCodegenAPI
	@Override
	public double getFirstOccurrenceTime(EventTimeout et)
	{
		// The first occurrence comes one period after start, not at time zero; with timeToSend 1,
		// the first sample is taken at 1 second.
		if(et == UDP)
			return toModelTime(timeToSend, SECOND);
		return super.getFirstOccurrenceTime(et);
	}

@AnyLogicInternalCodegenAPI
	@Override
	public double evaluateTimeoutOf(EventTimeout et)
	{
		if(et == UDP)
			return toModelTime(timeToSend, SECOND);
		return super.evaluateTimeoutOf(et);
	}

/**
 * The main funcion, with the timeout. This exectute each certen time a data send, it depend the parameter timeToSend
 */
	@AnyLogicInternalCodegenAPI
	@Override
	public void executeActionOf(EventTimeout et)
	{
		if(et == UDP)
		{
			EventTimeout self = et;
//			Creates variables that will store the information
			ExportMaster em = new ExportMaster(time(), new LinkedList<ExportObject>());
			ExportObject eo = new ExportObject(nameOfAgent, new LinkedList<ExportData>());
			Agent auxAgent = agent;
//			Variables with the current agent information, and their speed and aceleration, plus their height and width
			double x, y, z;
			// These start as the target's own scaled coordinates; the owner offsets are added in
			// the try block.
			x = agent.getX()/scaleAux;
			y = agent.getY()/scaleAux;
			z = agent.getZ()/scaleAux;
			double t = getTime();
			double auxV, auxA;
			// The try block replaces these with the stored size, so after the first firing the
			// reported size stays the one measured on the first firing.
			double width = agent.getWidth()/scaleAux;
			double heigth=agent.getHeight()/scaleAux;
//			Gets the information that will be serialized, the position including the owners, and the last values stored in aux
//			In case of fail, means that this the frist run of the algoritm and must initialize aux.
			try {
				// Walks up the owner chain, adding each owner's scaled position. Example: target
				// x=5 inside an owner at x=100 that has no owner, with scaleAux 10: 0.5 + 10 =
				// 10.5.
				while(auxAgent.getOwner()!=null) {
					x+=auxAgent.getOwner().getX()/scaleAux;
					y+=auxAgent.getOwner().getY()/scaleAux;
					z+=auxAgent.getOwner().getZ()/scaleAux;
					auxAgent=auxAgent.getOwner();
				}
				double xInicial,yInicial,zInicial, tInicial, vInicial;
				// On the first firing aux has no key 0, so aux.get(0) returns null, the chained
				// get throws, and control goes to the catch branch, which reports speed 0.
				xInicial=(double)aux.get(0).get(0);
				yInicial=(double)aux.get(0).get(1);
				zInicial=(double)aux.get(0).get(2);
				tInicial=(double)aux.get(0).get(3);
				vInicial=(double)aux.get(0).get(4);
				width=(double)aux.get(0).get(5);
				heigth=(double)aux.get(0).get(6);
				// Speed uses the previous sample's x, y and time; a move from (0,0) to (3,4) in
				// one model time unit gives 5.
				auxV=functionSpeed(xInicial, x, yInicial, y, tInicial, t);
				auxA=functionAceleration(vInicial, auxV, tInicial, t);
			}catch (Exception e) {
				double xInicial,yInicial,zInicial;
				xInicial=agent.getX()/scaleAux;
				yInicial=agent.getY()/scaleAux;
				zInicial=agent.getZ()/scaleAux;
				auxAgent=agent;
				while(auxAgent.getOwner()!=null) {
					xInicial+=auxAgent.getOwner().getX()/scaleAux;
					yInicial+=auxAgent.getOwner().getY()/scaleAux;
					zInicial+=auxAgent.getOwner().getZ()/scaleAux;
					auxAgent=auxAgent.getOwner();
				}
				width=agent.getWidth()/scaleAux;
				heigth=agent.getHeight()/scaleAux;
				t=getTime();
				auxV=0;
				auxA=0;
			}
//			vector stores the last position, time, speed and size of the agent
			ArrayList<Double> vector=new ArrayList<Double>();
			// The index order must match the reads in the try block: 0 to 2 position, 3 time, 4
			// speed, 5 and 6 size.
			vector.add(0,x);
			vector.add(1,y);
			vector.add(2,z);
			vector.add(3,t);
			vector.add(4,auxV);
			vector.add(5,width);
			vector.add(6,heigth);
//			The auxliary array aux will store the last information about this agent
			aux.put(0, vector);
//			Initializes the subatributes of em and eo that are class in charg of filling that information of eo and em
			ExportData ed = new ExportData(agent.getId(),x,y,z, auxV, width, heigth);
			eo.ed.add(ed);
			em.eos.add(eo);
			// data gains one ExportMaster per firing, and nothing in this class removes entries,
			// so it grows for the whole run.
			data.add(em);
			// Only the current entry is wrapped, so each datagram holds a JSON array with one
			// element that has "time" and "data" keys.
			ArrayList<ExportMaster> mydata = new ArrayList<ExportMaster>();
			mydata.add(em);
			// If serialization throws, this stays empty, and a zero-length datagram is still sent
			// below.
			String tempData="";
//			It serialize the current entry mydata into a Json format
			try {
				ObjectMapper objectMapper = new ObjectMapper();
		        String requestBody = objectMapper.writeValueAsString(mydata);
		        tempData=requestBody;
		        // Prints the JSON to the AnyLogic console on every firing.
		        traceln(requestBody);
			}catch (Exception e) {
			}
//			It send the data to localhost in the port 5000
			try {
				// Destination is fixed: the local host, port 5000.
				String hostname = "localhost";
				int port = 5000;
				InetAddress server = InetAddress.getByName(hostname);
				// try-with-resources opens a new socket for each firing and closes it right after
				// the send.
				try (DatagramSocket clientSocket = new DatagramSocket()) {
					// getBytes() uses the platform default charset, so non-ASCII agent names
					// depend on the JVM's setting.
					byte[] outBuffer = tempData.getBytes();
					DatagramPacket request = new DatagramPacket(outBuffer, outBuffer.length, server, port);
					// UDP gives no delivery guarantee, and any send error is caught and dropped,
					// so a missing listener never stops the model.
					clientSocket.send(request);
				}
			}catch (Exception e) {
			}
			// Returning here keeps the superclass from handling the UDP event a second time.
			return;
		}
		super.executeActionOf(et);
	}
	
/**
 * It calcul the aberage speed, between 2 points in a delta of time, is base in the formula of vector resultant
 * 
 */
double functionSpeed(double x0, double x1, double y0, double y1, double t0, double t1) {
	// Interleaved arguments (x0, x1, y0, y1, t0, t1). The result is the planar magnitude sqrt(vx²
	// + vy²), ignoring z. Equal times give Infinity, or NaN when the position did not change,
	// rather than an exception.
	double v, vy, vx, t=t1-t0;
	vx=(x1-x0)/t;
	vy=(y1-y0)/t;
	vx=Math.pow(vx, 2);
	vy=Math.pow(vy, 2);
	v=vx+vy;
	v=Math.pow(v,0.5);
	return v;
}

/**
 * it calcul the incremente in the speed and devide this beteewn the time difference, to obtains the acceleration
 * In case of return the same speed, the function return aceleracion=0.
 * 
 */
double functionAceleration(double v0, double v, double t0, double t) {
	// Change in speed divided by elapsed time; from 2 to 5 over 1.5 time units gives 2. An elapsed
	// time of 0 gives Infinity or NaN.
	double a, dt;
	dt=t-t0;
	a=(v-v0)/dt;
	return a;
}

public ViewArea _origin_VA = new ViewArea(this, "[Origin]", 0, 0, 1000, 600);
@AnyLogicInternalCodegenAPI
protected static final int _SHAPE_NEXT_ID_xjal = 1;
@AnyLogicInternalCodegenAPI
	@Override
	public int getViewAreas(Map<String, ViewArea> map)
	{
		// Counts this agent's single view area plus the superclass's; a null map only counts.
		int count = 1;
		if (map != null) map.put("_origin_VA", _origin_VA);
		count += super.getViewAreas(map);
		return count;
	}
  public @AnyLogicInternalCodegenAPI boolean isPublicPresentationDefined()
  {
    return false;
  }

  public @Override @AnyLogicInternalCodegenAPI boolean isEmbeddedAgentPresentationVisible(Agent agent)
  {
		return super.isEmbeddedAgentPresentationVisible(agent);
  }

  protected Level level;
  private void initializeLevel()
  {
    // The level gets no shape elements, so this agent draws nothing of its own.
    level.addAll(new LevelElement[0]);
  }
  private Level[] levels;
  public Level[] getLevels()
  {
    return levels;
  }
  private @AnyLogicInternalCodegenAPI void createPersistentElementsBP0()
  {
  }
  private @AnyLogicInternalCodegenAPI void createPersistentElementsAP0()
  {
  }
  private @AnyLogicInternalCodegenAPI void createPersistentElementsBS0()
  {
  }

  private void instantiatePersistentElements()
  {
    // The level must exist before doCreate calls initializeLevel and wraps it in the presentation
    // group.
    level = new Level(this, "level",   SHAPE_DRAW_2D3D, 0, true, true);
    levels = new Level[]
    { level
    }
    ;
    createPersistentElementsBP0();
  }
  
  protected @AnyLogicInternalCodegenAPI ShapeTopLevelPresentationGroup presentation;
  protected @AnyLogicInternalCodegenAPI ShapeModelElementsGroup icon;
  
  public @AnyLogicInternalCodegenAPI ShapeTopLevelPresentationGroup getPresentationShape()
  {
    return presentation;
  }
  
  public @AnyLogicInternalCodegenAPI ShapeModelElementsGroup getModelElementsShape()
  	{
  	  return icon;
  	}

  public @Override @AnyLogicInternalCodegenAPI void onOwnerChanged_xjal()
  {
    super.onOwnerChanged_xjal();
    setupReferences();
  }

  public @Override @AnyLogicInternalCodegenAPI void instantiateBaseStructure_xjal()
  {
    super.instantiateBaseStructure_xjal();
    instantiateBaseStructureThis();
  }

  private @AnyLogicInternalCodegenAPI void instantiateBaseStructureThis()
  {
    instantiatePersistentElements();
    setupReferences();
  }

  private @AnyLogicInternalCodegenAPI void setupReferences()
  {

  }

  /**
   * Only this constructor builds the structure at once; the other two leave level unset until
   * instantiateBaseStructure_xjal runs.
   */
  public ClienteToMobileAgents(Engine engine, Agent owner, AgentList<? extends ClienteToMobileAgents> ownerPopulation)
  {
    super(engine, owner, ownerPopulation);
    instantiateBaseStructureThis();
  }

  public ClienteToMobileAgents()
  {
  }

  /**
   * markParametersAreSet comes first, then the fields are assigned directly, so no change hook
   * runs.
   */
  public ClienteToMobileAgents(Agent agent, double scaleAux, String nameOfAgent, double timeToSend)
  {
	super();
	this.markParametersAreSet();
	this.agent = agent;
	this.scaleAux = scaleAux;
	this.nameOfAgent = nameOfAgent;
	this.timeToSend = timeToSend;
  }

  private @AnyLogicInternalCodegenAPI void setupPlainVariablesClienteToMobileAgents()
  {
  }

  public @AnyLogicInternalCodegenAPI static LinkToAgentAnimationSettings _connections_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(
    false,
    UtilitiesColor.black,
    1.0,
    LINE_STYLE_SOLID,
    ARROW_NONE,
    0 );
  /**
   * connections is drawn only in the pass under the agent, as drawLinksToAgents shows.
   */
  public LinkToAgentCollection<Agent,Agent> connections = (LinkToAgentCollection<Agent,Agent>)
    new LinkToAgentStandardImpl(this, _connections_commonAnimationSettings_xjal);
  public LinkToAgentCollection<? extends Agent,? extends Agent> getLinkToAgentStandard_xjal() { return connections; }
   
  public @Override @AnyLogicInternalCodegenAPI void drawLinksToAgents(boolean underAgentDrawing, LinkToAgentAnimator animator)
  {
    super.drawLinksToAgents(underAgentDrawing, animator);
    if (underAgentDrawing) animator.drawLink(this, connections, true, true);
  }

	public @Override
	AgentList<? extends ClienteToMobileAgents> getPopulation()
	{
		return super.getPopulation();
	}
   
	public @Override
	List<? extends ClienteToMobileAgents> agentsInRange(double distance)
	{
		return super.agentsInRange(distance);
	}
   /**
    * The UDP event is destroyed before the superclass teardown runs.
    */
   @Override @AnyLogicInternalCodegenAPI
public void onDestroy()
  {    UDP.onDestroy();
    super.onDestroy();
  }

  /**
   * Order matters: the level is initialized before it goes into the presentation group, and
   * initial conditions are set after the icon exists.
   */
  public @Override @AnyLogicInternalCodegenAPI void doCreate()
  {
    super.doCreate();
    setupPlainVariablesClienteToMobileAgents();
    createPersistentElementsAP0();
    initializeLevel();
    level.initialize();
    presentation = new ShapeTopLevelPresentationGroup(this, true, 0, 0, 0, 0, new Object[]{ level });
    icon = new ShapeModelElementsGroup(this, (ModelElementDescriptor[]) getElementProperty("wellabex.ClienteToMobileAgents.icon", "modelElementDescriptors"), new Object[]{
    });
    icon.setIconOffsets(0, 0);
    setupInitialConditions_xjal(ClienteToMobileAgents.class);
    createPersistentElementsBS0();
  }

  public @Override @AnyLogicInternalCodegenAPI void doStart()
  {
  	super.doStart();
  	
  	// Starting the cyclic event here means no sample is taken before the agent starts.
  	UDP.start();
  	
  }

  public @AnyLogicInternalCodegenAPI
void setupPlainVariables_xjal()
  {
    setupPlainVariablesClienteToMobileAgents();
  }

}
