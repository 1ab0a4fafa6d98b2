/*
 * Checks XMLUtil in both directions on the Order and Line beans: output format and options,
 * parsing from text, stream and file, Object and raw-list fields, and null on failure. Parsed
 * beans are compared by formatting them again and matching that against a freshly built order.
 */
package com.mimelix.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mimelix.example.Line;
import com.mimelix.example.Order;

class XMLUtilTest {

	/**
	 * Expected body for order(): count appears at 0, while the unset fields raw, tags and scores
	 * are absent.
	 */
	static final String ORDER_XML = "<order id=\"A1\"><count>0</count><price>30</price><Remark>hi</Remark>"
			+ "<line no=\"1\"/><lines><Line no=\"2\"/></lines><items no=\"3\"/><items no=\"4\"/></order>";

	static Order order() {
		Order order = new Order();
		order.setId("A1");
		order.setPrice(30);
		order.setRemark("hi");
		order.setLine(new Line("1"));
		order.setLines(List.of(new Line("2")));
		order.setItems(List.of(new Line("3"), new Line("4")));
		return order;
	}

	@Test
	void formatXMLWritesBean() {
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + ORDER_XML, XMLUtil.formatXML(order()));
	}

	@Test
	void formatXMLOptions() {
		assertTrue(XMLUtil.formatXML(order(), "GBK").startsWith("<?xml version=\"1.0\" encoding=\"GBK\"?>"));
		Line outer = new Line("1");
		outer.setObj(new Line("2"));
		// A bean held in an Object field is written as an element named after its class.
		assertTrue(XMLUtil.formatXML(outer).endsWith("<Line no=\"1\"><Line no=\"2\"/></Line>"));
		// Passing true writes null fields as empty elements.
		assertTrue(XMLUtil.formatXML(new Line(), true, null).endsWith("<Line><no></no><_context></_context><obj></obj></Line>"));
		Order broken = new Order() {
			@Override
			public Integer getPrice() {
				throw new IllegalStateException();
			}
		};
		// A getter that throws makes formatXML return null rather than propagate the exception.
		assertNull(XMLUtil.formatXML(broken));
	}

	@Test
	void parseXMLFromTextStreamAndFile(@TempDir File dir) throws Exception {
		File file = new File(dir, "order.xml");
		Files.writeString(file.toPath(), ORDER_XML);
		for (Order order : List.of(XMLUtil.parseXML(ORDER_XML, Order.class),
				XMLUtil.parseXML(new ByteArrayInputStream(ORDER_XML.getBytes(StandardCharsets.UTF_8)), Order.class),
				XMLUtil.parseXML(file, Order.class))) {
			assertEquals(XMLUtil.formatXML(order()), XMLUtil.formatXML(order));
		}
		// With false, the order element is found and parsed even though it is nested inside other
		// elements rather than being the root.
		Order inner = XMLUtil.parseXML("<resp><body><order id=\"B2\"><count>5</count></order></body></resp>", Order.class, false);
		assertEquals("B2", inner.getId());
		assertEquals(5, inner.getCount());
	}

	@Test
	void parseXMLObjectRawListAndContext() {
		Order order = XMLUtil.parseXML("<order><raw><Line no=\"5\"/><Line no=\"6\"/></raw></order>", Order.class);
		assertEquals("6", ((Line) order.getRaw().get(1)).getNo());
		Line line = XMLUtil.parseXML("<Line no=\"1\"><Line no=\"2\">hi</Line></Line>", Line.class);
		// An element's text goes to _context; the outer Line holds only a child element, so its
		// _context stays null.
		assertNull(line.get_context());
		assertEquals("hi", ((Line) line.getObj()).get_context());
		Line list = XMLUtil.parseXML("<Line><Line no=\"2\"/><Line no=\"3\"/></Line>", Line.class);
		// Several Line children under one Object field become a List.
		assertEquals(2, ((List<?>) list.getObj()).size());
	}

	@Test
	void valueListsAndNullWrappersRoundTrip() {
		Order order = new Order();
		order.setTags(List.of("a", "b"));
		order.setScores(List.of(1, 2));
		String xml = XMLUtil.formatXML(order, true, null);
		assertTrue(xml.contains("<price></price>"));
		assertTrue(xml.contains("<tags>a</tags><tags>b</tags><scores><Integer>1</Integer><Integer>2</Integer></scores>"));
		Order back = XMLUtil.parseXML(xml, Order.class);
		assertNull(back.getPrice());
		assertEquals(List.of("a", "b"), back.getTags());
		assertEquals(List.of(1, 2), back.getScores());
	}

	@Test
	void parseXMLFailuresGiveNull() {
		assertNull(XMLUtil.parseXML("<order>", Order.class));
		assertNull(XMLUtil.parseXML(new ByteArrayInputStream(new byte[] {'<'}), Order.class));
		// Malformed XML, a number that cannot be parsed and an unmatched element each give null.
		assertNull(XMLUtil.parseXML("<order><price>abc</price></order>", Order.class));
		assertNull(XMLUtil.parseXML("<order><Unknown/></order>", Line.class));
	}
}
