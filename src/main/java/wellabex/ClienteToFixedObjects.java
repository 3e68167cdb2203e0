/*
 * Defines a simulation agent that, once its play flag is set, samples the position of a 3D shape
 * and scales it. It records that sample and sends it as JSON over UDP to port 5000 on localhost.
 * Four parameters (the shape, a divisor for its coordinates, a numeric id and a name) are set
 * through setters, the generic setParameter, or the four-argument constructor; each setter ends in
 * onChange, which makes the UDP condition event re-test play. doCreate sets play to true and
 * builds the presentation, and doStart starts the event. The event's action builds one
 * ExportMaster, ExportObject and ExportData chain, appends it to data, stores the latest sample in
 * aux, sends it, and clears play so the action does not repeat until play is set again.
 */
package wellabex;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.EventCondition;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.LinkToAgentCollection;
import com.anylogic.engine.LinkToAgentStandardImpl;
import com.anylogic.engine.Scale;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.LevelElement;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.Shape3DObject;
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

public class ClienteToFixedObjects extends Agent {
  /**
   * Shape whose X, Y and Z are read and divided by scaleAux each time the UDP action runs.
   */
  public Shape3DObject typeOfObject;
  /**
   * Divisor applied to the shape's coordinates; for example a shape at X = 250 with scaleAux 10 is
   * reported at x = 25.0.
   */
  public double scaleAux;
  public int id;
  public String nameOfObject;
  @AnyLogicInternalCodegenAPI
private static String[] _parameterNames_xjal;
  /**
   * Condition of the UDP event: true arms it, and the event's action sets it back to false.
   */
  public boolean play;

  @AnyLogicInternalCodegenAPI
  public Shape3DObject _typeOfObject_DefaultValue_xjal() {
    ClienteToFixedObjects self = this;
    return null;
  }

  public void set_typeOfObject(Shape3DObject value) {
    // Unchanged values return early, so neither the change hook nor onChange, and with it the UDP
    // condition re-test, runs.
    if(value==this.typeOfObject) return;
    Shape3DObject _oldValue_xjal = this.typeOfObject;
    this.typeOfObject = value;
    this.onChange_typeOfObject_xjal(_oldValue_xjal);
    this.onChange();
  }

  /**
   * Runs the change hook with the current value passed as the old value, for callers that changed
   * the field directly.
   */
  protected void onChange_typeOfObject() {
    this.onChange_typeOfObject_xjal(this.typeOfObject);
  }

  @AnyLogicInternalCodegenAPI
protected void onChange_typeOfObject_xjal(  Shape3DObject oldValue) {
  }

  @AnyLogicInternalCodegenAPI
  public double _scaleAux_DefaultValue_xjal() {
    ClienteToFixedObjects self = this;
    return 0.0D;
  }

  public void set_scaleAux(double value) {
    // Uses double equality, so setting NaN over NaN still counts as a change because NaN never
    // equals itself.
    if(value==this.scaleAux) return;
    double _oldValue_xjal = this.scaleAux;
    this.scaleAux = value;
    this.onChange_scaleAux_xjal(_oldValue_xjal);
    this.onChange();
  }

  protected void onChange_scaleAux() {
    this.onChange_scaleAux_xjal(this.scaleAux);
  }

  @AnyLogicInternalCodegenAPI
protected void onChange_scaleAux_xjal(  double oldValue) {
  }

  @AnyLogicInternalCodegenAPI
  public int _id_DefaultValue_xjal() {
    ClienteToFixedObjects self = this;
    return 0;
  }

  public void set_id(int value) {
    if(value==this.id) return;
    int _oldValue_xjal = this.id;
    this.id = value;
    this.onChange_id_xjal(_oldValue_xjal);
    this.onChange();
  }

  protected void onChange_id() {
    this.onChange_id_xjal(this.id);
  }

  @AnyLogicInternalCodegenAPI
protected void onChange_id_xjal(  int oldValue) {
  }

