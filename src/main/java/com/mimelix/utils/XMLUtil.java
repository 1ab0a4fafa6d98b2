/*
 * Converts between Java beans and XML text with dom4j and reflection. formatXML creates a document
 * whose root element is named from the class's XMLNamespace name or its simple class name.
 * createElement then walks every non-static field, including inherited ones, reads each through
 * its public getter, and writes it as a child element, an attribute or a nested element, recursing
 * through formatObj for beans and list items. parseXML reads text, a stream or a file with a
 * reader from createReader, instantiates the target class, and packingBean walks the fields the
 * same way, passing values from matching elements or attributes to public setters. Both directions
 * take names from the field name, capitalized when XMLDesc asks for it, and need public
 * no-argument constructors and get/set methods named after the capitalized field.
 */
package com.mimelix.utils;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * 
 * 名称：XML工具类<br>
 * 描述：实现实体类和xml信息的互转<br>
 */
public class XMLUtil {
	
	private static Logger logger = LoggerFactory.getLogger(XMLUtil.class);

	/**
	 * 将bean对象转化为xml文本[字段名称: 首字母小写]
	 * @param obj
	 * @return
	 */
	public static String formatXML(Object obj) {
		// With writeNull false, null fields and blank string or wrapper values are left out of the
		// output.
		return XMLUtil.formatXML(obj, false, null);
	}
	
	/**
	 * 将bean对象转化为xml文本[字段名称: 首字母小写]
	 * @param obj
	 * @param encoding
	 * @return
	 */
	public static String formatXML(Object obj, String encoding) {
		return XMLUtil.formatXML(obj, false, encoding);
	}
	
	/**
	 * 将bean对象转化为xml文本[字段名称: 首字母小写]
	 * @param obj
	 * @param writeNull 是否将null写入节点
	 * @param encoding
	 * @return
	 */
	public static String formatXML(Object obj, boolean writeNull, String encoding) {
		Document dom = DocumentHelper.createDocument();
		String elmName = null;
		// The root name falls back to the simple class name, e.g. a.b.Order gives "Order", when
		// there is no annotation or its name is blank.
		XMLNamespace annotation = obj.getClass().getAnnotation(XMLNamespace.class);
		if (annotation != null && StringUtils.isNotBlank(annotation.name())) {
			elmName = annotation.name();
		} else {
			StringBuffer className = new StringBuffer(obj.getClass().getName());
			elmName = className.toString().contains(".") ? className.substring(className.lastIndexOf(".") + 1) : className.toString();
		}
		if (elmName != null) {
			Element rootElm = dom.addElement(elmName);
			// Any reflection failure anywhere in the tree makes the method return null instead of
			// partial XML.
			try {
				createElement(rootElm, obj, writeNull);
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}
		}
		// The encoding only sets the encoding named in the XML declaration that asXML writes; a
		// blank value keeps dom4j's default.
		if (StringUtils.isNotBlank(encoding)) {
			dom.setXMLEncoding(encoding);
		}
		return dom.asXML();
	}
	
