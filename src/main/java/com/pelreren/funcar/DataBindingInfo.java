/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.pelreren.funcar;

@SuppressWarnings("unused")
public class DataBindingInfo {
}
