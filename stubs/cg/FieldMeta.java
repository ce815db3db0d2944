// Stand-in for Gson's field-name annotation: a marker that renames nothing
// (gson names the fields by their Java names).
package cg;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldMeta {
    String value() default "";

    String name() default "";
}
