package server;

import com.galravan.photon.im.message.AuthRequest;
import com.galravan.photon.im.message.ChatNotice;
import com.galravan.photon.im.message.Chunk;
import com.galravan.photon.im.message.Envelope;
import com.galravan.photon.im.message.Frame2;
import com.galravan.photon.im.message.ImMessage;
import com.galravan.photon.im.message.MessageAck;
import com.google.protobuf.ByteString;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the IM server: a local TCP server on 127.0.0.1 (a free port) that the IM client
 * stand-in (stubs/com/galravan/photon/im/core/gen/IMClientStandIn) connects to, in that stand-in's
 * framing. It logs users in with an IM token of the API server stand-in ({@link ApiServer#userId}),
 * answers pings, acknowledges each packet with the server time and a server id, and relays
 * one-to-one messages, read receipts and recalls (Frame2 cases 10, 14, 12) to the connection of the
 * user they are addressed to; frames for a user who is not connected wait and go out when that
 * user logs in. The API server sends its custom events (Frame2 case 9) through {@link #sendCustom}.
 */
public final class ImServer {
    private static ServerSocket server;
    private static final Map<String, Conn> online = new HashMap<>();
    private static final Map<String, List<byte[]>> waiting = new HashMap<>();
    private static final AtomicLong serverIds = new AtomicLong(1);

    private ImServer() {
    }

    /** Starts the server once and returns its address as "host:port". */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            } catch (IOException e) {
                throw new IllegalStateException("ImServer could not start", e);
            }
            Thread t = new Thread(ImServer::accept, "ImServer");
            t.setDaemon(true);
            t.start();
        }
        return "127.0.0.1:" + server.getLocalPort();
    }

    /** Whether the user is connected and logged in. */
    public static synchronized boolean online(String userId) {
        return online.containsKey(userId);
    }

    /** Closes the user's connection from the server's side, as a lost network does. */
    public static void drop(String userId) throws IOException {
        Conn c;
        synchronized (ImServer.class) {
            c = online.remove(userId);
        }
        if (c != null) c.socket.close();
    }

    private static void accept() {
        while (true) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> new Conn(s).run(), "ImServer-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** The user a frame is addressed to, or null for frames that are only acknowledged. */
    private static String recipient(Frame2 frame) {
        switch (frame.dataCase_) {
            case 10: return ((ImMessage) frame.data_).to_;
            case 12: return ((ChatNotice) frame.data_).to_;
            case 14: return ((MessageAck) frame.data_).to_;
            default: return null;
        }
    }

    private static final class Conn {
        private final Socket socket;
        private DataOutputStream out;
        private String userId;

        Conn(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                out = new DataOutputStream(socket.getOutputStream());
                while (true) {
                    int kind = in.readByte();
                    String seq = kind == 'P' ? in.readUTF() : null;
                    byte[] data = null;
                    if (kind == 'A' || kind == 'P' || kind == 'S') {
                        data = new byte[in.readInt()];
                        in.readFully(data);
                    }
                    if (kind == 'I') {
                        send(o -> o.writeByte('o'));
                    } else if (kind == 'A') {
                        auth(Frame2.parseFrom(data));
                    } else if (userId == null) {
                        // packets before a successful auth are not taken
                        if (seq != null) reply(seq, 405, "not authenticated", 0, 0);
                    } else {
                        Frame2 frame = Frame2.parseFrom(data);
                        long time = System.currentTimeMillis();
                        long id = serverIds.getAndIncrement();
                        if (frame.dataCase_ == 10) {
                            ImMessage.setTime((ImMessage) frame.data_, time);
                        }
                        String to = recipient(frame);
                        if (to != null && !to.isEmpty()) deliver(to, frame.dataCase_, frame.toByteArray());
                        if (to != null && frame.dataCase_ == 10) ApiServer.relayed(userId, to);
                        if (seq != null) reply(seq, 0, "", time, id);
                    }
                }
            } catch (IOException e) {
                // the client closed the connection
            }
            synchronized (ImServer.class) {
                if (userId != null && online.get(userId) == this) online.remove(userId);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        private void auth(Frame2 frame) throws IOException {
            AuthRequest req = frame.dataCase_ == 1 ? (AuthRequest) frame.data_ : null;
            String owner = req == null ? null : ApiServer.userId(req.token_);
            if (owner == null || !owner.equals(req.userId_)) {
                send(o -> {
                    o.writeByte('a');
                    o.writeInt(403);
                    o.writeUTF("token refused");
                    o.writeUTF("");
                });
                return;
            }
            List<byte[]> queued;
            Conn old;
            synchronized (ImServer.class) {
                userId = owner;
                old = online.put(owner, this);
                queued = waiting.remove(owner);
            }
            if (old != null && old != this) {
                // a second login of the same user: the older connection is closed
                try {
                    old.socket.close();
                } catch (IOException ignored) {
                }
            }
            send(o -> {
                o.writeByte('a');
                o.writeInt(0);
                o.writeUTF("");
                o.writeUTF("");
            });
            if (queued != null) {
                for (byte[] f : queued) push(Frame2.parseFrom(f).dataCase_, f);
            }
            // the app's notices are announced to each user who comes online (event 117: notices changed)
            if (ApiServer.hasNotices()) sendCustom(owner, "{\"eventType\":117}");
        }

        private void reply(String seq, int ec, String em, long time, long id) throws IOException {
            send(o -> {
                o.writeByte('r');
                o.writeUTF(seq);
                o.writeInt(ec);
                o.writeUTF(em);
                o.writeLong(time);
                o.writeLong(id);
            });
        }

        void push(int caseNo, byte[] frame) throws IOException {
            send(o -> {
                o.writeByte('p');
                o.writeInt(caseNo);
                o.writeInt(frame.length);
                o.write(frame);
            });
        }

        private void send(Write w) throws IOException {
            synchronized (this) {
                w.to(out);
                out.flush();
            }
        }
    }

    /** Sends a server custom event (arg1 100, the app's custom-message channel) with this JSON to a user. */
    static void sendCustom(String to, String json) {
        Chunk chunk = new Chunk();
        Chunk.setArg1(chunk, 100);
        Chunk.setData(chunk, ByteString.copyFromUtf8(json));
        Envelope envelope = new Envelope();
        envelope.id_ = "custom-" + serverIds.getAndIncrement();
        envelope.data_ = chunk;
        Frame2 frame = new Frame2();
        frame.data_ = envelope;
        frame.dataCase_ = 9;
        deliver(to, 9, frame.toByteArray());
    }

    private static void deliver(String to, int caseNo, byte[] frame) {
        Conn c;
        synchronized (ImServer.class) {
            c = online.get(to);
            if (c == null) {
                waiting.computeIfAbsent(to, k -> new ArrayList<>()).add(frame);
                return;
            }
        }
        try {
            c.push(caseNo, frame);
        } catch (IOException e) {
            synchronized (ImServer.class) {
                waiting.computeIfAbsent(to, k -> new ArrayList<>()).add(frame);
            }
        }
    }

    private interface Write {
        void to(DataOutputStream o) throws IOException;
    }
}
