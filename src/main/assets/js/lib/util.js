// Placeholder for the spider scripts' shared library.
function isEmpty(s) { return s == null || s.length === 0; }
