// Starts the Simulation experiment as its host program would, with the engine stand-in's experiment
// host: the root follows an agent of its own, a fixed object sits beside it, and the run stops by itself.
package wellabex;

import com.anylogic.engine.Agent;
import com.anylogic.engine.Engine;
import com.anylogic.engine.gui.PlainExperimentHost;
import com.anylogic.engine.presentation.Shape3DObject;

public class RunSimulation {
	public static void main(String[] args) {
		run(10);
	}

	/** Runs the experiment until the stop time, in model seconds. */
	static void run(double stopTime) {
		new Simulation() {
			Engine engine;

			@Override
			public void setupEngine(Engine engine) {
				super.setupEngine(engine);
				engine.setStopTime(stopTime);
				this.engine = engine;
			}

			@Override
			public void setupRootParameters(ClienteToMobileAgents root, boolean update) {
				super.setupRootParameters(root, update);
				// The values an experiment's parameter page would give the root: an agent inside it
				// that moves 2 units a second along x, sent every second.
				root.agent = new Agent(engine, root, null) {
					@Override
					public double getX() {
						return 2 * time();
					}
				};
				root.agent.setSize(4, 2);
				root.scaleAux = 10;
				root.nameOfAgent = "mover";
				root.timeToSend = 1;
				// A fixed object embedded in the root, created and started like any embedded agent.
				ClienteToFixedObjects fixed = new ClienteToFixedObjects(engine, root, null);
				fixed.typeOfObject = new Shape3DObject(300, 100, 0);
				fixed.scaleAux = 10;
				fixed.id = 1;
				fixed.nameOfObject = "tower";
				fixed.create();
				fixed.start();
			}
		}.setup(new PlainExperimentHost());
	}
}
