/*
 * Annotation on classes, kept at runtime, that carries XML namespace strings, a namespace head and
 * a node name, each defaulting to empty.
 */
package com.mimelix.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface XMLNamespace {

	/**
	 * 命名空间信息，重装此属性增加属性
	 * 
	 * @return
	 */
	String[] namespace() default {};

	/**
	 * XML命名空间名称
	 * 
	 * @return
	 */
	String head() default "";

	/**
	 * 节点名称
	 * 
	 * @return
	 */
	String name() default "";
}
