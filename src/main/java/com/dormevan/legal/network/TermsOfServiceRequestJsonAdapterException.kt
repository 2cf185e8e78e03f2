/*
 * Unchecked exception type that the adapter's fromJson and toJson catch and suppress.
 */
package com.dormevan.legal.network

class TermsOfServiceRequestJsonAdapterException : RuntimeException()
