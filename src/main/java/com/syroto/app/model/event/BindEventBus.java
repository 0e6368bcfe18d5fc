/*
 * Marker annotation for classes; runtime retention lets code find it by reflection, for example
 * with isAnnotationPresent.
 */
package com.syroto.app.model.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindEventBus {

}