  @AnyLogicInternalCodegenAPI
  public String _nameOfObject_DefaultValue_xjal() {
    ClienteToFixedObjects self = this;
    return null;
  }

  public void set_nameOfObject(String value) {
    // Compares by reference, so an equal string held in a different object still counts as a
    // change and runs the callbacks.
    if(value==this.nameOfObject) return;
    String _oldValue_xjal = this.nameOfObject;
    this.nameOfObject = value;
    this.onChange_nameOfObject_xjal(_oldValue_xjal);
    this.onChange();
  }

  protected void onChange_nameOfObject() {
    this.onChange_nameOfObject_xjal(this.nameOfObject);
  }

  @AnyLogicInternalCodegenAPI
protected void onChange_nameOfObject_xjal(  String oldValue) {
  }

  @Override
public void setParametersToDefaultValues() {
    super.setParametersToDefaultValues();
    typeOfObject = _typeOfObject_DefaultValue_xjal();
    scaleAux = _scaleAux_DefaultValue_xjal();
    id = _id_DefaultValue_xjal();
    nameOfObject = _nameOfObject_DefaultValue_xjal();
  }

  @Override
public boolean setParameter(final String _name_xjal,  Object _value_xjal, final boolean _callOnChange_xjal) {
    // Known names are handled here and others go to the superclass; with _callOnChange_xjal true
    // the value passes through the setter, with its hooks, onChange and UDP re-test, otherwise it
    // is assigned silently.
    switch(_name_xjal) {
      case "typeOfObject":
      if(_callOnChange_xjal) {
        set_typeOfObject((Shape3DObject)_value_xjal);
      } else {
        typeOfObject = (Shape3DObject)_value_xjal;
      }
      return true;
      case "scaleAux":
      if(_callOnChange_xjal) {
        // Any Number is accepted and widened, so an Integer 3 becomes 3.0.
        set_scaleAux(((Number)_value_xjal).doubleValue());
      } else {
        scaleAux = ((Number)_value_xjal).doubleValue();
      }
      return true;
      case "id":
      if(_callOnChange_xjal) {
        // intValue truncates, so a Double 2.9 becomes id 2.
        set_id(((Number)_value_xjal).intValue());
      } else {
        id = ((Number)_value_xjal).intValue();
      }
      return true;
      case "nameOfObject":
      if(_callOnChange_xjal) {
        set_nameOfObject((String)_value_xjal);
      } else {
        nameOfObject = (String)_value_xjal;
      }
      return true;
    }
    return super.setParameter(_name_xjal, _value_xjal, _callOnChange_xjal);
    
  }

  @SuppressWarnings("unchecked")
  @Override
public <T> T getParameter(final String _name_xjal) {
    Object _result_xjal;
    // Primitive fields are boxed into Double or Integer before the unchecked cast to the caller's
    // type T.
    switch(_name_xjal) {
      case "typeOfObject":
      _result_xjal = typeOfObject;
      break;
      case "scaleAux":
      _result_xjal = scaleAux;
      break;
      case "id":
      _result_xjal = id;
      break;
      case "nameOfObject":
      _result_xjal = nameOfObject;
      break;
      default:
      _result_xjal = super.getParameter(_name_xjal);
    }
    return (T)_result_xjal;
    
  }

  @Override
public String[] getParameterNames() {
    // Superclass names come first, followed by the four parameters of this class in declaration
    // order.
    String[] result = _parameterNames_xjal;
    if(result==null) {
      List<String> list = new ArrayList<>(Arrays.asList(super.getParameterNames()));
      list.add("typeOfObject");
      list.add("scaleAux");
      list.add("id");
      list.add("nameOfObject");
      result = list.toArray(new String[list.size()]);
      _parameterNames_xjal = result;
    }
    return result;
  }

/**
 * Latest sample under key 0, as a list of x, y, z, time, v, w, h; each UDP action replaces it.
 */
public LinkedHashMap<Integer, ArrayList> aux = new LinkedHashMap();
/**
 * Every ExportMaster built by the UDP action is appended here, and this class never removes one.
 */
public LinkedList<ExportMaster> data = new LinkedList();
  @AnyLogicInternalCodegenAPI
private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(ClienteToFixedObjects.class);

  
  @AnyLogicInternalCodegenAPI
  public Map<String, IElementDescriptor> getElementDesciptors() {
    return elementDesciptors_xjal;
  }
  