	/**
	 * 填充节点数据
	 * @param elm
	 * @param obj
	 * @param writeNull
	 * @throws Exception
	 */
	@SuppressWarnings("rawtypes")
	private static void createElement(Element elm, Object obj, boolean writeNull) throws Exception {
		// Fields of the object's own class come before inherited ones, so subclass fields are
		// written first.
		List fields = getField(obj);
		Iterator fieldIterator = fields.iterator();
		while (fieldIterator.hasNext()) {
			Field field = (Field) fieldIterator.next();
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			String fieldName = field.getName();
			String celmName = fieldName;
			// Only a get-prefixed getter is looked up, so a boolean field with only an is-prefixed
			// getter is skipped with a warning.
			String getMethodName = "get" + initialUpper(fieldName);
			Method getMethod = null;
			try {
				// getMethod finds only public methods, including inherited ones.
				getMethod = obj.getClass().getMethod(getMethodName);
			} catch (Exception ex) {
				logger.warn(getMethodName + "获取失败！");
				continue;
			}
			Object fieldValue = getMethod.invoke(obj);
			XMLDesc annotation = field.getAnnotation(XMLDesc.class);
			// E.g. field orderId gives "OrderId" when initial is NODE_INITIAL_UPPER, and
			// "ns:OrderId" when head is also "ns".
			if (annotation != null && XMLDesc.NODE_INITIAL_UPPER.equals(annotation.initial())) {
				celmName = initialUpper(fieldName);
			}
			if (annotation != null && StringUtils.isNotBlank(annotation.head())) {
				celmName = annotation.head() + ":" + celmName;
			}
			// A null value becomes an empty element only when writeNull is set, even for a field
			// annotated as an attribute; otherwise nothing is written.
			if (fieldValue == null) {
				if (writeNull) {
					Element fieldElm = elm.addElement(celmName);
					fieldElm.setText("");
				}
				continue;
			}
			// 数据类型为字符串或者基本类型
			if (fieldValue instanceof String || isPrimitive(field.getType())) {
				// A primitive value's text such as "0" is never blank, so this only drops blank
				// strings.
				if (StringUtils.isBlank(fieldValue.toString()) && !writeNull) {
					continue;
				}
				if (annotation != null) {
					// Attribute-typed fields become attributes of the parent element instead of
					// child elements.
					if (XMLDesc.TYPE_ATTRIBUTE.equals(annotation.type())) {
						elm.addAttribute(celmName, fieldValue.toString());
					} else {
						Element fieldElm = elm.addElement(celmName);
						fieldElm.setText(fieldValue.toString());
					}
				} else {
					Element fieldElm = elm.addElement(celmName);
					fieldElm.setText(fieldValue.toString());
				}
				continue;
				
			}
			// With NODE_CHILD each item is written straight under the parent with the field's
			// element name, e.g. <items>..</items><items>..</items>; otherwise one <items> wrapper
			// holds items named after their own classes, e.g. <items><Item>..</Item></items>.
			if (fieldValue instanceof List) {
				List valueList = (List) fieldValue;
				if (annotation != null && XMLDesc.NODE_CHILD.equals(annotation.node())) {
					for (Iterator itemIt = valueList.iterator(); itemIt.hasNext(); ) {
						Object item = itemIt.next();
						formatObj(elm, item, celmName, writeNull);
					}
				} else {
					Element listElm = elm.addElement(celmName);
					for (Iterator listIt = valueList.iterator(); listIt.hasNext(); ) {
						Object item = listIt.next();
						formatObj(listElm, item, null, writeNull);
					}
				}
				continue;
			}
			// Any other value is treated as a nested bean and written as an element named after
			// the field.
			formatObj(elm, fieldValue, celmName, writeNull);
		}
	}
	
	/**
	 * 进行对象转换
	 * @param elm
	 * @param obj
	 * @param celmName
	 * @throws Exception
	 */
	private static void formatObj(Element elm, Object obj, String celmName, boolean writeNull) throws Exception {
		Class objClass = obj.getClass();
		XMLNamespace annotation = (XMLNamespace) objClass.getAnnotation(XMLNamespace.class);

		// A blank name, which list items in a wrapper always have, or the names obj and Obj make
		// the element name come from the value's class: its XMLNamespace name or simple class
		// name, with the annotation's head as prefix.
		if (StringUtils.isBlank(celmName) || "Obj".equals(celmName) || "obj".equals(celmName)) {
			if (annotation != null && StringUtils.isNotBlank(annotation.name())) {
				celmName = annotation.name();
			} else {
				StringBuffer className = new StringBuffer(objClass.getName());
				celmName = className.toString().contains(".") ? className.substring(className.lastIndexOf(".") + 1) : className.toString();
			}
			if (annotation != null && StringUtils.isNotBlank(annotation.head())) {
				celmName = annotation.head() + ":" + celmName;
			}
		}
		// The element is added before the type check so that a String or wrapper item, e.g. "a" in
		// a list, becomes <String>a</String>.
		Element childElm = elm.addElement(celmName);
		// A string or primitive wrapper value, e.g. a list item, is written as the element's text.
		if (obj instanceof String || isPrimitive(objClass)) {
			childElm.setText(obj.toString());
			return;
		}
		if (annotation != null) {
			String[] namespaces = annotation.namespace();
			// Each namespace entry is split at "=" into a prefix (first part) and a URI (second
			// part), and declared on the new element.
			for (String namespace : namespaces) {
				String[] values = namespace.split("=");
				childElm.addNamespace(values[0], values[1]);
			}
		}
		createElement(childElm, obj, writeNull);
	}
	
