package com.elvador.appinventer.activities

/** Values the splash takes from remote config. */
object AppUtils {
    /** The "ten_encode" value, as remote config gives it. */
    var tenBase64 = ""
}
