// The multi-select box's browser side. BANmulti holds the boxes of this page, each under the ID of its
// server-side handle (ABMMulti), which calls the methods below through its scripts.
var BANmulti = {};

function banano_abmmultilibrary_abmmulti() {
	this.items = {};
	this.order = [];
	this.selected = {};
	this.template = '';
	this.params = [];
}

// targetId: the element the box renders into; eventName: what {eventName} stands for; single: one selection only
banano_abmmultilibrary_abmmulti.prototype.initialize = function (targetId, eventName, single) {
	this.targetId = targetId;
	this.eventName = eventName;
	this.single = single;
};

// Keeps the items of a JSON array, keyed by the value of their field idField.
banano_abmmultilibrary_abmmulti.prototype.loadallitems = function (jsonItemInfosStr, idField) {
	var self = this;
	this.items = {};
	this.order = [];
	JSON.parse(jsonItemInfosStr).forEach(function (item) {
		var id = String(item[idField]);
		self.items[id] = item;
		self.order.push(id);
	});
};

// Sets the selection from what getallselected gave: the keys of a JSON object ("{}": none).
banano_abmmultilibrary_abmmulti.prototype.selectitems = function (jsonSelectedStr) {
	this.selected = {};
	for (var id in JSON.parse(jsonSelectedStr)) this.selected[id] = true;
};

// An item's HTML: {name} for each name in params is filled from the item; {eventName} and {selected} by the box.
banano_abmmultilibrary_abmmulti.prototype.settemplate = function (template, params) {
	this.template = template;
	this.params = params;
};

function banano_abmmulti_escape(value) {
	return String(value).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/"/g, '&quot;');
}

// Renders every item into the target, maxCols to a row; a click on an item toggles it.
banano_abmmultilibrary_abmmulti.prototype.build = function (maxCols) {
	var self = this, html = '', target = document.getElementById(this.targetId);
	this.order.forEach(function (id, i) {
		var item = self.items[id], h = self.template;
		self.params.forEach(function (name) {
			h = h.split('{' + name + '}').join(banano_abmmulti_escape(item[name]));
		});
		h = h.split('{eventName}').join(self.eventName).split('{selected}').join(self.selected[id] ? 'mi-selected' : '');
		html += (i % maxCols == 0 ? (i ? '</div>' : '') + '<div class="row">' : '') + h;
	});
	target.innerHTML = html + (html ? '</div>' : '');
	var boxes = target.querySelectorAll('.mi-box-' + this.eventName);
	for (var i = 0; i < boxes.length; i++) boxes[i].setAttribute('data-mi', this.order[i]);
	target.onclick = function (e) {
		var box = e.target.closest('[data-mi]');
		if (box) self.toggle(box);
	};
};

banano_abmmultilibrary_abmmulti.prototype.toggle = function (box) {
	var id = box.getAttribute('data-mi'), on = !this.selected[id];
	if (this.single) {
		this.selected = {};
		var boxes = document.getElementById(this.targetId).querySelectorAll('[data-mi]');
		for (var i = 0; i < boxes.length; i++) boxes[i].classList.remove('mi-selected');
	}
	if (on) {
		this.selected[id] = true;
		box.classList.add('mi-selected');
	} else {
		delete this.selected[id];
		box.classList.remove('mi-selected');
	}
};

// Clears what build rendered.
banano_abmmultilibrary_abmmulti.prototype.empty = function () {
	var target = document.getElementById(this.targetId);
	if (target) target.innerHTML = '';
};

// The selection as a JSON object string: the selected items, keyed by their IDs; "{}" when none.
banano_abmmultilibrary_abmmulti.prototype.getallselected = function () {
	var result = {};
	for (var id in this.selected) result[id] = this.items[id];
	return JSON.stringify(result);
};
