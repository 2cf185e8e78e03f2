/*
 * Declares an empty interface that types can implement as a tag.
 */
package resample

interface Initializer
