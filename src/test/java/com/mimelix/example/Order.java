/*
 * Annotated bean that covers each XMLUtil mapping case: attributes, primitives and wrappers,
 * element-name casing, nested beans, and lists written with or without a wrapper element.
 */
package com.mimelix.example;

import java.util.List;

import com.mimelix.utils.XMLDesc;
import com.mimelix.utils.XMLNamespace;

@XMLNamespace(name = "order")
public class Order {

	/**
	 * Written as an attribute of the root element named order, as in <order id="A1">.
	 */
	@XMLDesc(type = XMLDesc.TYPE_ATTRIBUTE)
	private String id;
	/**
	 * Primitive, so it is written even when it is 0, as <count>0</count>.
	 */
	private int count;
	/**
	 * When null it is left out, unless null output is requested; that writes <price></price>,
	 * which parses back to null.
	 */
	private Integer price;
	/**
	 * The element name gets an upper-case first letter: <Remark>.
	 */
	@XMLDesc(initial = XMLDesc.NODE_INITIAL_UPPER)
	private String remark;
	private Line line;
	private List<Line> lines;
	/**
	 * Each element repeats as its own <items> node with no wrapper, unlike lines, which nests
	 * <Line> nodes inside one <lines> element.
	 */
	@XMLDesc(node = XMLDesc.NODE_CHILD)
	private List<Line> items;
	@SuppressWarnings("rawtypes")
	private List raw;
	@XMLDesc(node = XMLDesc.NODE_CHILD)
	private List<String> tags;
	private List<Integer> scores;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Line getLine() {
		return line;
	}

	public void setLine(Line line) {
		this.line = line;
	}

	public List<Line> getLines() {
		return lines;
	}

	public void setLines(List<Line> lines) {
		this.lines = lines;
	}

	public List<Line> getItems() {
		return items;
	}

	public void setItems(List<Line> items) {
		this.items = items;
	}

	@SuppressWarnings("rawtypes")
	public List getRaw() {
		return raw;
	}

	@SuppressWarnings("rawtypes")
	public void setRaw(List raw) {
		this.raw = raw;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public List<Integer> getScores() {
		return scores;
	}

	public void setScores(List<Integer> scores) {
		this.scores = scores;
	}
}
