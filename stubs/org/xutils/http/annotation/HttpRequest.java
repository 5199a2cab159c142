// Stand-in for xUtils3's @HttpRequest: names the ParamsBuilder that gives a RequestParams class its URI.
package org.xutils.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.xutils.http.app.ParamsBuilder;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequest {

    String host() default "";

    String path();

    Class<? extends ParamsBuilder> builder();
}
