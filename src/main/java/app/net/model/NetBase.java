/*
 * Declares an empty class with no fields or behavior.
 */
package app.net.model;

public class NetBase {}
