// Stand-in for the page framework's browser script: connects the page to its websocket, runs the scripts that
// the server sends (answering those that have an id), and raises the page's events as page_parseevent, with
// eventname, eventparams (the parameters' names, comma-separated) and one value per name.
var abm = (function () {
	var ws;

	function send(message) {
		ws.send(JSON.stringify(message));
	}

	function raise(eventname, names, values) {
		var params = {eventname: eventname, eventparams: names.join(',')};
		for (var i = 0; i < names.length; i++) params[names[i]] = values[i];
		send({event: 'page_parseevent', params: params});
	}

	document.addEventListener('click', function (e) {
		var target = e.target;
		if (target.classList.contains('abm-sheet')) {
			if (target.getAttribute('data-dismissible') == 'true') target.style.display = 'none';
			return;
		}
		var button = target.closest('[data-click]'), item = target.closest('[data-nav]');
		if (button) raise(button.getAttribute('data-click') + '_clicked', ['target'], [button.id]);
		if (item) raise('page_navigationbarclicked', ['action', 'value'], [item.getAttribute('data-nav'), item.getAttribute('data-value')]);
	});

	return {
		connect: function (path) {
			ws = new WebSocket((location.protocol == 'https:' ? 'wss://' : 'ws://') + location.host + path);
			ws.onmessage = function (m) {
				JSON.parse(m.data).forEach(function (c) {
					var answer = {id: c.id};
					try {
						answer.value = new Function(c.script).apply(null, c.args);
					} catch (err) {
						answer.error = String(err);
						console.error(err);
					}
					if (c.id !== undefined) send(answer);
				});
			};
		},
		render: function (html) {
			document.getElementById('abm-page').innerHTML = html;
		},
		text: function (id, text) {
			document.getElementById(id).textContent = text;
		},
		sheet: function (id, open) {
			document.getElementById(id).style.display = open ? 'block' : 'none';
		},
		loaded: function () {
			var loader = document.getElementById('abm-loader');
			if (loader) loader.parentNode.removeChild(loader);
		}
	};
})();
