// Stand-in for a FastDFS tracker and storage server (see the class comment).
package cn.fenvilin.leke.stubs.fastdfs;

import cn.fenvilin.leke.stubs.StubSettings;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stands in for a FastDFS tracker and storage server (one group, one storage), on loopback.
 * Answers what fastdfs-client-java 1.27 sends for FileUtils.upload/download: the tracker's
 * store (101) and fetch (102) queries, the storage's upload (11) and download (14), and quit (82);
 * any other command gets errno EINVAL. Files are kept in a folder as &lt;folder&gt;/&lt;group&gt;/M00/xx/yy/name.ext.
 * Packets: 8-byte big-endian body length, 1-byte command, 1-byte status, then the body.
 * Settings (stubs.properties, a system property of the same name wins): fastdfs.stub.host,
 * fastdfs.stub.tracker_port, fastdfs.stub.storage_port (0 = any free port), fastdfs.stub.group,
 * fastdfs.stub.folder (a relative folder is taken under java.io.tmpdir).
 */
public class FastDfsStub {
	private static final Logger logger = LoggerFactory.getLogger(FastDfsStub.class);

	private static final byte CMD_RESP = 100;
	private static final byte CMD_QUIT = 82;
	private static final byte TRACKER_QUERY_STORE = 101;
	private static final byte TRACKER_QUERY_FETCH = 102;
	private static final byte STORAGE_UPLOAD = 11;
	private static final byte STORAGE_DOWNLOAD = 14;
	private static final byte ENOENT = 2;
	private static final byte EINVAL = 22;
	private static final int GROUP_LEN = 16;
	private static final int IP_LEN = 15;
	private static final int EXT_LEN = 6;

	private final String host;
	private final String group;
	private final File folder;
	private final int trackerPortSetting;
	private final int storagePortSetting;
	private final Set<Closeable> open = ConcurrentHashMap.newKeySet();
	private ServerSocket tracker;
	private ServerSocket storage;

	public FastDfsStub(Properties settings) {
		host = settings.getProperty("fastdfs.stub.host", "127.0.0.1");
		group = settings.getProperty("fastdfs.stub.group", "group1");
		trackerPortSetting = Integer.parseInt(settings.getProperty("fastdfs.stub.tracker_port", "22122"));
		storagePortSetting = Integer.parseInt(settings.getProperty("fastdfs.stub.storage_port", "23000"));
		folder = StubSettings.folder(settings.getProperty("fastdfs.stub.folder", "leke-fastdfs"));
	}

	public synchronized void start() throws IOException {
		InetAddress address = InetAddress.getByName(host);
		tracker = new ServerSocket(trackerPortSetting, 50, address);
		storage = new ServerSocket(storagePortSetting, 50, address);
		accept(tracker, true);
		accept(storage, false);
		logger.info("FastDFS stand-in: tracker {}:{}, storage {}:{}, files in {}", host, getTrackerPort(), host,
				getStoragePort(), folder);
	}

	public synchronized void stop() {
		for (Closeable c : open) {
			try {
				c.close();
			} catch (IOException e) {
				// closing anyway
			}
		}
		open.clear();
	}

	public int getTrackerPort() {
		return tracker.getLocalPort();
	}

	public int getStoragePort() {
		return storage.getLocalPort();
	}

	/** &lt;folder&gt;/&lt;group&gt;/&lt;remote file name&gt;, or null when it leaves the folder */
	public File file(String groupName, String remoteFileName) {
		Path root = folder.toPath().toAbsolutePath().normalize();
		Path path = root.resolve(groupName).resolve(remoteFileName).normalize();
		return path.startsWith(root.resolve(group)) ? path.toFile() : null;
	}

	private void accept(ServerSocket server, boolean isTracker) {
		open.add(server);
		daemon(() -> {
			while (!server.isClosed()) {
				try {
					Socket socket = server.accept();
					open.add(socket);
					daemon(() -> serve(socket, isTracker));
				} catch (IOException e) {
					// server closed
				}
			}
		});
	}

	private static void daemon(Runnable task) {
		Thread thread = new Thread(task, "fastdfs-stub");
		thread.setDaemon(true);
		thread.start();
	}

