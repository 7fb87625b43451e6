/*
 * Marker annotation with no members, allowed only on Java type declarations and Kotlin classes.
 * Source retention removes it after compilation, and SinceKotlin restricts its Kotlin use to
 * version 1.4 and later.
 */
package unnamed;

import kotlin.SinceKotlin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
@SinceKotlin(version = "1.4")
public @interface SourceRetainedTypeAnnotation {
}
