/*
 * Groups lists of Cat, Slider and Channel values into one immutable holder.
 */
package com.elvador.appinventer.models

data class Home(
    val cats: List<Cat>,
    val slider: List<Slider>,
    val trending: List<Channel>
)