	private void serve(Socket socket, boolean isTracker) {
		try (Socket s = socket) {
			DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			while (true) {
				byte[] header = new byte[10];
				try {
					in.readFully(header);
				} catch (EOFException e) {
					return;
				}
				long length = ByteBuffer.wrap(header).getLong();
				byte cmd = header[8];
				if (cmd == CMD_QUIT) {
					return;
				}
				byte[] body = new byte[(int) length];
				in.readFully(body);
				byte[] reply;
				try {
					reply = isTracker ? tracker(cmd, body) : storage(cmd, body);
				} catch (StatusException e) {
					reply = packet(e.status, new byte[0]);
				}
				s.getOutputStream().write(reply);
			}
		} catch (IOException e) {
			logger.debug("FastDFS stand-in connection closed: {}", e.getMessage());
		} finally {
			open.remove(socket);
		}
	}

	private byte[] tracker(byte cmd, byte[] body) throws StatusException {
		if (cmd == TRACKER_QUERY_STORE) {
			// group(16) ip(15) port(8) store path index(1)
			return packet((byte) 0, concat(fixed(group, GROUP_LEN), fixed(host, IP_LEN), number(getStoragePort()),
					new byte[1]));
		}
		if (cmd == TRACKER_QUERY_FETCH) {
			// request: group(16) file name; reply: group(16) ip(15) port(8)
			if (!group.equals(text(body, 0, GROUP_LEN))) {
				throw new StatusException(ENOENT);
			}
			return packet((byte) 0, concat(fixed(group, GROUP_LEN), fixed(host, IP_LEN), number(getStoragePort())));
		}
		throw new StatusException(EINVAL);
	}

	private byte[] storage(byte cmd, byte[] body) throws IOException, StatusException {
		if (cmd == STORAGE_UPLOAD) {
			// store path index(1) size(8) ext(6) content; reply: group(16) remote file name
			int size = (int) ByteBuffer.wrap(body, 1, 8).getLong();
			String ext = text(body, 9, EXT_LEN);
			// A real FastDFS storage encodes its own address, the creation time and the file size
			// into the name it returns. This stub uses a random UUID in hex instead, so the name
			// carries none of that.
			String name = UUID.randomUUID().toString().replace("-", "");
			String remote = "M00/" + name.substring(0, 2) + "/" + name.substring(2, 4) + "/" + name
					+ (ext.isEmpty() ? "" : "." + ext);
			File target = file(group, remote);
			target.getParentFile().mkdirs();
			Files.write(target.toPath(), Arrays.copyOfRange(body, 1 + 8 + EXT_LEN, 1 + 8 + EXT_LEN + size));
			return packet((byte) 0, concat(fixed(group, GROUP_LEN), remote.getBytes(StandardCharsets.UTF_8)));
		}
		if (cmd == STORAGE_DOWNLOAD) {
			// offset(8) count(8, 0 = to the end) group(16) remote file name; reply: the bytes
			long offset = ByteBuffer.wrap(body, 0, 8).getLong();
			long count = ByteBuffer.wrap(body, 8, 8).getLong();
			File source = file(text(body, 16, GROUP_LEN), text(body, 16 + GROUP_LEN, body.length - 16 - GROUP_LEN));
			if (source == null || !source.isFile()) {
				throw new StatusException(ENOENT);
			}
			byte[] content = Files.readAllBytes(source.toPath());
			int from = (int) Math.min(offset, content.length);
			int to = count > 0 ? (int) Math.min(from + count, content.length) : content.length;
			return packet((byte) 0, Arrays.copyOfRange(content, from, to));
		}
		throw new StatusException(EINVAL);
	}

	private static byte[] packet(byte status, byte[] body) {
		return ByteBuffer.allocate(10 + body.length).putLong(body.length).put(CMD_RESP).put(status).put(body)
				.array();
	}

	private static byte[] fixed(String value, int length) {
		return Arrays.copyOf(value.getBytes(StandardCharsets.UTF_8), length);
	}

	private static byte[] number(long value) {
		return ByteBuffer.allocate(8).putLong(value).array();
	}

	private static String text(byte[] body, int from, int length) {
		return new String(body, from, length, StandardCharsets.UTF_8).replace("\0", "").trim();
	}

	private static byte[] concat(byte[]... parts) {
		ByteBuffer buffer = ByteBuffer.allocate(Arrays.stream(parts).mapToInt(p -> p.length).sum());
		for (byte[] part : parts) {
			buffer.put(part);
		}
		return buffer.array();
	}

	private static class StatusException extends Exception {
		private static final long serialVersionUID = 1L;

		private final byte status;

		StatusException(byte status) {
			this.status = status;
		}
	}
}