	/**
	 * 将XML文本解析成对应的实体对象
	 * @param xmlText
	 * @param rootClass
	 * @return
	 */
	public static <T> T parseXML(String xmlText, Class<T> rootClass) {
		// Text parsed this way maps the root element's content onto the bean, whatever the root
		// element is called.
		return parseXML(xmlText, rootClass, true);
	}
	
	/**
	 * 将输入流解析成对应的实体对象
	 * @param xmlInputStream
	 * @param nodeClass
	 * @return
	 */
	public static <T> T parseXML(InputStream xmlInputStream, Class<T> nodeClass) {
		try {
			SAXReader reader = createReader();
			// A DocumentException is logged and turned into a null result; other exceptions are
			// not caught here.
			Document doc = reader.read(xmlInputStream);
			return parseXML(doc, nodeClass, true);
		} catch (DocumentException ex) {
			logger.error("解析xml失败！", ex);
			return null;
		}
	}
	
	/**
	 * 将xml文件解析成对应的实体对象
	 * @param xmlFile
	 * @param nodeClass
	 * @return
	 */
	public static <T> T parseXML(File xmlFile, Class<T> nodeClass) {
		try {
			SAXReader reader = createReader();
			Document doc = reader.read(xmlFile);
			return parseXML(doc, nodeClass, true);
		} catch (DocumentException ex) {
			logger.error("解析xml失败！", ex);
			return null;
		}
	}
	
