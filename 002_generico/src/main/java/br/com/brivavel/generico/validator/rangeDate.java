package br.com.brivavel.generico.validator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Date must lie between min and max, given as "dd/MM/yyyy" or "now".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface rangeDate {
	String name() default "";

	String min();

	String max();
}
