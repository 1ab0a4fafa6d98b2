/*
 * Runnable demonstration that writes an Order with two Lines to XML, parses it back, and prints
 * id, count and item count (A1 2 2). It then prints a hashed password and the error model built
 * from a business exception.
 */
package com.mimelix.example;

import java.util.List;

import com.mimelix.exception.BusinessException;
import com.mimelix.exception.base.ExceptionUtil;
import com.mimelix.utils.PasswordUtil;
import com.mimelix.utils.XMLUtil;

/**
 * 调用示例：bean与XML互转、密码加密、异常转错误模型
 */
public class Example {

	public static void main(String[] args) {
		Order order = new Order();
		order.setId("A1");
		order.setCount(2);
		order.setItems(List.of(new Line("1"), new Line("2")));
		String xml = XMLUtil.formatXML(order);
		System.out.println(xml);
		Order parsed = XMLUtil.parseXML(xml, Order.class);
		System.out.println(parsed.getId() + " " + parsed.getCount() + " " + parsed.getItems().size());

		System.out.println(PasswordUtil.encrypt2("123"));

		System.out.println(ExceptionUtil.printErrorInfo(new BusinessException("B_1", "余额不足")).getModel());
	}
}
