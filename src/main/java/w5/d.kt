/*
 * Empty covariant marker interface implemented by the lazy holders h_2, i_2 and l_2.
 */
package w5

interface d<out T>
