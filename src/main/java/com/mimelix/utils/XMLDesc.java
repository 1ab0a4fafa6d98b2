/*
 * Annotation on fields, kept at runtime so reflection can read how a field maps to XML. The
 * members are a head string, a type, a node position and an initial-letter case.
 */
package com.mimelix.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * XML属性描述注解
 * 
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface XMLDesc {
	/**
	 * These constants are the allowed values for the members below; type, node and initial default
	 * to TYPE_TEXT, NODE_PARENT and NODE_INITIAL_LOWER.
	 */
	public static final String TYPE_TEXT = "text";
	public static final String TYPE_ATTRIBUTE = "attribute";
	public static final String NODE_PARENT = "parent";
	public static final String NODE_CHILD = "child";
	public static final String NODE_INITIAL_UPPER = "upper";
	public static final String NODE_INITIAL_LOWER = "lower";

	String head() default "";

	String type() default TYPE_TEXT;

	String node() default NODE_PARENT;

	String initial() default NODE_INITIAL_LOWER;
}
