/*
 * Declares an empty interface with no members, which analytics providers implement.
 */
package analytics.firebase

interface Analytics
