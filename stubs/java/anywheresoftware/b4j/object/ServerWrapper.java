package anywheresoftware.b4j.object;

import java.net.URI;
import java.net.URL;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Response;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.ResourceHandler;
import org.eclipse.jetty.session.SessionHandler;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.util.ajax.JSON;
import org.eclipse.jetty.util.resource.ResourceFactory;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeHandler;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.pc.RemoteObject;

/**
 * Stand-in for the web server library's Server object, handed on to Jetty: the static files folder (and the
 * files that the jars on the class path serve under META-INF/resources, such as webjars), an HTTP session per
 * browser, and a websocket path per page class. Each websocket connection gets a new instance of its class and
 * a thread of its own, on which its subs run: Initialize, WebSocket_Connected, one sub per event the browser
 * raises ({event, params}: the sub named event, with params as a Map), then WebSocket_Disconnected; what they
 * queue is flushed after each.
 */
public class ServerWrapper {
	private BA ba;
	private int port;
	private String staticFilesFolder = "www";
	private final java.util.Map<String, String> webSockets = new LinkedHashMap<>();

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setStaticFilesFolder(String folder) {
		staticFilesFolder = folder;
	}

	public void AddWebSocket(String path, String className) {
		webSockets.put(path, ba.packageName + "." + className.toLowerCase());
	}

	public void Start() throws Exception {
		Server server = new Server(port);
		List<URI> roots = new ArrayList<>();
		roots.add(Path.of(staticFilesFolder).toAbsolutePath().toUri());
		for (URL u : Collections.list(getClass().getClassLoader().getResources("META-INF/resources")))
			roots.add(u.toURI());
		ResourceHandler files = new ResourceHandler();
		files.setBaseResource(ResourceFactory.of(server).newResource(roots));
		files.setWelcomeFiles("index.html");
		WebSocketUpgradeHandler sockets = WebSocketUpgradeHandler.from(server, container -> {
			container.setIdleTimeout(Duration.ZERO); // a page stays connected while it is open
			webSockets.forEach((path, cls) -> container.addMapping(path, (req, resp, cb) -> new Connection(cls, req.getSession(true))));
		});
		// every page gets its session before its websocket connects
		sockets.setHandler(new Handler.Wrapper(files) {
			@Override
			public boolean handle(Request request, Response response, Callback callback) throws Exception {
				request.getSession(true);
				return super.handle(request, response, callback);
			}
		});
		SessionHandler sessions = new SessionHandler();
		sessions.setSessionCookieAttribute("Path", "/");
		sessions.setHandler(sockets);
		server.setHandler(sessions);
		server.start();
	}

	private interface Subs {
		void run() throws Exception;
	}

	public class Connection implements Session.Listener.AutoDemanding {
		private final ExecutorService thread = Executors.newSingleThreadExecutor();
		private final WebSocket ws = new WebSocket();
		private final String className;
		private Object page;

		Connection(String className, org.eclipse.jetty.server.Session session) {
			this.className = className;
			ws.session = session;
		}

		@Override
		public void onWebSocketOpen(Session socket) {
			ws.socket = socket;
			run(() -> {
				page = RemoteObject.createNew(className).getObject();
				RemoteObject.callSub(page, "Initialize", new BA(ba.packageName));
				RemoteObject.callSub(page, "WebSocket_Connected", ws);
			});
		}

		@Override
		public void onWebSocketText(String text) {
			java.util.Map<?, ?> message = (java.util.Map<?, ?>) new JSON().fromJSON(text);
			if (message.containsKey("id")) {
				ws.answered(message);
				return;
			}
			Map params = new Map();
			params.Initialize();
			params.getObject().putAll((java.util.Map<?, ?>) message.get("params"));
			run(() -> RemoteObject.callSub(page, (String) message.get("event"), params));
		}

		@Override
		public void onWebSocketClose(int status, String reason) {
			ws.closed();
			run(() -> RemoteObject.callSub(page, "WebSocket_Disconnected"));
			thread.shutdown();
		}

		private void run(Subs subs) {
			thread.submit(() -> {
				try {
					subs.run();
					ws.Flush();
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
		}
	}
}
