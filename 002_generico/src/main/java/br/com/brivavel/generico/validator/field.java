package br.com.brivavel.generico.validator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Column written and read by ValidatorCRUD. An empty name means the Java field name; a size above 0 cuts strings to that length.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface field {
	String name() default "";

	int size() default 0;
}
