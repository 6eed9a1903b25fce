package br.com.brivavel.generico.validator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Value must exist in column field (the upper-cased field name when empty) of table.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface inTable {
	String name() default "";

	String field() default "";

	String table();
}
