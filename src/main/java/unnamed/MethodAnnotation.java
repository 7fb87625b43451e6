/*
 * Marker annotation with no members for methods and constructors. It is kept in class files but
 * not at runtime, and carries ExperimentalMarker plus matching Kotlin target and retention
 * metadata.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@ExperimentalMarker
@KotlinRetention(AnnotationRetention.BINARY)
@KotlinTarget(allowedTargets = { AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR })
public @interface MethodAnnotation {
}
