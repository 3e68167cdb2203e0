// Stand-in for the outside program that the model's clients send to: binds UDP port 5000 on
// localhost and prints each datagram it gets as one line, until it is stopped.
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class UdpReceiver {
	public static void main(String[] args) throws Exception {
		try (DatagramSocket socket = new DatagramSocket(5000, InetAddress.getByName("localhost"))) {
			byte[] buffer = new byte[65535];
			while (true) {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				socket.receive(packet);
				System.out.println(new String(packet.getData(), 0, packet.getLength()));
			}
		}
	}
}
