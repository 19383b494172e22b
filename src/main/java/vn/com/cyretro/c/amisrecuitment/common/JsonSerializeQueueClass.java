/*
 * Marker annotation with no members that can be put on types and is kept for reading by reflection
 * at runtime.
 */
package vn.com.cyretro.c.amisrecuitment.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonSerializeQueueClass {
}