  @AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
  public static final Scale scale = new Scale(10.0);
  
  public Scale getScale() {
    return scale;
  }

    /**
     * Condition event whose condition is play; it is re-tested whenever onChange runs.
     */
    public EventCondition UDP = new EventCondition(this);

    @AnyLogicInternalCodegenAPI
protected static final int _STATECHART_COUNT_xjal = 0;

  @Override
  @AnyLogicInternalCodegenAPI
  public String getNameOf(final EventCondition _e) {
    if(_e == UDP) return "UDP";
    return super.getNameOf(_e);
  }

  @Override
  @AnyLogicInternalCodegenAPI
  public boolean testConditionOf(final EventCondition _e) {
    if(_e == UDP) return play;
    return super.testConditionOf(_e);
  }

  @Override
  @AnyLogicInternalCodegenAPI
  public void executeActionOf(EventCondition self) {
    if(self==UDP) {
    // The ExportMaster is stamped with time(), while the stored sample below uses getTime().
    ExportMaster em = new ExportMaster(
      time(),
      new LinkedList<ExportObject>()
    );
    ExportObject eo = new ExportObject(
      nameOfObject,
      new LinkedList<ExportData>()
    );
    double x, y, z,time, v, a, w, h;
    // A shape at (250, 100, 0) with scaleAux 10 gives (25.0, 10.0, 0.0).
    x = (typeOfObject.getX()/scaleAux);
    y = (typeOfObject.getY()/scaleAux);
    z = (typeOfObject.getZ()/scaleAux);
    time = (getTime());
    // w and h start at 0 and are replaced only by the previous sample's values.
    w = 0;
    h = 0;
    try {
        // fails until a previous sample has been stored in aux
        double xInicial = (Double) aux.get(0).get(0);
        double yInicial = (Double) aux.get(0).get(1);
        double zInicial = (Double) aux.get(0).get(2);
        double tInicial = (Double) aux.get(0).get(3);
        double vInicial = (Double) aux.get(0).get(4);
        // As long as only this action writes aux, the stored w and h were themselves 0, so they
        // stay 0.
        w = (Double) aux.get(0).get(5);
        h = (Double) aux.get(0).get(6);
        // v and a are 0 on both paths, so the exported v is 0.
        v = 0;
        a = 0;
    } catch (Exception e) {
        // On this path w, h, v and a all end up 0.
        double xInicial = (typeOfObject.getX()/scaleAux);
        double yInicial = (typeOfObject.getY()/scaleAux);
        double zInicial = (typeOfObject.getZ()/scaleAux);
        double tInicial = (getTime());
        double vInicial = 0.0;
        w = 0;
        h = 0;
        v = 0;
        a = 0;
    }

    // Indices 0 to 6 must match the reads above: x, y, z, time, v, w, h.
    ArrayList<Double> coordinates = new ArrayList();
    coordinates.add(0, x);
    coordinates.add(1, y);
    coordinates.add(2, z);
    coordinates.add(3, time);
    coordinates.add(4, v);
    coordinates.add(5, w);
    coordinates.add(6, h);
    // Overwrites key 0, so this method leaves at most one sample in aux.
    aux.put(0, coordinates);

    ExportData ed = new ExportData(
      id,
      x,
      y,
      z,
      v,
      w,
      h
    );
    // Each ExportMaster carries one ExportObject holding one ExportData for this agent's id.
    eo.ed.add(ed);
    em.eos.add(eo);
    data.add(em);

    // Only the new ExportMaster is sent, wrapped in a one-element list so the JSON is an array.
    ArrayList<ExportMaster> mydata = new ArrayList();
    mydata.add(em);
    String tempData = "";
    try {
      ObjectMapper objectMapper = new ObjectMapper();
      String requestBody = objectMapper.writeValueAsString(mydata);
      tempData = requestBody;
    } catch (Exception e) {}
    // If serialization throws, tempData stays empty and a zero-length datagram is still sent.
    try {
      String hostname = "localhost";
      int port = 5000;
      InetAddress address = InetAddress.getByName(hostname);
      // try-with-resources closes the socket after the single send; lookup and send failures are
      // swallowed by the outer catch.
      try (DatagramSocket socket = new DatagramSocket()) {
        // getBytes uses the platform default charset.
        byte[] buffer = tempData.getBytes();
        DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, port);
        socket.send(request);
      }
    } catch (Exception e) {}
    // Clearing play makes the condition false, so the action does not run again until play is set
    // true.
    play = false;
      return;
    }
    // Other events fall through to the superclass.
    super.executeActionOf(self);
  }

