package br.com.brivavel.generico.validator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Public method without arguments, named by call, that returns an error text or "" when valid.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface function {
	String name() default "";

	String call();
}
