/*
 * XML test bean: no is written as an attribute, _context receives an element's text content, and
 * obj, typed Object, can receive a nested Line or a list of Lines when parsed.
 */
package com.mimelix.example;

import com.mimelix.utils.XMLDesc;

public class Line {

	@XMLDesc(type = XMLDesc.TYPE_ATTRIBUTE)
	private String no;
	private String _context;
	private Object obj;

	public Line() {
	}

	public Line(String no) {
		this.no = no;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String get_context() {
		return _context;
	}

	public void set_context(String _context) {
		this._context = _context;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}
}