	/**
	 * 将XML文本解析成对应的实体对象
	 * @param xmlText
	 * @param nodeClass
	 * @param isRoot 是否以根节点解析
	 * @return
	 */
	public static <T> T parseXML(String xmlText, Class<T> nodeClass, boolean isRoot) {
		// Every exception, from parsing or from filling the bean, is printed and gives null.
		try {
			Document doc = createReader().read(new StringReader(xmlText));
			return parseXML(doc, nodeClass, isRoot);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 创建不加载外部实体的SAXReader
	 * @return
	 */
	private static SAXReader createReader() {
		SAXReader reader = new SAXReader();
		try {
			// Each feature is set in turn inside one try, so if the parser rejects one feature the
			// later ones are not set; the warning is logged and the reader is still returned.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException ex) {
			logger.warn("SAXReader特性设置失败！", ex);
		}
		return reader;
	}
	
	/**
	 * 将XML文档解析成对应的实体对象
	 * @param dom
	 * @param nodeClass
	 * @param isRoot 是否以根节点解析
	 * @return
	 */
	private static <T> T parseXML(Document dom, Class<T> nodeClass, boolean isRoot) {
		// The whole document is written to the debug log before mapping.
		logger.debug(dom.asXML());
		Object bean = null;
		try {
			// The target class needs an accessible no-argument constructor.
			bean = nodeClass.newInstance();
			if (isRoot) {
				Element rootElm = dom.getRootElement();
				// The package name lets Object-typed fields and untyped lists build beans from
				// element names, e.g. <Item> becomes a new instance of that package's Item class.
				packingBean(rootElm, bean, nodeClass.getPackage().getName());
			} else {
				XMLNamespace annotation = nodeClass.getAnnotation(XMLNamespace.class);
				String nodeName;
				if (annotation != null && StringUtils.isNotBlank(annotation.name())) {
					nodeName = annotation.name();
				} else {
					StringBuffer className = new StringBuffer(nodeClass.getName());
					nodeName = className.toString().contains(".") ? className.substring(className.lastIndexOf(".") + 1) : className.toString();
				}
				if (nodeName != null) {
					// Without isRoot, the bean is filled from the first element anywhere in the
					// document whose name matches the class's XMLNamespace name or simple class
					// name.
					Element nodeElm = (Element) dom.selectSingleNode("descendant::" + nodeName);
					packingBean(nodeElm, bean, nodeClass.getPackage().getName());
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		return (T) bean;
	}
	
	/**
	 * 填充数据到实体类
	 * @param root
	 * @param parent
	 * @param packagePath
	 * @throws Exception
	 */
	@SuppressWarnings("rawtypes")
	private static void packingBean(Element root, Object parent, String packagePath) throws Exception {
		List fields = getField(parent);
		Iterator fieldIterator = fields.iterator();
		while (fieldIterator.hasNext()) {
			Field field = (Field) fieldIterator.next();
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			String fieldName = field.getName();
			String celmName = fieldName;
			String setMethodName = "set" + initialUpper(fieldName);
			Class fieldClass = field.getType();
			Method setMethod = null;
			try {
				// The setter must take exactly the field's declared type.
				setMethod = parent.getClass().getMethod(setMethodName, new Class[] {fieldClass});
			} catch (Exception ex) {
				logger.warn(setMethodName + "获取失败！");
				continue;
			}
			// A String field named _context receives the element's own trimmed text when the
			// element has no child elements, e.g. <Name>abc</Name> gives "abc"; otherwise it is
			// handled like any other string field.
			if ("_context".equals(fieldName) && fieldClass.equals(String.class) && root.elements().isEmpty()) {
				setMethod.invoke(parent, root.getTextTrim());
				continue;
			}
			XMLDesc annotation = field.getAnnotation(XMLDesc.class);
			if (annotation != null && XMLDesc.NODE_INITIAL_UPPER.equals(annotation.initial())) {
				celmName = initialUpper(fieldName);
			}
			if (fieldClass.equals(String.class) || isPrimitive(fieldClass)) {
				// A child element of that name takes priority over an attribute of the same name;
				// if neither exists the field is left unset.
				Element valueElm = root.element(celmName);
				Attribute valueAttr = root.attribute(celmName);
				String textValue = null;
				if (valueElm != null) {
					textValue = valueElm.getTextTrim();
				} else if (valueAttr != null) {
					textValue = valueAttr.getValue();
				}
				if (textValue != null) {
					// Primitive fields go through BeanUtils for conversion; wrapper fields use the
					// wrapper's static valueOf(String), e.g. Integer.valueOf("12"), and stay null for
					// empty text, as writeNull writes a null field.
					if (fieldClass.isPrimitive()) {
						// BeanUtils converts the text to the primitive type and sets it by
						// property name.
						BeanUtils.setProperty(parent, fieldName, textValue);
					} else if (String.class.equals(fieldClass)) {
						setMethod.invoke(parent, textValue);
					} else if (!textValue.isEmpty()) {
						try {
							// 将String转成对应其他类型的值
							setMethod.invoke(parent, fieldClass.getMethod("valueOf", new Class[] {String.class}).invoke(fieldClass, new Object[] { textValue }));
						} catch (Exception ex) {
							// A failed conversion, e.g. text "abc" for an Integer field, aborts
							// the whole parse, so the public parseXML returns null.
							throw new Exception(fieldName + "赋值出错！" + ex.getMessage());
						}
					}
				}
				continue;
			}
			// An Object field is filled from all child elements of the current element, not from
			// one named after the field: one child gives a single bean, several give an ArrayList,
			// and none leaves the field unset.
			if (fieldClass.equals(Object.class)) {
				List subElms = root.elements();
				if (subElms.size() > 0) {
					if (subElms.size() == 1) {
						Element subElm = (Element) subElms.get(0);
						Object subBean = Class.forName(packagePath + "." + subElm.getName()).newInstance();
						packingBean(subElm, subBean, packagePath);
						setMethod.invoke(parent, subBean);
					} else if (subElms.size() > 1) {
						List beanList = new ArrayList();
						for (Iterator subIt = subElms.iterator(); subIt.hasNext(); ) {
							Element childElm = (Element) subIt.next();
							Object subBean = Class.forName(packagePath + "." + childElm.getName()).newInstance();
							packingBean(childElm, subBean, packagePath);
							beanList.add(subBean);
						}
						setMethod.invoke(parent, beanList);
					}
				}
				continue;
			}
			if (List.class.isAssignableFrom(fieldClass)) {
				List beanList = new ArrayList();
				String itemNodeName = null;
				Class itemClass = null;
				Type genericType = field.getGenericType();
				if (genericType instanceof ParameterizedType) {
					// A raw List leaves itemClass null, so item classes are later resolved from
					// element names.
					itemClass = (Class) ((ParameterizedType) genericType).getActualTypeArguments()[0];
				}
				if (itemClass != null) {
					XMLNamespace itemAnnotation = (XMLNamespace) itemClass.getAnnotation(XMLNamespace.class);
					if (itemAnnotation != null && StringUtils.isNotBlank(itemAnnotation.name())) {
						itemNodeName = itemAnnotation.name();
					}
				}
				// String and wrapper items are read from their element's text, as formatObj writes
				// them, e.g. <String>a</String> or <Integer>5</Integer>.
				boolean textItems = String.class.equals(itemClass) || (itemClass != null && isPrimitive(itemClass));
				// This branch reads back the repeated sibling elements that createElement writes
				// for NODE_CHILD lists.
				if (annotation != null && XMLDesc.NODE_CHILD.equals(annotation.node()) && itemClass != null) {
					List childElms = root.elements(celmName);
					for (Iterator childIt = childElms.iterator(); childIt.hasNext(); ) {
						Element nodeElm = (Element) childIt.next();
						if (textItems) {
							beanList.add(textItem(nodeElm, itemClass));
							continue;
						}
						Object itemBean = itemClass.newInstance();
						packingBean(nodeElm, itemBean, packagePath);
						beanList.add(itemBean);
					}
				} else {
					Element listElm = root.element(celmName);
					if (listElm != null) {
						// Inside a wrapper element, only children named after the item class's
						// XMLNamespace name are read when that name exists; otherwise all children
						// are read.
						List itemElms = itemNodeName != null ? listElm.elements(itemNodeName) : listElm.elements();
						for (Iterator itemIt = itemElms.iterator(); itemIt.hasNext(); ) {
							Element itemElm = (Element) itemIt.next();
							if (textItems) {
								beanList.add(textItem(itemElm, itemClass));
								continue;
							}
							Object itemObj = null;
							if (itemClass != null) {
								itemObj = itemClass.newInstance();
							} else {
								itemObj = Class.forName(packagePath + "." + itemElm.getName()).newInstance();
							}
							packingBean(itemElm, itemObj, packagePath);
							beanList.add(itemObj);
						}						
					}
				}
				// An empty result leaves the setter uncalled, so the field keeps whatever value
				// the constructor gave it.
				if (beanList.size() > 0) {
					setMethod.invoke(parent, beanList);
				}
				continue;
			}
			Element childElm = root.element(celmName);
			if (childElm != null) {
				// A nested bean field needs a concrete type with a no-argument constructor.
				Object childBean = fieldClass.newInstance();
				packingBean(childElm, childBean, packagePath);
				setMethod.invoke(parent, childBean);
			}
		}
	}
	
	/**
	 * 读取字符串或包装类列表项的节点文本
	 * @param itemElm
	 * @param itemClass String或基本类型的包装类
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static Object textItem(Element itemElm, Class itemClass) throws Exception {
		String text = itemElm.getTextTrim();
		// A wrapper item is built with its static valueOf(String), e.g. Integer.valueOf("5"); a
		// conversion failure propagates and ends the parse.
		return String.class.equals(itemClass) ? text : itemClass.getMethod("valueOf", new Class[] {String.class}).invoke(itemClass, new Object[] { text });
	}
	
	/**
	 * 获得类中所声明的所有字段，包括从父类中继承而来的
	 * @param obj
	 * @return
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static List<Field> getField(Object obj) {
		Class claz = obj.getClass();
		// getDeclaredFields includes private fields; the loop climbs to Object, and a field name
		// declared in both a class and its superclass appears twice and is handled twice.
		List<Field> fieldList = new ArrayList<Field>(Arrays.asList(claz.getDeclaredFields()));
		while ((claz = claz.getSuperclass()) != null) {
			fieldList.addAll(Arrays.asList(claz.getDeclaredFields()));
		}
		return fieldList;
	}
	
	/**
	 * 将名称首字母大写
	 * @param str
	 * @return
	 */
	public static String initialUpper(String str) {
		StringBuffer sb = new StringBuffer(str);
		// E.g. "orderId" gives "OrderId"; the input must be non-null and non-empty for the
		// substrings to work.
		return sb.substring(0, 1).toUpperCase() + sb.substring(1);
	}
	
	/**
	 * 判断是否为基本类型或其包装类
	 * @param claz
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public static boolean isPrimitive(Class claz) {
		try {
			// Wrapper classes have a public static TYPE field holding their primitive class, e.g.
			// Integer.TYPE is int; String has no such field, so the lookup throws and the result
			// is false.
			return claz.isPrimitive() ? true : ((Class) claz.getField("TYPE").get(null)).isPrimitive();
		} catch (Exception ex) {
			return false;
		}
	}
	
}
