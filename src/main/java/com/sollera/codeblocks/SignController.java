/*
 * Declares an empty class with no fields or methods.
 */
package com.sollera.codeblocks;

public class SignController {
}