public ViewArea _origin_VA = new ViewArea(this, "[Origin]", 0.0D, 0.0D, 1000.0D, 600.0D);
@AnyLogicInternalCodegenAPI
protected static final int _SHAPE_NEXT_ID_xjal = 1;
protected Level level;
private Level[]_getLevels_xjal;
protected ShapeTopLevelPresentationGroup presentation;
protected ShapeModelElementsGroup icon;

  @Override
  @AnyLogicInternalCodegenAPI
  public int getViewAreas(final Map<String,  ViewArea> _output) {
    // A null map only counts: this class adds one view area to the superclass total.
    if(_output!=null) {
      _output.put("_origin_VA", _origin_VA);
    }
    return 1 + super.getViewAreas(_output);
  }

  @AnyLogicInternalCodegenAPI
  public boolean isPublicPresentationDefined() {
    return false;
  }

  @Override
  @AnyLogicInternalCodegenAPI
  public boolean isEmbeddedAgentPresentationVisible(final Agent _a) {
    return super.isEmbeddedAgentPresentationVisible(_a);
  }

  @AnyLogicInternalCodegenAPI
private void _initialize_level_xjal() {
  level.addAll(new LevelElement[] {
  });
}

public Level[] getLevels() {
  return _getLevels_xjal;
}

@AnyLogicInternalCodegenAPI
private void _createPersistentElementsBP0_xjal() {
}

@AnyLogicInternalCodegenAPI
 private void _createPersistentElementsAP0_xjal() {
}
@AnyLogicInternalCodegenAPI
  private void _createPersistentElementsBS0_xjal() {
}
private void instantiatePersistentElements_xjal() {
  // Single level holding no elements, as _initialize_level_xjal adds none; getLevels returns it as
  // a one-element array.
  level = new Level(this, "level", SHAPE_DRAW_2D3D, 0.0D, true, true);
  _getLevels_xjal = new Level[] { level };
  _createPersistentElementsBP0_xjal();
}

  @AnyLogicInternalCodegenAPI
  public ShapeTopLevelPresentationGroup getPresentationShape() {
    return presentation;
  }
  
  @AnyLogicInternalCodegenAPI
  public ShapeModelElementsGroup getModelElementsShape() {
    return icon;
  }

  /**
   * Engine constructor builds the level and references at once; the parameters keep their field
   * defaults here.
   */
  public ClienteToFixedObjects(final Engine engine, final Agent owner, final AgentList<? extends ClienteToFixedObjects> ownerPopulation) {
    super(engine, owner, ownerPopulation);
    instantiateBaseStructureThis_xjal();
    
  }

  @Override
  @AnyLogicInternalCodegenAPI
  public void onOwnerChanged_xjal() {
    super.onOwnerChanged_xjal();
    setupReferences_xjal();
  }

  @Override
  @AnyLogicInternalCodegenAPI
  public void instantiateBaseStructure_xjal() {
    super.instantiateBaseStructure_xjal();
    instantiateBaseStructureThis_xjal();
  }

  @AnyLogicInternalCodegenAPI
