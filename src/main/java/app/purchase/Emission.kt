/*
 * Emission pairs a ContextHolder2 with a Payload; those two classes are empty.
 */
package app.purchase

class Emission(val context: ContextHolder2, val payload: Payload)

class ContextHolder2

class Payload
