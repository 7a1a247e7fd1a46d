package anywheresoftware.b4j.object;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicLong;

import org.eclipse.jetty.util.ajax.JSON;
import org.eclipse.jetty.websocket.api.Callback;
import org.eclipse.jetty.websocket.api.Session;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Stand-in for the web server library's WebSocket: one browser's connection, handed on to a Jetty websocket.
 * Eval and EvalWithResult queue a script with its arguments; Flush sends the queue as one JSON array of
 * {script, args, id} to the page's browser script, which runs each script and answers {id, value} or
 * {id, error} where it has an id. A new instance is not connected: what it is told to send is dropped.
 */
public class WebSocket {
	private static final AtomicLong lastId = new AtomicLong();
	Session socket;
	org.eclipse.jetty.server.Session session;
	private final java.util.List<Object> queue = new ArrayList<>();
	private final java.util.Map<Long, SimpleFuture> waiting = new ConcurrentHashMap<>();
	private volatile boolean closed;

	public void Eval(String script, List args) {
		queue(script, args, null);
	}

	public SimpleFuture EvalWithResult(String script, List args) {
		SimpleFuture future = new SimpleFuture();
		long id = lastId.incrementAndGet();
		waiting.put(id, future);
		if (closed)
			closed();
		queue(script, args, id);
		return future;
	}

	private synchronized void queue(String script, List args, Long id) {
		java.util.List<Object> values = new ArrayList<>();
		if (args.getObject() != null)
			for (Object o : args.getObject())
				values.add(o instanceof AbsObjectWrapper<?> w ? w.getObject() : o);
		java.util.Map<String, Object> m = new HashMap<>();
		m.put("script", script);
		m.put("args", values);
		if (id != null)
			m.put("id", id);
		queue.add(m);
	}

	public synchronized void Flush() {
		if (socket != null && !queue.isEmpty())
			socket.sendText(new JSON().toJSON(queue), Callback.NOOP);
		queue.clear();
	}

	public HttpSession getSession() {
		return new HttpSession(session);
	}

	/** The browser's answer to an EvalWithResult. */
	void answered(java.util.Map<?, ?> answer) {
		SimpleFuture future = waiting.remove(((Number) answer.get("id")).longValue());
		if (future == null)
			return;
		if (answer.containsKey("error"))
			future.result.completeExceptionally(new IOException("browser: " + answer.get("error")));
		else
			future.result.complete(answer.get("value"));
	}

	/** The connection is closed: no answer comes any more, to what waits now or later. */
	void closed() {
		closed = true;
		waiting.values().forEach(f -> f.result.completeExceptionally(new IOException("connection closed")));
	}

	public static class SimpleFuture {
		final CompletableFuture<Object> result = new CompletableFuture<>();

		/** Waits for the browser's answer. */
		public Object getValue() throws Exception {
			try {
				return result.get();
			} catch (ExecutionException e) {
				throw (Exception) e.getCause();
			}
		}
	}

	/** The browser's HTTP session. */
	public static class HttpSession {
		private final org.eclipse.jetty.server.Session session;

		HttpSession(org.eclipse.jetty.server.Session session) {
			this.session = session;
		}

		public void Invalidate() {
			session.invalidate();
		}
	}
}