private void instantiateBaseStructureThis_xjal() {
    instantiatePersistentElements_xjal();
  
    setupReferences_xjal();
  }
  @AnyLogicInternalCodegenAPI
  private void setupReferences_xjal() {
  }

  public ClienteToFixedObjects() {
    
  }
  /**
   * Assigns the four parameters directly, bypassing the setters so no change hooks or onChange
   * run.
   */
  public ClienteToFixedObjects(
      Shape3DObject typeOfObject, 
      double scaleAux, 
      int id, 
      String nameOfObject) {
    markParametersAreSet();
    this.typeOfObject = typeOfObject;
    this.scaleAux = scaleAux;
    this.id = id;
    this.nameOfObject = nameOfObject;
  }

  @Override
  @AnyLogicInternalCodegenAPI
  public void doCreate() {
    super.doCreate();
    
    // play becomes true here, before doStart starts the UDP event, so the event finds its
    // condition already met.
    setupPlainVariables_ClienteToFixedObjects_xjal();
      _createPersistentElementsAP0_xjal();
    _initialize_level_xjal();
    level.initialize();
    presentation = new ShapeTopLevelPresentationGroup(this, true, 0.0D, 0.0D, 0.0D, 0.0D,
    new Object[] { // Top level presentation shapes here
    // Draw level
      level
    });
    // The icon's element descriptors are looked up by this class's qualified name.
    icon = new ShapeModelElementsGroup(this, (ModelElementDescriptor[]) getElementProperty("wellabex.ClienteToFixedObjects.icon", "modelElementDescriptors"), new Object[] { // Model Elements icon shapes here
    });
    icon.setIconOffsets(0.0, 0.0);
    setupInitialConditions_xjal(ClienteToFixedObjects.class);
          _createPersistentElementsBS0_xjal();
  }

  @Override
  @AnyLogicInternalCodegenAPI
  public void doStart() {
    super.doStart();
    // Starting the event is what makes it begin testing play.
    UDP.start();
  }

  @AnyLogicInternalCodegenAPI
  public void setupPlainVariables_xjal() {
  setupPlainVariables_ClienteToFixedObjects_xjal();
  }

  @AnyLogicInternalCodegenAPI
private void setupPlainVariables_ClienteToFixedObjects_xjal() {
        play = true;
  }

  @AnyLogicInternalCodegenAPI
public static LinkToAgentAnimationSettings _connections_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(false, UtilitiesColor.black, 1.0D, LINE_STYLE_SOLID, ARROW_NONE, 0.0D);
public LinkToAgentCollection<Agent, Agent> connections = (LinkToAgentCollection)new LinkToAgentStandardImpl(this, _connections_commonAnimationSettings_xjal);
@SuppressWarnings("unchecked")
  public LinkToAgentCollection<? extends Agent, ? extends Agent> getLinkToAgentStandard_xjal() {
    return connections;
  }

  @Override
  @AnyLogicInternalCodegenAPI
  public void drawLinksToAgents(final boolean _underAgents_xjal, final LinkToAgentAnimator _animator_xjal) {
    super.drawLinksToAgents(_underAgents_xjal, _animator_xjal);
    // Links are drawn only in the pass under agents.
    if(_underAgents_xjal) {
      _animator_xjal.drawLink(this, connections, true, true);
    }
  }

  
  @Override
  public AgentList<? extends ClienteToFixedObjects> getPopulation(){
    return (AgentList<? extends ClienteToFixedObjects>)super.getPopulation();
  }
  
  @Override
  public List<? extends ClienteToFixedObjects> agentsInRange( double distance){
    return super.agentsInRange(distance);
  }
  
  @Override
  public void onChange() {
    super.onChange();
    // Forwards every change to the UDP event so its play condition is re-evaluated.
    UDP.onChange();
  }
  
  @Override
  @AnyLogicInternalCodegenAPI
  public void onDestroy() {
    // The event is torn down before the superclass destroys the agent.
    UDP.onDestroy();
    super.onDestroy();
  }


}
