/*
 * Documented, runtime-retained experimental annotation with no Java targets, declaring
 * AnnotationTarget.TYPE as its allowed target.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@ExperimentalMarker
@AllowedTargets(allowedTargets = AnnotationTarget.TYPE)
public @interface TypeTarget {
}
