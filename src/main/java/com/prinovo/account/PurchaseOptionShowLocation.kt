/*
 * Declares an enum with no constants that holds a nested unchecked IOException class.
 */
package com.prinovo.account

enum class PurchaseOptionShowLocation {
    ;

class IOException : RuntimeException()}
