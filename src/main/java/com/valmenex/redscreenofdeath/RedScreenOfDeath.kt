/*
 * Provides a no-op initializer that accepts and ignores an Application.
 */
package com.valmenex.redscreenofdeath

import android.app.Application

public object RedScreenOfDeath {
    @JvmStatic
    public fun init(@Suppress("UNUSED_PARAMETER") application: Application): Unit = Unit
}
