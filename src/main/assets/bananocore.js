// The core runtime that the multi-select box's browser code (Multi/multi.js) would share with other boxes of
// its kind. multi.js needs nothing of it today: the page loads this file, so it is here, and it is empty.
