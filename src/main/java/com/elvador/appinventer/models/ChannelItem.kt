/*
 * Plain class, not a data class, so instances compare by identity; related holds a list of Channel
 * values.
 */
package com.elvador.appinventer.models

class ChannelItem(val img: String, val title: String, val url: String, val cat: String,
                  val type: Int, val cast: Int, val swift: Int, val hallow: Int, val url1: String,
                  val body: String, val header: String, val related: List<Channel>) {
}
