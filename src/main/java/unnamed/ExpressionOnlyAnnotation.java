/*
 * Marker annotation with no members that Kotlin code may place only on expressions, from Kotlin
 * 1.8 on. The empty Java target list keeps it off every Java declaration, and source retention
 * drops it after compilation.
 */
package unnamed;

import kotlin.SinceKotlin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Target({})
@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.EXPRESSION)
@SinceKotlin(version = "1.8")
public @interface ExpressionOnlyAnnotation {
}
