/*
 * Tests the JSON datagrams that the clients send over UDP while an Engine runs. Each test builds
 * its agents, runs the engine, and only then reads the queued datagrams from a socket that is
 * opened before the test and closed after it. receive expects each datagram to be a JSON array
 * holding exactly one snapshot, and keys, value and ot reach into that snapshot's fields. When a
 * read ends in SocketTimeoutException after the expected datagrams, nothing more was sent.
 */
package wellabex;

import com.anylogic.engine.Agent;
import com.anylogic.engine.Engine;
import com.anylogic.engine.presentation.Shape3DObject;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Runs the clients on the engine stand-in and reads what they send to port 5000 of localhost. */
class StreamTest {
	private DatagramSocket receiver;

	@BeforeEach
	void bind() throws Exception {
		// The socket is bound before anything runs, because the clients send during engine.run and
		// a datagram sent to an unbound port is lost.
		receiver = new DatagramSocket(5000, InetAddress.getByName("localhost"));
		// The clients send while the engine runs, so what was sent is already waiting.
		receiver.setSoTimeout(500);
	}

	@AfterEach
	void close() {
		receiver.close();
	}

	/** The one snapshot of the next datagram. */
	private JsonNode receive() throws Exception {
		// A 65535-byte buffer is larger than any UDP payload, so no snapshot is cut short.
		DatagramPacket packet = new DatagramPacket(new byte[65535], 65535);
		receiver.receive(packet);
		// Only packet.getLength() bytes are decoded, so leftover buffer bytes are never parsed.
		JsonNode sent = new ObjectMapper().readTree(new String(packet.getData(), 0, packet.getLength()));
		assertEquals(1, sent.size());
		return sent.get(0);
	}

	private static List<String> keys(JsonNode node) {
		List<String> keys = new ArrayList<>();
		// fieldNames keeps the object's own order, so tests that compare these lists also check
		// the key order.
		node.fieldNames().forEachRemaining(keys::add);
		return keys;
	}

	private static JsonNode value(JsonNode sent) {
		return sent.get("data").get(0).get("value").get(0);
	}

	private static String ot(JsonNode sent) {
		return sent.get("data").get(0).get("ot").asText();
	}

	private static ClienteToFixedObjects startFixedObject(Engine engine) {
		ClienteToFixedObjects fixed = new ClienteToFixedObjects(engine, null, null);
		// With scaleAux 10 this shape is expected at x 30, y 10, z 0.5.
		fixed.typeOfObject = new Shape3DObject(300, 100, 5);
		fixed.scaleAux = 10;
		fixed.id = 7;
		fixed.nameOfObject = "tower";
		fixed.create();
		fixed.start();
		return fixed;
	}

	@Test
	void mobileAgentIsSentEverySecondWithItsScaledAbsolutePositionAndSpeed() throws Exception {
		Engine engine = new Engine();
		engine.setStopTime(3);
		Agent owner = new Agent(engine, null, null);
		// The mover's x is 2t relative to this owner, so at t = 2 the expected scaled x is (4 +
		// 100) / 10 = 10.4, and y is 50 / 10 = 5.
		owner.setXYZ(100, 50, 0);
		Agent mover = new Agent(engine, owner, null) {
			@Override
			public double getX() {
				return 2 * time();
			}
		};
		ClienteToMobileAgents client = new ClienteToMobileAgents(engine, owner, null);
		client.agent = mover;
		client.scaleAux = 10;
		client.nameOfAgent = "mover";
		client.timeToSend = 1;
		client.create();
		client.start();
		engine.run();
		for (int second = 1; second <= 3; second++) {
			JsonNode sent = receive();
			assertEquals(List.of("time", "data"), keys(sent));
			assertEquals(List.of("ot", "value"), keys(sent.get("data").get(0)));
			assertEquals(List.of("id", "x", "y", "z", "width", "heigth", "Speed"), keys(value(sent)));
			assertEquals(second, sent.get("time").asDouble());
			assertEquals("mover", ot(sent));
			assertEquals(mover.getId(), value(sent).get("id").asInt());
			assertEquals((2 * second + 100) / 10.0, value(sent).get("x").asDouble(), 1e-9);
			assertEquals(5, value(sent).get("y").asDouble(), 1e-9);
			// Between sends the scaled x grows by 2 / 10 = 0.2 per second; the first send reports
			// 0.
			assertEquals(second == 1 ? 0 : 0.2, value(sent).get("Speed").asDouble(), 1e-9);
		}
		// Sends happen at times 1, 2 and 3, and the event at the stop time still runs because only
		// later events are left.
		assertThrows(SocketTimeoutException.class, this::receive);
		assertEquals(3, client.data.size());
	}

	@Test
	void fixedObjectIsSentOnceAtStart() throws Exception {
		Engine engine = new Engine();
		engine.setStopTime(3);
		startFixedObject(engine);
		engine.run();
		JsonNode sent = receive();
		assertEquals(0, sent.get("time").asDouble());
		assertEquals("tower", ot(sent));
		assertEquals(7, value(sent).get("id").asInt());
		assertEquals(List.of(30.0, 10.0, 0.5, 0.0), List.of(value(sent).get("x").asDouble(), value(sent).get("y").asDouble(),
				value(sent).get("z").asDouble(), value(sent).get("Speed").asDouble()));
		assertThrows(SocketTimeoutException.class, this::receive);
	}

	@Test
	void simulationRunsInRealTimeAndTheRootSendsEveryTimeToSend() throws Exception {
		long start = System.nanoTime();
		RunSimulation.run(2);
		// Two model seconds must take at least 2e9 wall nanoseconds.
		assertTrue(System.nanoTime() - start >= 2e9);
		assertEquals("tower", ot(receive()));
		for (int second = 1; second <= 2; second++) {
			JsonNode sent = receive();
			assertEquals("mover", ot(sent));
			assertEquals(second, sent.get("time").asDouble());
		}
		assertThrows(SocketTimeoutException.class, this::receive);
	}

	@Test
	void fixedObjectIsSentAgainOnlyWhenPlayIsSetAndAParameterChanges() throws Exception {
		// With no stop time, each run call returns once the event queue is empty.
		Engine engine = new Engine();
		ClienteToFixedObjects fixed = startFixedObject(engine);
		engine.run();
		receive();
		// play is not set, so changing id sends nothing.
		fixed.set_id(8);
		engine.run();
		assertThrows(SocketTimeoutException.class, this::receive);

		fixed.play = true;
		fixed.set_scaleAux(20);
		engine.run();
		assertEquals(15, value(receive()).get("x").asDouble());

		fixed.play = true;
		fixed.setParameter("nameOfObject", "mast", true);
		engine.run();
		assertEquals("mast", ot(receive()));

		fixed.play = true;
		// id is set without calling onChange, and scaleAux is already 20, so no parameter changes
		// and nothing is sent even though play is set.
		fixed.setParameter("id", 9, false);
		fixed.set_scaleAux(20);
		engine.run();
		assertThrows(SocketTimeoutException.class, this::receive);
	}
}
