/*
 * Declares an empty class with no fields or methods.
 */
package com.teldalio.templeplacerun;

public class Coinanimation {

}
