package br.com.brivavel.generico.validator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Key column: written like field and also used in the WHERE clause of select, update and delete.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface index {
	String name() default "";

	int size() default 0;
}
