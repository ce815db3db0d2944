// Stand-in for the app's obfuscated serialized-name annotation (c_2): a marker that renames nothing
// (gson names the fields by their Java names).
package cg;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c_2 {
    String vU() default "";
}
