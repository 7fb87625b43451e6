/*
 * Meta-annotation that can be placed only on other annotation types and is discarded after
 * compilation in both Java and Kotlin. It carries a flag, an open switch and a list of long
 * values.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
public @interface ClassAnnotation {
    boolean flag() default false;
    /**
     * Defaults to an empty array, so a use that omits value supplies no numbers.
     */
    long[] value() default {};
    boolean open() default false;
}
