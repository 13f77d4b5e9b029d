/*
 * Returns the first type argument of the object's direct generic superclass.
 */
package com.fenritec.partner.ext

import java.lang.reflect.ParameterizedType

fun <VM> getVmClazz(obj: Any): VM {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}
